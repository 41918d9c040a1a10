/*
 * Click listener for one platform entry on a share board. It always calls dismiss on the held a
 * instance's field c first. Then it either shows a short toast, when the network check on field b
 * fails and the platform is not SMS, or it hands the platform and its SHARE_MEDIA to method a.
 */
package com.umeng.socialize.shareboard.a;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.DeviceConfig;

class b implements View.OnClickListener {
    final  a b;
    final SnsPlatform a_4;

    b(a shareBoard, SnsPlatform platform) {
        this.b = shareBoard;
        this.a_4 = platform;
    }

    @Override
    public void onClick(View view) {
        // Dismissal happens before the network check, so the board closes even when the click only
        // produces the toast.
        this.b.c.dismiss();
        SHARE_MEDIA share_media = this.a_4.mPlatform;
        // SMS is exempt from the network check, so an SMS share goes ahead while offline.
        if (!DeviceConfig.isNetworkAvailable(this.b.b)
                && share_media != SHARE_MEDIA.SMS) {
            Toast.makeText(this.b.b,
                    "\u60a8\u7684\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5...",
                    Toast.LENGTH_SHORT).show();
        } else {
            this.b.a(this.a_4, share_media);
        }
    }
}
