/*
 * Uploads one picture file and hands the result back on the main thread. The OkHttp callback runs
 * off the main thread and stores the picture URL or a NetError in fields. It then sets
 * mResultReady and posts a FileUploadEvent. EventBus delivers that to onEventMainThread, which
 * unregisters this object and calls the FileUploadControl with the saved request code. The fields
 * are per instance, so a second upload started before the first result arrives overwrites them.
 */
package com.evrolio.yifeng.business;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.evrolio.yifeng.constant.NetConstant;
import com.evrolio.yifeng.controller.FileUploadControl;
import com.evrolio.yifeng.entity.netentity.NetFileUpload;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseFileUpload;
import com.evrolio.yifeng.eventbus.FileUploadEvent;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.NetError;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * file upload Business
 */
public class FileUploadBusiness extends BaseBusiness{
    /**
     * 上传地址: 系统属性 yifeng.upload.url, 未设置时为正式地址
     */
    public static final String UPLOAD_URL_PROPERTY = "yifeng.upload.url";

    private FileUploadControl iControl;
    private int mRequestCode;
    private NetFileUpload netFileUpload;
    private NetError netError;
    /**
     * Written after the result fields and read first on the main thread, so once true is seen
     * there, netFileUpload and netError are visible too.
     */
    private volatile boolean mResultReady;

    public FileUploadBusiness(Context context) {
        super(context);
    }

    public void uploadStartCarPicture(File file, int requestCode, FileUploadControl
            iControl) {
        // EventBus rejects registering the same subscriber twice, so any leftover registration
        // from an earlier upload is removed first.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("FileUploadBusiness", "uploadStartCarPicture() 已注册EventBus，先注销");
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);

        this.iControl = iControl;
        this.mRequestCode = requestCode;
        this.mResultReady = false;
        // The target address comes from the yifeng.upload.url system property, falling back to the
        // built-in address; the file is sent under the name picture.
        ApiClient.getInstanse(context).fileUpload(System.getProperty(UPLOAD_URL_PROPERTY,
                "http://api.upload.example/Web/api/uploadpic"),
                "picture", file, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                netFileUpload = null;
                netError = new NetError("500", "请检查网络连接错误");
                mResultReady = true;
                new FileUploadEvent().post();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    NetResponseFileUpload netResponse = new Gson().fromJson(result,
                            NetResponseFileUpload.class);
                    if (NetConstant.SUCCESS.equals(netResponse.getHeader().getErrorcode())) {
                        // 成功
                        netFileUpload = netResponse.getBody().getPicurl();
                        netError = null;
                    } else {
                        // 后台错误
                        netFileUpload = null;
                        netError = new NetError(netResponse.getHeader().getErrorcode(),
                                netResponse.getHeader().getErrorinfo());
                    }
                } else {
                    // A non-2xx HTTP status is reported with the same 500 code and message as a
                    // network failure.
                    Log.e(TAG, "上传文件失败");
                    netFileUpload = null;
                    netError = new NetError("500", "请检查网络连接错误");
                }
                mResultReady = true;
                new FileUploadEvent().post();
            }
        });
    }

    public void onEventMainThread(FileUploadEvent event) {
        Log.e("FileUploadBusiness", "onEventMainThread() FileUploadEvent ");
        // FileUploadEvent goes to every registered subscriber, so an event that brings no result
        // for this instance is ignored. Clearing the flag before the callback stops a second event
        // from delivering the same result twice.
        if (!mResultReady) {
            return;
        }
        mResultReady = false;
        EventBus.getDefault().unregister(this);
        iControl.onFileUpload(mRequestCode, netFileUpload, netError);
    }

}
