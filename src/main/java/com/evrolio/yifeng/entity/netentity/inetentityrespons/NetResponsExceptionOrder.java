/*
 * Extends NetResponsBody with an order and its cost. order is a public field that can be set
 * directly or through setOrder. ordercost is package-private and reached through its accessors.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponsExceptionOrder extends NetResponsBody {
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

    public NetOrder order;
    NetOrderCost ordercost;
}
