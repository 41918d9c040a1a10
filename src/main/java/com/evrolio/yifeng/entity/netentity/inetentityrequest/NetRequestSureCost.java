/*
 * Request body for a work order's cost. It carries the total price as text, sent exactly as the
 * caller formatted it, plus a free-text remark, key and user.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestSureCost extends NetRequestBody {
    String key;
    String remark;
    String totalprice;
    String userid;
    String workorderid;

    public NetRequestSureCost(String key, String remark, String totalprice, String userid, String workorderid) {
        this.key = key;
        this.remark = remark;
        this.totalprice = totalprice;
        this.userid = userid;
        this.workorderid = workorderid;
    }
}
