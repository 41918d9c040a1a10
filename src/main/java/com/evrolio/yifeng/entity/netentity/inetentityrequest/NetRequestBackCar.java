package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Returns the car; vehicleId carries the use-car record id, inMileage the mileage read on return.
 */
public class NetRequestBackCar extends NetRequestBody {
    String userid;
    String key;
    String vehicleId;
    /**
     * inMileage is text and is passed through unchecked, so the caller supplies the reading taken
     * on return.
     */
    String inMileage;

    public NetRequestBackCar(String userid, String key, String vehicleId, String inMileage) {
        this.userid = userid;
        this.key = key;
        this.vehicleId = vehicleId;
        this.inMileage = inMileage;
    }
}
