/*
 * Holds two readings as strings, both null until their setters run.
 */
package com.evrolio.yifeng.entity.business.bms;

/**
 * Voltage and current read from the BMS.
 */
public class BmsBatteryInfo {
    String voltage;
    String electricity;

    public BmsBatteryInfo() {
    }

    public String getVoltage() {
        return voltage;
    }

    public String getElectricity() {
        return electricity;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }
}
