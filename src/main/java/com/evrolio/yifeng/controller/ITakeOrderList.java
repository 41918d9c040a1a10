/*
 * List form of the take-order callback, which passes a NetOrder list, a NetError and the position.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

public interface ITakeOrderList {
    void takeOrderList(List<NetOrder> netOrder, NetError error,int position);
}
