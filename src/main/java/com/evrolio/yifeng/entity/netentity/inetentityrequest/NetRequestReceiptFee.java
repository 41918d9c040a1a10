/*
 * Request body carrying the key, a type string, the user and a work order id. The constructor sets
 * all four fields once.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestReceiptFee extends NetRequestBody {
    String key;
    String type;
    String userid;
    String workorderid;

    public NetRequestReceiptFee(String key, String type, String userid, String workorderid) {
        this.key = key;
        this.type = type;
        this.userid = userid;
        this.workorderid = workorderid;
    }
}
