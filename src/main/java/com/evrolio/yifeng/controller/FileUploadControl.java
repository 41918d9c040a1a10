/*
 * Upload callback; uploadType tells the listener which upload the NetFileUpload result and
 * NetError belong to.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetFileUpload;
import com.evrolio.yifeng.net.NetError;

public interface FileUploadControl {
    void onFileUpload(int uploadType,NetFileUpload upload, NetError error);
}
