/*
 * Holds one battery fault snapshot as plain integer codes: seven pack-level fault fields, nine
 * per-battery status fields, a raw error string and a free-text error summary, all reached through
 * getters and setters and serializable so the object can be passed whole. Two helper methods turn
 * a numeric code into display text. They read only their argument and never the fields, so callers
 * pass in whichever field they want shown.
 */
package com.evrolio.yifeng.bms;

import java.io.Serializable;

public class BMSError implements Serializable {
    /**
     * Pack-level fault codes. The setters store whatever int they receive, negatives included,
     * with no range check.
     */
    int BMS_LTempFlt;
    int BMS_HTempFlt;
    int BMS_CellHVoltFlt;
    int BMS_CellLVoltFlt;
    int BMS_SlaveCANFlt;
    int BMS_CellHVoltDifFlt;
    int BMS_TempSensorFlt;

    /**
     * One status field per battery position, one to nine, each stored unchecked like the fault
     * codes above.
     */
    int Battery_1_Status;
    int Battery_2_Status;
    int Battery_3_Status;
    int Battery_4_Status;
    int Battery_5_Status;
    int Battery_6_Status;
    int Battery_7_Status;
    int Battery_8_Status;
    int Battery_9_Status;
    /**
     * Raw error text and a summary string. Both stay null until their setters run, and neither is
     * printed by toString.
     */
    String errorByte;

    String  batteryErroInfo;

    public int getBMS_LTempFlt() {
        return BMS_LTempFlt;
    }

    public void setBMS_LTempFlt(int BMS_LTempFlt) {
        this.BMS_LTempFlt = BMS_LTempFlt;
    }

    public int getBMS_HTempFlt() {
        return BMS_HTempFlt;
    }

    public void setBMS_HTempFlt(int BMS_HTempFlt) {
        this.BMS_HTempFlt = BMS_HTempFlt;
    }

    public int getBMS_CellHVoltFlt() {
        return BMS_CellHVoltFlt;
    }

    public void setBMS_CellHVoltFlt(int BMS_CellHVoltFlt) {
        this.BMS_CellHVoltFlt = BMS_CellHVoltFlt;
    }

    public int getBMS_CellLVoltFlt() {
        return BMS_CellLVoltFlt;
    }

    public void setBMS_CellLVoltFlt(int BMS_CellLVoltFlt) {
        this.BMS_CellLVoltFlt = BMS_CellLVoltFlt;
    }

    public int getBMS_SlaveCANFlt() {
        return BMS_SlaveCANFlt;
    }

    public void setBMS_SlaveCANFlt(int BMS_SlaveCANFlt) {
        this.BMS_SlaveCANFlt = BMS_SlaveCANFlt;
    }

    public int getBMS_CellHVoltDifFlt() {
        return BMS_CellHVoltDifFlt;
    }

    public void setBMS_CellHVoltDifFlt(int BMS_CellHVoltDifFlt) {
        this.BMS_CellHVoltDifFlt = BMS_CellHVoltDifFlt;
    }

    public int getBMS_TempSensorFlt() {
        return BMS_TempSensorFlt;
    }

    public void setBMS_TempSensorFlt(int BMS_TempSensorFlt) {
        this.BMS_TempSensorFlt = BMS_TempSensorFlt;
    }

    public int getBattery_1_Status() {
        return Battery_1_Status;
    }

    public void setBattery_1_Status(int battery_1_Status) {
        Battery_1_Status = battery_1_Status;
    }

    public int getBattery_2_Status() {
        return Battery_2_Status;
    }

    public void setBattery_2_Status(int battery_2_Status) {
        Battery_2_Status = battery_2_Status;
    }

    public int getBattery_3_Status() {
        return Battery_3_Status;
    }

    public void setBattery_3_Status(int battery_3_Status) {
        Battery_3_Status = battery_3_Status;
    }

    public int getBattery_4_Status() {
        return Battery_4_Status;
    }

    public void setBattery_4_Status(int battery_4_Status) {
        Battery_4_Status = battery_4_Status;
    }

    public int getBattery_5_Status() {
        return Battery_5_Status;
    }

    public void setBattery_5_Status(int battery_5_Status) {
        Battery_5_Status = battery_5_Status;
    }

    public int getBattery_6_Status() {
        return Battery_6_Status;
    }

    public void setBattery_6_Status(int battery_6_Status) {
        Battery_6_Status = battery_6_Status;
    }

    public int getBattery_7_Status() {
        return Battery_7_Status;
    }

    public void setBattery_7_Status(int battery_7_Status) {
        Battery_7_Status = battery_7_Status;
    }

    public int getBattery_8_Status() {
        return Battery_8_Status;
    }

    public void setBattery_8_Status(int battery_8_Status) {
        Battery_8_Status = battery_8_Status;
    }

    public int getBattery_9_Status() {
        return Battery_9_Status;
    }

    public void setBattery_9_Status(int battery_9_Status) {
        Battery_9_Status = battery_9_Status;
    }

    /**
     * Prints only the sixteen integer fields in declaration order, which is enough to compare two
     * snapshots by their codes.
     */
    @Override
    public String toString() {
        return "BMSError{" +
                "BMS_LTempFlt=" + BMS_LTempFlt +
                ", BMS_HTempFlt=" + BMS_HTempFlt +
                ", BMS_CellHVoltFlt=" + BMS_CellHVoltFlt +
                ", BMS_CellLVoltFlt=" + BMS_CellLVoltFlt +
                ", BMS_SlaveCANFlt=" + BMS_SlaveCANFlt +
                ", BMS_CellHVoltDifFlt=" + BMS_CellHVoltDifFlt +
                ", BMS_TempSensorFlt=" + BMS_TempSensorFlt +
                ", Battery_1_Status=" + Battery_1_Status +
                ", Battery_2_Status=" + Battery_2_Status +
                ", Battery_3_Status=" + Battery_3_Status +
                ", Battery_4_Status=" + Battery_4_Status +
                ", Battery_5_Status=" + Battery_5_Status +
                ", Battery_6_Status=" + Battery_6_Status +
                ", Battery_7_Status=" + Battery_7_Status +
                ", Battery_8_Status=" + Battery_8_Status +
                ", Battery_9_Status=" + Battery_9_Status +
                '}';
    }

    /**
     * Starts from the "none" text and overwrites it only for 1, 2 and 3, which give the minor,
     * level-2 and level-3 severe alarm texts. A code of 0 and any other value, such as -1 or 4,
     * fall through and return the "none" text unchanged.
     */
    public String getErrorStr(int errorCode){
        String errorStr = "无";
        switch (errorCode){
            case 0:
                break;
            case 1:
                errorStr = "轻微告警";
                break;
            case 2:
                errorStr = "2级告警";
                break;
            case 3:
                errorStr = "3级严重告警";
                break;
            default:
                break;
        }

        return errorStr;
    }

    /**
     * Defaults to the normal text, so only 1 yields the abnormal text. A code of 0 sets normal
     * explicitly, and any other code, such as 5, keeps the default normal text.
     */
    public String getEngergyState(int errorCode){
        String errorStr = "正常";
        switch (errorCode){
            case 0:
                errorStr = "正常";
                break;
            case 1:
                errorStr = "异常";
                break;

            default:
                break;
        }

        return errorStr;
    }


    public String getBatteryErroInfo() {
        return batteryErroInfo;
    }

    public void setBatteryErroInfo(String batteryErroInfo) {
        this.batteryErroInfo = batteryErroInfo;
    }

    public void setErrorByte(String errorByte) {
        this.errorByte = errorByte;
    }

    public String getErrorByte() {
        return errorByte;
    }
}
