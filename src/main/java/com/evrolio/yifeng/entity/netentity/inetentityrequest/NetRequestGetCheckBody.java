/*
 * Request body carrying a device token, key, phone number and type string. The constructor fills
 * all four fields, and type is passed through as given.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Asks for a check code sent to phone.
 */
public class NetRequestGetCheckBody extends NetRequestBody {
    String devicetoken;
    String key;
    String phone;
    String type;

    public NetRequestGetCheckBody(String devicetoken, String key, String phone, String type) {
        this.devicetoken = devicetoken;
        this.key = key;
        this.phone = phone;
        this.type = type;
    }
}
