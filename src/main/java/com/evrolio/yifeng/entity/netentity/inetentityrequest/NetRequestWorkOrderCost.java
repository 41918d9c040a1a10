/*
 * Request body naming one work order by id, together with the key and user. The constructor sets
 * all three fields.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestWorkOrderCost extends NetRequestBody {
    String key;
    String userid;
    String workorderid;

    public NetRequestWorkOrderCost(String key, String userid, String workorderid) {
        this.key = key;
        this.userid = userid;
        this.workorderid = workorderid;
    }
}
