/*
 * Callback that reports only a NetError; it returns no payload.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.net.NetError;

public interface GetOrderMoneyControl {
    void onGetOrderMoney(NetError error);
}
