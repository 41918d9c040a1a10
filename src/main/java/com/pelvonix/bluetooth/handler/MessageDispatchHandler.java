/*
 * Delivers Bluetooth status changes and received data to a single IBluetoothStatusChange listener
 * on this Handler's looper thread, and drops every message while no listener is set.
 */
package com.pelvonix.bluetooth.handler;

import android.os.Handler;
import android.os.Message;

import com.pelvonix.bluetooth.BluetoothStatus;
import com.pelvonix.bluetooth.enums.BLUETOOTH_STATE;

public class MessageDispatchHandler extends Handler {
    private final String TAG = "MessageDespatchHanlder";
    public static final int SIMPLE_MSESSAGE = 1;
    public static final int DATA = 2;
    public static final String RECEIVE_DATA = "receive_data";

    private IBluetoothStatusChange iBluetoothStatusChange;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (iBluetoothStatusChange == null) {
            return;
        }
        switch (msg.what) {
            case SIMPLE_MSESSAGE: {
                // arg1 must be a BLUETOOTH_STATE ordinal from 0 to 10 and obj must be non-null,
                // otherwise the array index or the toString call throws.
                BluetoothStatus bluetoothStatus = new BluetoothStatus(BLUETOOTH_STATE.values()[msg.arg1], msg.obj.toString());
                iBluetoothStatusChange.onBluetoothStatusChange(bluetoothStatus);
            }
            break;
            case DATA:
                // Expects the payload in the message's Bundle under RECEIVE_DATA; if that key is
                // missing, the listener gets null.
                iBluetoothStatusChange.onDataReceiver(msg.getData().getByteArray(RECEIVE_DATA));
                break;
        }
    }

    public void setiBluetoothStatusChange(IBluetoothStatusChange iBluetoothStatusChange) {
        this.iBluetoothStatusChange = iBluetoothStatusChange;
    }
}
