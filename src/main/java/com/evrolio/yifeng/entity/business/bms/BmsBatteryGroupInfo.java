/*
 * Carries three string identifiers as one serializable value: a battery number, a BMS number and a
 * battery group number. It has only getters, setters and a readable toString. It has no equals or
 * hashCode, so two instances holding the same numbers still compare unequal.
 */
package com.evrolio.yifeng.entity.business.bms;

import java.io.Serializable;

public class BmsBatteryGroupInfo implements Serializable {

    String batteryNo;
    String bmsNo;
    String batteryGroupNo;
    /**
     * Leaves all three numbers null until the setters fill them.
     */
    public BmsBatteryGroupInfo() {

    }
    public BmsBatteryGroupInfo(String batteryNo, String bmsNo, String batteryGroupNo) {
        this.batteryNo = batteryNo;
        this.bmsNo = bmsNo;
        this.batteryGroupNo = batteryGroupNo;
    }

    public String getBatteryNo() {
        return batteryNo;
    }

    public void setBatteryNo(String batteryNo) {
        this.batteryNo = batteryNo;
    }

    public String getBmsNo() {
        return bmsNo;
    }

    public void setBmsNo(String bmsNo) {
        this.bmsNo = bmsNo;
    }

    public String getBatteryGroupNo() {
        return batteryGroupNo;
    }

    public void setBatteryGroupNo(String batteryGroupNo) {
        this.batteryGroupNo = batteryGroupNo;
    }

    @Override
    public String toString() {
        return "BmsBatteryGroupInfo{" +
                "batteryNo='" + batteryNo + '\'' +
                ", bmsNo='" + bmsNo + '\'' +
                ", batteryGroupNo='" + batteryGroupNo + '\'' +
                '}';
    }


}
