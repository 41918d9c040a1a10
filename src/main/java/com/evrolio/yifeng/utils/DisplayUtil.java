/*
 * Reads the display size and converts dp values to pixels with the screen density.
 */
package com.evrolio.yifeng.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * 屏幕尺寸及单位换算
 */
public class DisplayUtil {

    public static Point getDisplay(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel, e.g. 3 dp at
        // density 1.5 gives 5 rather than 4.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(Activity activity, int dp) {
        return dip2px(activity, dp);
    }
}
