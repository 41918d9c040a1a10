/*
 * Sets up process-wide state when the app starts: static version and device fields that later
 * login requests read, and two push handlers. A custom push message updates the urgent order id
 * and posts a refresh event, but only while a login is stored under "userinfo". A notification tap
 * saves "1" under the key SystemMessageActivity.CLICK_NOTIFY_SYSTEM_MESSAGE and then lets the
 * default launch run. bindUMengAlias works only after a login has been saved, because it reads the
 * user id from the same stored JSON.
 */
package com.evrolio.yifeng;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evrolio.yifeng.activity.SystemMessageActivity;
import com.evrolio.yifeng.business.RushOrderBusiness;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.eventbus.RushOrderEvent;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.utils.VersionUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UMessage;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

public class App extends Application {
    private static final String TAG = "App";

    /**
     * Set once in onCreate, so it stays null for any code that runs before the Application object
     * is created.
     */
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
        // Both handlers are installed on the process-wide push agent, so they replace the default
        // handling for every message and notification.
        PushAgent pushAgent = PushAgent.getInstance(this);
        // 自定义消息携带紧急工单ID
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                // An empty "userinfo" means no user is logged in, so the message is dropped: no
                // order id is saved and no refresh event is posted.
                if (!TextUtils.isEmpty(SpUtils.getdata(context, "userinfo"))) {
                    new RushOrderBusiness(context).updateRushOrderID(msg.custom);
                    // The refresh event is posted only after updateRushOrderID has returned.
                    new RushOrderEvent().refresh().post();
                }
            }
        });
        // 点击通知: 打开应用后进入系统消息列表
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                // The flag is saved before super.launchApp starts the app, so it is already stored
                // when the first screen opens.
                SpUtils.savedata(context, SystemMessageActivity.CLICK_NOTIFY_SYSTEM_MESSAGE, "1");
                super.launchApp(context, msg);
            }
        });
    }

    /**
     * 登录成功后 将推送别名绑定到当前用户
     */
    public static void bindUMengAlias(Context context) {
        String userinfo = SpUtils.getdata(context, "userinfo");
        // With no stored login there is no user id to bind, so the call quietly does nothing.
        if (TextUtils.isEmpty(userinfo)) {
            return;
        }
        NetResponseLoginBody loginBody = new Gson().fromJson(userinfo, NetResponseLoginBody.class);
        // The alias value is the user id and its alias type is the literal "userid". The callback
        // only logs the outcome, and a failed bind is not retried.
        PushAgent.getInstance(context).addAlias(loginBody.getUserid(), "userid", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.d(TAG, "bindUMengAlias: " + isSuccess + " " + message);
            }
        });
    }
}
