/*
 * A read-only car record. Its id is an int, while Car stores its id as a String, so filling a Car
 * needs a conversion.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

/**
 * A car from api/syncvehicle.
 */
public class NetCars implements Serializable {
    int id;
    String contact;
    /**
     * A string, matching Car's string column.
     */
    String latitude;
    String longtitude;
    String area;
    String city;
    String license;
    String updateTime;
    String vehicleType;

    public int getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getLicense() {
        return license;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVehicleType() {
        return vehicleType;
    }
}
