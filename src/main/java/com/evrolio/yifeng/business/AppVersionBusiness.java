/*
 * Asks the server about the app version and downloads an APK through the system DownloadManager.
 * appVersion sends the DES-encrypted user id, the plain user id and the installed version code,
 * then reports the server body or a NetError to the AppVersionControl. getApk queues the download
 * of a given URL into the fixed APK path and returns the queue id, or -1.
 */
package com.evrolio.yifeng.business;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.evrolio.yifeng.constant.AppConstant;
import com.evrolio.yifeng.controller.AppVersionControl;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestAppVersion;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAppVersion;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DES;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.utils.VersionUtil;

import java.io.File;

import retrofit2.Response;

public class AppVersionBusiness extends BaseBusiness{
    public AppVersionBusiness(Context context) {
        super(context);
    }

    public void appVersion(final AppVersionControl control){
        NetRequestAppVersion netRequestAppVersion = null;
        // Any failure while building the request, such as a missing login or an encryption error,
        // is only printed, and the still-null request is then passed to appversion.
        try {
            netRequestAppVersion = new NetRequestAppVersion(DES.encryptDES(loginBody.getUserid(), "YOUR_DES_KEY"), loginBody.getUserid(), VersionUtil.getCurAppVersionCode(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstanse(context).getService().appversion(netRequestAppVersion).enqueue(new BaseCallback<NetResponseAppVersion>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseAppVersion>> response) {
                if(control!=null){
                    // The whole response body goes to the control, not a field inside it, together
                    // with a null error.
                    control.onAppVersion(response.body().getBody(),null);
                }
            }

            @Override
            protected void responseError(NetError netError) {
                if(control!=null){
                    control.onAppVersion(null,netError);
                }
            }
        });
    }

    /**
     * 创建http请求，配置请求参数
     * @param url
     * @return
     */
    @SuppressLint("NewApi")
    public long getApk(String url) {
        // -1 is the failure value and is returned whenever the download cannot be queued.
        long downloadID=-1;
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Log.d(TAG, "getApk() returned: " + url);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.addRequestHeader("Content-Type","application/x-www-form-urlencoded");
            // The app folder is created first so that the destination file has an existing parent
            // directory.
            File file = new File(AppConstant.APP_FOLDER);
            if(!file.exists()){
                file.mkdirs();
            }
            // An earlier APK at the same path is deleted so that the file found there afterwards
            // is the one from this download.
            File apkfile = new File(AppConstant.APK_FILE_PATH);
            if(apkfile.exists()){
                apkfile.delete();
            }
            request.setDestinationUri(Uri.fromFile(new File(AppConstant.APK_FILE_PATH)));
            // enqueue returns at once with the download id, and the transfer continues in the
            // system service.
            downloadID = downloadManager.enqueue(request);
        } catch (Exception e) {
            ToastUtils.makeText("下载失败");
            downloadID=-1;
        }

        return downloadID;
    }
}
