/*
 * Asks the server for the logged-in user's achievement records within a modified-time range and
 * reports them to an AchievementControl: the result with a null error on success, or null with the
 * NetError on failure.
 */
package com.evrolio.yifeng.business;

import android.content.Context;

import com.evrolio.yifeng.controller.AchievementControl;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAchievement;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;

import retrofit2.Response;

public class AchievementBusiness extends BaseBusiness {

    public AchievementBusiness(Context context) {
        super(context);
    }

    /**
     * Needs a saved login. loginBody comes from the base constructor and is null when no user info
     * is stored, which makes getUserid throw before any request goes out. With a null control the
     * request is still sent, but its outcome is dropped.
     */
    public void searchAchievement(String modifiedBeginTime, String modifiedEndTime, final AchievementControl control){
        ApiClient.getInstanse(context).searchAchievement(loginBody.getUserid(),modifiedBeginTime,modifiedEndTime).enqueue(new BaseCallback<NetResponseAchievement>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseAchievement>> response) {
                if(control!=null){
                    control.onSearchAchievement(response.body().getBody().getResult(),null);
                }
            }

            @Override
            protected void responseError(NetError netError) {
                if(control!=null){
                    control.onSearchAchievement(null,netError);
                }
            }
        });
    }
}
