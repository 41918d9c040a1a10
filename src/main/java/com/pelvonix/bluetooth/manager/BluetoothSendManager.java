/*
 * Sends raw bytes over whatever connection the BluetoothService currently holds, looked up again
 * on each call.
 */
package com.pelvonix.bluetooth.manager;

import com.pelvonix.bluetooth.BluetoothConn;
import com.pelvonix.bluetooth.service.BluetoothService;

public class BluetoothSendManager<T> {
    private BluetoothService bluetoothService;
    private final String TAG = getClass().getSimpleName();

    public BluetoothSendManager(BluetoothService bluetoothService) {
        this.bluetoothService = bluetoothService;
    }


    /**
     * Returns false only when getConn() is null; true means sendData was called, not that the
     * bytes arrived.
     */
    public boolean send(byte[] bytes) {
        boolean boo = false;
        BluetoothConn conn = bluetoothService.getConn();
        if (conn != null) {
            conn.sendData(bytes);
            boo = true;
        }
        return boo;
    }
}
