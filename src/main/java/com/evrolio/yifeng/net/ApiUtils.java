/*
 * Checks a response header on behalf of an activity and returns true only when errorcode equals
 * NetConstant.SUCCESS. Code "4004" opens the login screen through ActivityIntent, and any other
 * code shows the server's error text, if there is any, through the activity.
 */
package com.evrolio.yifeng.net;

import android.text.Html;
import android.util.Log;

import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.activity.Base_Activity;
import com.evrolio.yifeng.constant.NetConstant;
import com.evrolio.yifeng.entity.netentity.NetResponse;

public class ApiUtils {
    private static final String TAG = "ApiUtils";
    public static boolean isSuccess(NetResponse<?> response, Base_Activity baseActivity) {
        boolean isSuccess = false;
        if (NetConstant.SUCCESS.equals(response.getHeader().getErrorcode())) {
            Log.d(TAG, "isSuccess: " + response.getHeader().getErrorcode());
            isSuccess = true;
        } else if ("4004".equals(response.getHeader().getErrorcode())) {
            new ActivityIntent().startLoginActivityV1(baseActivity);
        } else {
            // Errorinfo is parsed as HTML so that markup in the server message is rendered; null
            // or empty text shows nothing but is still logged.
            if (response.getHeader().getErrorinfo() != null && !response.getHeader().getErrorinfo().equals("")) {
                baseActivity.showError(Html.fromHtml(response.getHeader().getErrorinfo()));
            }
            Log.d(TAG, "isSuccess() returned: " + response.getHeader().getErrorinfo());
        }
        return isSuccess;
    }
}
