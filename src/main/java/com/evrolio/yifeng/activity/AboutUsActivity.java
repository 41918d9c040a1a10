/*
 * Shows the installed version and checks for an update when the user taps the check item. The
 * request goes through AppVersionBusiness and its answer comes back through onAppVersion, which
 * hides the loading overlay in every case. It then shows a toast or opens the update dialog. That
 * dialog is public and static and takes its context and business object as arguments. Its update
 * button starts the APK download and registers a receiver for the download-complete broadcast.
 */
package com.evrolio.yifeng.activity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.AppVersionBusiness;
import com.evrolio.yifeng.controller.AppVersionControl;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAppVersion;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.receiver.DownBroadCastrecever;
import com.evrolio.yifeng.utils.VersionUtil;

/**
 * Shows the app version, checks for an update on request and leads to the feedback screen.
 */
public class AboutUsActivity extends Base_Activity implements AppVersionControl {
    /**
     * Created in onCreate and used both for the version request and, through the dialog, for the
     * APK download.
     */
    AppVersionBusiness appVersionBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_about_us);
        appVersionBusiness = new AppVersionBusiness(this);
        TextView sysVersion = findViewByid(R.id.sys_version);
        sysVersion.setText("移峰能源V" + VersionUtil.getCurAppVersion(this));
        findViewByid(R.id.iv_back).setOnClickListener(v -> finish());
        findViewByid(R.id.tv_feedback).setOnClickListener(v -> startActivity(new Intent(this, FeedBackActivity.class)));
        findViewByid(R.id.tv_check_update).setOnClickListener(v -> {
            // The overlay goes up before the request; onAppVersion takes it down whether the
            // request failed or succeeded.
            setLoadingViewShow(true);
            appVersionBusiness.appVersion(this);
        });
    }

    @Override
    public void onAppVersion(NetResponseAppVersion appVersion, NetError error) {
        setLoadingViewShow(false);
        if (error != null) {
            // 3034: no newer version
            showError("3034".equals(error.getErrorCode()) ? "已是最新版本" : error.getErrorInfo());
        } else if (VersionUtil.getCurAppVersionCode(this) < appVersion.getVersionNo()) {
            showUpdateVersionDialog(this, appVersionBusiness, appVersion.getReleaseNotes(),
                    appVersion.getReleaseContents(), appVersion.getIsForce(), appVersion.getUrl());
        } else {
            showError("已是最新版本");
        }
    }

    /**
     * Asks to download the new version; the download's end opens the installer. A forced update
     * (isForce != 0) cannot be put off.
     */
    public static void showUpdateVersionDialog(final Context context, final AppVersionBusiness business, String releaseNotes,
                                               String[] releaseContents, int isForce, final String url) {
        // Each entry of releaseContents becomes its own line of the message. A null array gives an
        // empty message.
        String message = releaseContents == null ? "" : TextUtils.join("\n", releaseContents);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(releaseNotes) ? "发现新版本" : releaseNotes)
                .setMessage(message)
                .setCancelable(isForce == 0)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    long downloadId = business.getApk(url);
                    // getApk returning -1 means no download was started, so no receiver is
                    // registered and nothing waits for completion.
                    if (downloadId != -1) {
                        // The receiver starts the installer from the screen's context.
                        context.getApplicationContext().registerReceiver(new DownBroadCastrecever(context, downloadId),
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    }
                });
        // The dismiss button and setCancelable above both depend on isForce == 0, so a forced
        // update dialog offers only the update button.
        if (isForce == 0) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
