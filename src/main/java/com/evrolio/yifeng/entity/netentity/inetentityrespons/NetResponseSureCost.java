/*
 * Response body carrying one NetOrderCost in ordercost, with the same shape as
 * NetResponseWorkOrderCost; the value is null until set.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseSureCost extends NetResponsBody {
    NetOrderCost ordercost;

    public NetOrderCost getOrdercost() {
        return ordercost;
    }

    public void setOrdercost(NetOrderCost ordercost) {
        this.ordercost = ordercost;
    }
}
