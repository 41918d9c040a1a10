/*
 * Callback that delivers the list of VehicleType entries and a NetError from one request.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.VehicleType;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

public interface VehicleTypeControler {
    void controlerVehicleType(List<VehicleType> vehicleTypes,NetError error);
}
