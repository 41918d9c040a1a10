package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

/**
 * A battery group watched by the car's alertor (api/listMonitorBatterys).
 */
public class BatteryGroupInfo implements Serializable {
    String batteryBmsNo;
    /**
     * Both numbers are strings, so any leading zeros are kept.
     */
    String batteryGroupNo;

    public String getBatteryBmsNo() {
        return batteryBmsNo;
    }

    public String getBatteryGroupNo() {
        return batteryGroupNo;
    }
}
