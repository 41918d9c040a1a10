/*
 * Serializable holder of Wi-Fi and Bluetooth settings, each kept as a string, including the enable
 * flags and passwords.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetSysconfig implements Serializable{

    /**
     * The enable flags are strings rather than booleans, so callers have to compare their text and
     * must expect null when a flag was never set.
     */
    String wifienable;//true wifi是否可连接
    String wifissid;//wifi-ssid
    /**
     * No toString is overridden, so printing an instance shows the class name and hash code rather
     * than these passwords.
     */
    String wifipwd;//true wifi-password
    String bluetoothenable;//是否启用蓝牙功能
    String bluetoothssid;//蓝牙名称
    String bluetoothpwd;//true蓝牙密码

    public String getBluetoothenable() {
        return bluetoothenable;
    }

    public void setBluetoothenable(String bluetoothenable) {
        this.bluetoothenable = bluetoothenable;
    }

    public String getBluetoothpwd() {
        return bluetoothpwd;
    }

    public void setBluetoothpwd(String bluetoothpwd) {
        this.bluetoothpwd = bluetoothpwd;
    }

    public String getBluetoothssid() {
        return bluetoothssid;
    }

    public void setBluetoothssid(String bluetoothssid) {
        this.bluetoothssid = bluetoothssid;
    }

    public String getWifienable() {
        return wifienable;
    }

    public void setWifienable(String wifienable) {
        this.wifienable = wifienable;
    }

    public String getWifipwd() {
        return wifipwd;
    }

    public void setWifipwd(String wifipwd) {
        this.wifipwd = wifipwd;
    }

    public String getWifissid() {
        return wifissid;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }
}
