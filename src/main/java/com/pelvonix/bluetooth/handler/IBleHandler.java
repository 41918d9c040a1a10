/*
 * Callback set for Bluetooth lifecycle events (opening, scanning, device discovery, bonding,
 * connecting, disconnecting, closing) and for received bytes.
 */
package com.pelvonix.bluetooth.handler;

import android.bluetooth.BluetoothDevice;

public interface IBleHandler {

    void onBoundIng();

    void onBounded();

    void onBoundFailed();

    void onConning();

    void onConned();

    void onDisconn();

    void onClosed();

    void opened();

    void startScan();

    void onFindDevice(BluetoothDevice device);

    void finishDiscovery();

    void onDataReceiver(byte[] bytes);

}
