/*
 * Order search callback that returns the matching NetOrder list together with a NetError.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

public interface ISearchOrder {
    void onSearchOrder(List<NetOrder> netOrders, NetError error);
}
