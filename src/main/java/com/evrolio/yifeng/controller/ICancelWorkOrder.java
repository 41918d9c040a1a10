package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.net.NetError;

/**
 * Callback after a work order is cancelled; the order id identifies which one.
 */
public interface ICancelWorkOrder {
    /**
     * 取消工单回调
     * @param orderId 工单id
     * @param error 错误
     */
    void onCancelOrder(String orderId, NetError error);
}
