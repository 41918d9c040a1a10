/*
 * A read-only pair of a vehicle id and a type name, both strings.
 */
package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

public class CarInfo implements Serializable {
    String vehicleid;
    String typeName;

    public String getVehicleid() {
        return vehicleid;
    }

    public String getTypeName() {
        return typeName;
    }
}
