/*
 * Opens the dialer with the number filled in, without placing the call. It shows a toast instead
 * when no installed app handles the dial intent.
 */
package com.evrolio.yifeng.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evrolio.yifeng.utils.ToastUtils;

public class SystemIntent {
    public static void startCall(Context context, String callNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callNum));
        // Checking first avoids the ActivityNotFoundException that startActivity throws when no
        // activity matches.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.makeText(context, "未发现拨号应用");
        }
    }
}
