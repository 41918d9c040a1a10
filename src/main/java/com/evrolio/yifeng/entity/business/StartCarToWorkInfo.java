/*
 * Holds the record id, license and vehicle id as strings. Only license can be changed here.
 */
package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

/**
 * The current use-car record; id "-1" means none.
 */
public class StartCarToWorkInfo implements Serializable {
    String id;
    String license;
    String vehicleId;

    /**
     * A string, so compare it to "-1" with equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public String getLicense() {
        return license;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
