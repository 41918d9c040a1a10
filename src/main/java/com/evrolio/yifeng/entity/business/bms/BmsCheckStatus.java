/*
 * Records the outcome of a BMS check: the detected vehicle type, how many batteries were counted,
 * and whether batteries went onto or came off the vehicle. It is a plain mutable holder and,
 * unlike the other entities beside it, is not Serializable.
 */
package com.evrolio.yifeng.entity.business.bms;

import com.evrolio.yifeng.enum_.EnumBmsVehicle;

public class BmsCheckStatus {

    //检测到的类型
    private EnumBmsVehicle bmsVehicle;
    //电池数量
    private int batteryCount;

    //电池上车或下车标志
    public static final int FLAG_BATTERY_DOWN_CAR = 1;
    public static final int FLAG_BATTERY_UP_CAR = 2;
    /**
     * By convention this holds one of the two flags above. The setter accepts any int, and a new
     * instance holds 0, which matches neither flag.
     */
    private int batteryUpOrDownFlag;


    //检测到的类型
    public EnumBmsVehicle getBmsVehicle() {
        return bmsVehicle;
    }

    public void setBmsVehicle(EnumBmsVehicle bmsVehicle) {
        this.bmsVehicle = bmsVehicle;
    }

    public int getBatteryCount() {
        return batteryCount;
    }

    public void setBatteryCount(int batteryCount) {
        this.batteryCount = batteryCount;
    }

    //电池上车或下车标志
    public int getBatteryUpOrDownFlag() {
        return batteryUpOrDownFlag;
    }

    public void setBatteryUpOrDownFlag(int batteryUpOrDownFlag) {
        this.batteryUpOrDownFlag = batteryUpOrDownFlag;
    }

    @Override
    public String toString() {
        return "BmsCheckStatus{" +
                "bmsVehicle=" + bmsVehicle +
                ", batteryCount=" + batteryCount +
                ", batteryUpOrDownFlag=" + batteryUpOrDownFlag +
                '}';
    }
}
