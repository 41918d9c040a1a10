/*
 * Request body asking for the payment QR code of one work order, with key and user. All four
 * fields are set by the constructor.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Payment QR code; type "1" is WeChat, "2" Alipay.
 */
public class NetRequestqrcode extends NetRequestBody {
    String key;
    /**
     * Uses the same codes as EnumPayMethod.WECHAT and ALIPAY.
     */
    String type;
    String userid;
    String workorderid;

    public NetRequestqrcode(String key, String type, String userid, String workorderid) {
        this.key = key;
        this.type = type;
        this.userid = userid;
        this.workorderid = workorderid;
    }
}
