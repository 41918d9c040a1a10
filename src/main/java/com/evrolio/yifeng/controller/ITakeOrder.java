/*
 * Take-order callback; the position comes back with the NetOrder and the NetError.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.net.NetError;

public interface ITakeOrder {
    void takeOrder(NetOrder netOrder, NetError error,int position);
}
