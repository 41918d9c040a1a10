/*
 * Pairs a BLUETOOTH_STATE code with a text description; both are set only in the constructor and
 * read back through getters, with no setters.
 */
package com.pelvonix.bluetooth;

import com.pelvonix.bluetooth.enums.BLUETOOTH_STATE;

public class BluetoothStatus {
    BLUETOOTH_STATE code;
    String bluetoothStatusInfo;
    public BluetoothStatus(BLUETOOTH_STATE code,String Info){
        this.code=code;
        this.bluetoothStatusInfo=Info;
    }

    public BLUETOOTH_STATE getCode() {
        return code;
    }

    public String getBluetoothStatusInfo() {
        return bluetoothStatusInfo;
    }
}
