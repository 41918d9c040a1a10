/*
 * Request body with the same four fields as the claim request: key, session key, user and work
 * order id. The constructor sets all of them.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestGetVkeyBody extends NetRequestBody {
    String key;
    String sessionkey;
    String userid;
    String workorderid;

    public NetRequestGetVkeyBody(String key, String sessionkey, String userid, String workorderid) {
        this.key = key;
        this.sessionkey = sessionkey;
        this.userid = userid;
        this.workorderid = workorderid;
    }
}
