package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.net.NetError;

/**
 * 同步车辆回调control
 **/
public interface Control_SyncVehicle {
    /**
     * 同步车辆数据
     *
     * @param error
     */
    void onSyncVehicle(NetError error);
}
