/*
 * Opens the finished APK for installation. Each broadcast's download id extra is compared with the
 * id given at construction, and on a match an ACTION_VIEW activity is started for the file at
 * AppConstant.APK_FILE_PATH with the package-archive MIME type.
 */
package com.evrolio.yifeng.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evrolio.yifeng.constant.AppConstant;

import java.io.File;

public class DownBroadCastrecever extends BroadcastReceiver {

    private long mydownid;
    private Context mContext;

    public DownBroadCastrecever(Context context,long mydownid) {
        super();
        this.mydownid = mydownid;
        mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without this extra yields -1, which matches only if the stored id is also
        // -1.
        long downid = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (mydownid == downid) {
            try {

                File apkfile = new File(AppConstant.APK_FILE_PATH);
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                localIntent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                mContext.startActivity(localIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
