/*
 * Declares a two-method contract for passing raw Bluetooth byte arrays out and in.
 */
package com.pelvonix.bluetooth;

public interface BluetoothConn {
    void sendData(byte[] data);

    void getData(byte[] data);
}
