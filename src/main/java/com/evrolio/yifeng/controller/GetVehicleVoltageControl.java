/*
 * Callback that delivers the vehicle voltage response together with a NetError for the request.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseVehicleVoltage;
import com.evrolio.yifeng.net.NetError;

public interface GetVehicleVoltageControl {
    void onGetVoltage(NetResponseVehicleVoltage vehicleVoltage, NetError error);
}
