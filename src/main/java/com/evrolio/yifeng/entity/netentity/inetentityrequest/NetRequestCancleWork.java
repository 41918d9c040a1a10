/*
 * Request body naming the user and the work order to give up. The constructor is the only place
 * either field is set.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Gives up a work order.
 */
public class NetRequestCancleWork extends NetRequestBody {
    String userid;
    String workorderid;

    public NetRequestCancleWork(String userid, String workorderid) {
        this.userid = userid;
        this.workorderid = workorderid;
    }
}
