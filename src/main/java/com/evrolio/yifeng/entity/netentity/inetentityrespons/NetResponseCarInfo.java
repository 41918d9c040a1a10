/*
 * Extends NetResponsBody with a single WorkCar held in the vehicle field, which is set and read
 * through plain accessors.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseCarInfo extends NetResponsBody {
    WorkCar vehicle;

    public WorkCar getVehicle() {
        return vehicle;
    }

    public void setVehicle(WorkCar vehicle) {
        this.vehicle = vehicle;
    }
}
