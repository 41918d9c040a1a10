/*
 * Fetches the company list for the logged-in user and hands it to a listener, either the list with
 * a null error or null with the error.
 */
package com.evrolio.yifeng.business;

import android.content.Context;

import com.evrolio.yifeng.controller.GetCompanyListControl;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCompany;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;

import retrofit2.Response;

public class OtherBusiness extends BaseBusiness{


    public OtherBusiness(Context con) {
        super(con);
    }


    /**
     * The listener is not null-checked, so a null iControl throws when the answer arrives.
     */
    public void getCompanyList(final GetCompanyListControl iControl) {
        ApiClient.getInstanse(context).getCompanyList(loginBody.getUserid())
                .enqueue(new BaseCallback<NetResponseCompany>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseCompany>> response) {
                        iControl.onGetCompanyList(response.body().getBody().getList(), null);
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        iControl.onGetCompanyList(null,netError);
                    }
                });
    }

}
