/*
 * Callback for a car runtime info request that gives the NetCarRunTimeInfo result together with a
 * NetError, so a listener can tell success from failure.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo;
import com.evrolio.yifeng.net.NetError;

public interface IGetCarRuntimeInfo {
    /**
     * 获取车辆实时信息回调
     * @param netCarRunTimeInfo
     * @param error
     */
    void onGetcarRuntimeInfo(NetCarRunTimeInfo netCarRunTimeInfo, NetError error);
}
