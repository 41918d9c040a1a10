package com.pelvonix.bluetooth.manager;

import com.pelvonix.bluetooth.service.BluetoothService;

public class BluetoothSendManager<T> {
    private BluetoothService bluetoothService;
    private final String TAG = getClass().getSimpleName();

    public BluetoothSendManager(BluetoothService bluetoothService) {
        this.bluetoothService = bluetoothService;
    }


    /**
     * Returns false only when no connection exists; true means the bytes were handed to the
     * connection, not that they arrived.
     */
    public boolean send(byte[] bytes) {
        boolean boo = false;
        if (bluetoothService.getConn() != null) {
            bluetoothService.getConn().sendData(bytes);
            boo = true;
        }
        return boo;
    }
}
