/*
 * Callback that receives the NetRushOrder whose rush order was cancelled; it passes no error.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetRushOrder;

public interface ICancelRushOrder {
    /**
     * 取消抢单回调
     * @param rushOrder
     */
    void onCancelRushOrder(NetRushOrder rushOrder);
}
