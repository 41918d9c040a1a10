/*
 * Status reply for the ICU that lays out ten single-byte status fields at consecutive offsets 11
 * through 20, after the result at offset 10, each with a plain getter and setter. The class
 * declares its own int result at offset 10, which hides the inherited byte of the same name, so
 * getResult and setResult here touch only this class's field. toString lists every mapped field in
 * layout order.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.respond;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

import java.io.Serializable;

/**
 * ICU 状态查询应答
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class ResponseICUCheck extends Respond implements Serializable {
    /**
     * Field hiding means code holding a Respond reference reads the parent byte, not this int.
     */
    @Serialize(offset = 10, size = 1)
    public int result;

    /**
     * First payload byte, offset 11; the following fields step by one up to rssi at 20.
     */
    @Serialize(offset = off_respond + 0, size = 1)
    public byte vehicleStatus;

    @Serialize(offset = off_respond + 1, size = 1)
    public byte canStatus;

    @Serialize(offset = off_respond + 2, size = 1)
    public byte gpsStatus;

    @Serialize(offset = off_respond + 3, size = 1)
    public byte gprsStatus;

    @Serialize(offset = off_respond + 4, size = 1)
    public byte bleStatus;

    @Serialize(offset = off_respond + 5, size = 1)
    public byte btStatus;

    @Serialize(offset = off_respond + 6, size = 1)
    public byte wifiStatus;

    @Serialize(offset = off_respond + 7, size = 1)
    public byte flashStatus;

    /**
     * Kept as a signed byte, so a raw value of 0xC8 reads back as -56.
     */
    @Serialize(offset = off_respond + 8, size = 1)
    public byte voltage;

    /**
     * 11 + 9 = 20, the last byte this class maps.
     */
    @Serialize(offset = off_respond + 9, size = 1)
    public byte rssi;


    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public byte getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(byte vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public byte getCanStatus() {
        return canStatus;
    }

    public void setCanStatus(byte canStatus) {
        this.canStatus = canStatus;
    }

    public byte getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(byte gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public byte getGprsStatus() {
        return gprsStatus;
    }

    public void setGprsStatus(byte gprsStatus) {
        this.gprsStatus = gprsStatus;
    }

    public byte getBleStatus() {
        return bleStatus;
    }

    public void setBleStatus(byte bleStatus) {
        this.bleStatus = bleStatus;
    }

    public byte getBtStatus() {
        return btStatus;
    }

    public void setBtStatus(byte btStatus) {
        this.btStatus = btStatus;
    }

    public byte getWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(byte wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    public byte getFlashStatus() {
        return flashStatus;
    }

    public void setFlashStatus(byte flashStatus) {
        this.flashStatus = flashStatus;
    }

    /**
     * Returns the raw signed byte with no scaling applied.
     */
    public byte getVoltage() {
        return voltage;
    }

    public void setVoltage(byte voltage) {
        this.voltage = voltage;
    }

    public byte getRssi() {
        return rssi;
    }

    public void setRssi(byte rssi) {
        this.rssi = rssi;
    }

    /**
     * Bytes are appended as signed decimals, so a status of 0xFF appears as -1.
     */
    @Override
    public String toString() {
        return "ResponseICUCheck{" +
                "result=" + result +
                ", vehicleStatus=" + vehicleStatus +
                ", canStatus=" + canStatus +
                ", gpsStatus=" + gpsStatus +
                ", gprsStatus=" + gprsStatus +
                ", bleStatus=" + bleStatus +
                ", btStatus=" + btStatus +
                ", wifiStatus=" + wifiStatus +
                ", flashStatus=" + flashStatus +
                ", voltage=" + voltage +
                ", rssi=" + rssi +
                '}';
    }
}
