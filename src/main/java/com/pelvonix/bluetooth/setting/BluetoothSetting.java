package com.pelvonix.bluetooth.setting;

/**
 * Connection type, scan type and target device name of a BluetoothClient.
 */
public class BluetoothSetting {

    public enum ConnType {
        CLASSIC, BLE
    }

    public enum ScanType {
        CLASSIC, BLE
    }

    private ConnType connType;
    private ScanType scanType;
    private String name;

    /**
     * scanType and name start null; getScanType then follows connType.
     */
    public BluetoothSetting(ConnType connType) {
        this.connType = connType;
    }

    public ConnType getConnType() {
        return connType;
    }

    public void setConnType(ConnType connType) {
        this.connType = connType;
    }

    /**
     * When never set, the scan matches the connection type.
     */
    public ScanType getScanType() {
        if (scanType == null) {
            // A null connType also gives CLASSIC.
            return connType == ConnType.BLE ? ScanType.BLE : ScanType.CLASSIC;
        }
        return scanType;
    }

    public void setScanType(ScanType scanType) {
        this.scanType = scanType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
