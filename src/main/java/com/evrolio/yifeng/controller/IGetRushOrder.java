/*
 * Callback that delivers a list of NetRushOrder entries and a NetError; it passes the whole list,
 * not a single order.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetRushOrder;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

public interface IGetRushOrder {
    /**
     * 回调
     * @param rushOrder
     * @param error
     */
    void getRushOrder(List<NetRushOrder> rushOrder, NetError error);
}
