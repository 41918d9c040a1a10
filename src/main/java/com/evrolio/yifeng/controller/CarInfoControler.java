/*
 * Callback that hands a CarInfo and its list of DriverInfo to the listener; it passes no error
 * argument.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.CarInfo;
import com.evrolio.yifeng.entity.business.DriverInfo;

import java.util.List;

public interface CarInfoControler {
    void controlerCarinfo(CarInfo carInfo, List<DriverInfo> driverInfos);
}
