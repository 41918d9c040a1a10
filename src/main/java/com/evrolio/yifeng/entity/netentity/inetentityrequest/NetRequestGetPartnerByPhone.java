/*
 * Request body carrying a phone number, a partner name, the user and the key. Each field is set
 * once by the constructor, with no setters.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestGetPartnerByPhone extends NetRequestBody {
    String phone;
    String userid;
    String partnername;
    String key;

    public NetRequestGetPartnerByPhone(String phone, String userid, String partnername, String key) {
        this.phone = phone;
        this.userid = userid;
        this.partnername = partnername;
        this.key = key;
    }
}
