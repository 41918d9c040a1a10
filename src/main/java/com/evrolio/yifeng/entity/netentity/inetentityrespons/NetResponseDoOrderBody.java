/*
 * Extends NetResponsBody with one package-private NetOrder field, order, which is reached through
 * getOrder and setOrder.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseDoOrderBody extends NetResponsBody {
    public NetOrder getOrder() {
        return order;
    }

    public void setOrder(NetOrder order) {
        this.order = order;
    }

    NetOrder order;
}
