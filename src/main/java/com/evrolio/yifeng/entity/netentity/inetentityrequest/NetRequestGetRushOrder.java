/*
 * Request body carrying an account, key, user and several work order ids packed into one string.
 * The constructor stores all four values unchanged, so the caller must do the joining.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Details of rush orders; workOrderIds is comma-joined.
 */
public class NetRequestGetRushOrder extends NetRequestBody {
    String account;
    String key;
    String workOrderIds;
    String userid;

    public NetRequestGetRushOrder(String account, String key, String workOrderIds, String userid) {
        this.account = account;
        this.key = key;
        this.workOrderIds = workOrderIds;
        this.userid = userid;
    }
}
