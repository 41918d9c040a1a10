/*
 * Response body carrying one vehicle and its list of drivers, both read through getters. Either
 * one stays null if it was never filled.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.CarInfo;
import com.evrolio.yifeng.entity.business.DriverInfo;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import java.util.List;

public class NetResponseCarTypeInfo extends NetResponsBody {
    CarInfo vehicle;
    List<DriverInfo> driverList;

    public CarInfo getVehicle() {
        return vehicle;
    }

    public List<DriverInfo> getDriverList() {
        return driverList;
    }
}
