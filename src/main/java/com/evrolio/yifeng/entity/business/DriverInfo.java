package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

public class DriverInfo implements Serializable {
    String driverId;
    String driverName;

    public String getDriverId() {
        return driverId;
    }

    /**
     * Shown as the item text of an ArrayAdapter.
     */
    @Override
    public String toString() {
        // Returns null when driverName is unset.
        return driverName;
    }
}
