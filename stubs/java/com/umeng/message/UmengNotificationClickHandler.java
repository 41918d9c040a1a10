// Stand-in for UMeng push's UmengNotificationClickHandler: the app's handler of a tapped notification.
// PushAgent's stand-in calls launchApp for a tap; by default it opens the app's launcher activity.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

public class UmengNotificationClickHandler {
    public void launchApp(Context context, UMessage msg) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
