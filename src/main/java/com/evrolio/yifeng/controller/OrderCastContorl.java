/*
 * Order cost callback that hands back the NetOrder, a NetResponseLoginBody, the NetOrderCost and a
 * NetError together in one call to control_getOrderCarst.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.net.NetError;

public interface OrderCastContorl {
    void control_getOrderCarst(NetOrder netOrder, NetResponseLoginBody netResponseLoginBody, NetOrderCost netOrderCost, NetError error);
}
