/*
 * Fetches the logged-in user's profile from the server and caches it as JSON under the "userinfo"
 * SpUtils key. The request sends the inherited loginBody's user id, both plain and DES-encrypted.
 * The callback is told only on success. Errors from the server, and exceptions while building the
 * request, lead to no callback.
 */
package com.evrolio.yifeng.business;

import android.content.Context;

import com.google.gson.Gson;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DES;
import com.evrolio.yifeng.utils.SpUtils;

import retrofit2.Response;

/**
 * 用户行为类
 */
public class UserBusniess extends BaseBusiness {

    public UserBusniess(Context context) {
        super(context);
    }


    /**
     * 获取用户信息
     *
     * @param userInfoCallBack
     */
    public void getUserInfo(final UserInfoCallBack userInfoCallBack) {
        try {

            ApiClient.getInstanse(context).getUserInfo(loginBody.getUserid(), DES.encryptDES(loginBody.getUserid()))
                    .enqueue(new BaseCallback<NetResponseLoginBody>() {
                        @Override
                        protected void resPonseOk(Response<NetResponse<NetResponseLoginBody>> response) {
                            Gson gson = new Gson();
                            // The whole response body is serialized with Gson, so the cached JSON
                            // has the same fields as NetResponseLoginBody.
                            SpUtils.savedata(context, "userinfo", gson.toJson(response.body().getBody()));
                           userInfoCallBack.getUserInfoSucess();

                        }

                        @Override
                        protected void responseError(NetError netError) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notified only after the user info has been saved; it carries no data, so readers load it
     * from the "userinfo" key.
     */
    public interface UserInfoCallBack {
        void getUserInfoSucess();
    }
}
