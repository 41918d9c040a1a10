/*
 * Callback for a start-car-to-work request that delivers the NetResponseStartCarToWork result and
 * a NetError to the listener.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStartCarToWork;
import com.evrolio.yifeng.net.NetError;

public interface StartCarToWorkControl {
    void onStartCarToWork(NetResponseStartCarToWork netResponseStartCarToWork, NetError error);
}
