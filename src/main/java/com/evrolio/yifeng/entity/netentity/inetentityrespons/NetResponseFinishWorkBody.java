/*
 * Extends NetResponsBody with an order and its NetOrderCost. Both are package-private fields left
 * null until their setters run, and getOrder and getOrdercost read them back unchanged.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseFinishWorkBody extends NetResponsBody {

    public NetOrder getOrder() {
        return order;
    }

    public void setOrder(NetOrder order) {
        this.order = order;
    }

    public NetOrderCost getOrdercost() {
        return ordercost;
    }

    public void setOrdercost(NetOrderCost ordercost) {
        this.ordercost = ordercost;
    }

    NetOrder order;
    NetOrderCost ordercost;

}
