/*
 * Order creation callback that reports only a NetError, named errorType here.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.net.NetError;

public interface OrderCreatContorler {

        void controlerCreateOrder(NetError errorType);
}
