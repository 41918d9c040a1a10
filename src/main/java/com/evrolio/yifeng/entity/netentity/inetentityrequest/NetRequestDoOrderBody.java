/*
 * Request body carrying the key, session key, user and work order id. The constructor sets all
 * four fields, and nothing changes them after construction.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Claims a work order.
 */
public class NetRequestDoOrderBody extends NetRequestBody {
    String key;
    String sessionkey;
    String userid;
    String workorderid;

    public NetRequestDoOrderBody(String key, String sessionkey, String userid, String workorderid) {
        this.key = key;
        this.sessionkey = sessionkey;
        this.userid = userid;
        this.workorderid = workorderid;
    }
}
