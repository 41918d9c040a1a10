/*
 * Forwards five Bluetooth broadcasts to one BluetoothService: adapter state, device found,
 * discovery finished, bond state change and ACL disconnect. getIntentFilter lists exactly the
 * actions onReceive handles, so the receiver should be registered with that filter; any other
 * action reaches the default branch and is ignored. The service is fixed at construction and
 * shared by every call.
 */
package com.evrolio.yifeng.service.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hands the adapter, discovery, bond and disconnect broadcasts on to its BluetoothService.
 */
public class BluetoothReceiver extends BroadcastReceiver {
    private final BluetoothService bluetoothService;

    public BluetoothReceiver(BluetoothService bluetoothService) {
        this.bluetoothService = bluetoothService;
    }

    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action is dropped here, because switching on a null string would
        // throw.
        if (action == null) {
            return;
        }
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                bluetoothService.onAdapterSateChange();
                break;
            case BluetoothDevice.ACTION_FOUND:
                // Only the found device is passed on; the extra is read from the broadcast and is
                // null if absent.
                bluetoothService.onDeviceFound((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                bluetoothService.onDeviceFoundFinish();
                break;
            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                bluetoothService.onDeviceBoundStateChange();
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                // An ACL disconnect of any device makes the service disconnect, since the device
                // extra is not checked.
                bluetoothService.disconnect();
                break;
            default:
                break;
        }
    }
}
