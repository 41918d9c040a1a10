/*
 * Paged order-list callback that returns the NetOrder entries with the current page number, a
 * total and a NetError.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

public interface GetOrderListControler {
    void onGetOrderList(List<NetOrder> netOrders, int currentPage, int total, NetError error);
}
