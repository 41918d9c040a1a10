/*
 * Callback that delivers the QR code response object and a NetError for one request.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseqrcode;
import com.evrolio.yifeng.net.NetError;

public interface GetQRCodeControl {
    void onGetQRCode(NetResponseqrcode netResponseqrcode, NetError error);
}
