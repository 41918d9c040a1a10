/*
 * Listener that MessageDispatchHandler calls on its looper thread with state changes and received
 * bytes.
 */
package com.pelvonix.bluetooth.handler;

import com.pelvonix.bluetooth.BluetoothStatus;

public interface IBluetoothStatusChange {
    void onBluetoothStatusChange(BluetoothStatus bluetoothStatus);

    void onDataReceiver(byte[] data);
}
