package com.evrolio.yifeng;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.utils.VersionUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class App extends Application {
    private static final String TAG = "App";

    public static Context applicationContext;
    /**
     * 登录时上报的版本及手机信息
     */
    public static String appversion;
    public static String osversion;
    public static String phonebrand;
    public static String phonemodel;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        appversion = VersionUtil.getCurAppVersion(this);
        osversion = Build.VERSION.RELEASE;
        phonebrand = Build.BRAND;
        phonemodel = Build.MODEL;
    }

    /**
     * 登录成功后 将推送别名绑定到当前用户
     */
    public static void bindUMengAlias(Context context) {
        String userinfo = SpUtils.getdata(context, "userinfo");
        if (TextUtils.isEmpty(userinfo)) {
            return;
        }
        NetResponseLoginBody loginBody = new Gson().fromJson(userinfo, NetResponseLoginBody.class);
        PushAgent.getInstance(context).addAlias(loginBody.getUserid(), "userid", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.d(TAG, "bindUMengAlias: " + isSuccess + " " + message);
            }
        });
    }
}
