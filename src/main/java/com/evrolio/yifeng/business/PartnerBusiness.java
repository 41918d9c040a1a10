/*
 * Wraps the partner calls: listing partners page by page, looking one up by name and phone, and
 * changing a partner's default or deleted state. Each call sends the inherited user id through
 * ApiClient and reports asynchronously to a listener, skipping the callback when the listener is
 * null.
 */
package com.evrolio.yifeng.business;

import android.content.Context;

import com.evrolio.yifeng.controller.GetPartnerControl;
import com.evrolio.yifeng.controller.ManagerPartnerControl;
import com.evrolio.yifeng.controller.PartnerListControl;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseGetPartnerByPhone;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseManagerPartner;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponsePartnerList;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;

import retrofit2.Response;

public class PartnerBusiness extends BaseBusiness {
    public PartnerBusiness(Context con) {
        super(con);
    }

    /**
     * Requests one page of onPageNum partners. The listener gets the total count and the list, or
     * 0, null and the error.
     */
    public void getPartnerList(int page, int onPageNum, final PartnerListControl control) {
        ApiClient.getInstanse(context).partnerList(loginBody.getUserid(), page, onPageNum).enqueue(new BaseCallback<NetResponsePartnerList>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponsePartnerList>> response) {
                if (control != null) {
                    control.onGetPartnerList(response.body().getBody().getCount(), response.body().getBody().getList(), null);
                }
            }

            @Override
            protected void responseError(NetError netError) {
                if (control != null) {
                    control.onGetPartnerList(0, null, netError);
                }
            }
        });
    }

    /**
     * Looks up a single partner by name and phone and passes the partner object from the body, or
     * null with the error.
     */
    public void getPartnerByPhone(String name, String phone, final GetPartnerControl control) {
        ApiClient.getInstanse(context).getPartnerByPhone(loginBody.getUserid(), name, phone)
                .enqueue(new BaseCallback<NetResponseGetPartnerByPhone>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseGetPartnerByPhone>> response) {
                        if (control != null) {
                            control.onGetPartner(response.body().getBody().getPartner(), null);
                        }
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        if (control != null) {
                            control.onGetPartner(null, netError);
                        }
                    }
                });
    }

    /**
     * Sends parentId together with the default and delete values unchanged. Success carries no
     * data, so the listener only sees a null error.
     */
    public void partnerManager(int parentId, int dofault, int delete, final ManagerPartnerControl control) {
        ApiClient.getInstanse(context).managerPartner(loginBody.getUserid(), parentId, dofault, delete)
                .enqueue(new BaseCallback<NetResponseManagerPartner>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseManagerPartner>> response) {
                        if (control != null) {
                            control.onManagerPartner(null);
                        }
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        if (control != null) {
                            control.onManagerPartner(netError);
                        }
                    }
                });
    }

}
