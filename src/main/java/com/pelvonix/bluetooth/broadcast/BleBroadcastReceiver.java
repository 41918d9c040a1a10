/*
 * Turns system Bluetooth broadcasts into calls on a BluetoothService and an IBleHandler.
 * getIntentFilter supplies the six actions to register this receiver for, and onReceive routes
 * each one: discovery results and bond changes go to the service, adapter power-off and ACL
 * disconnects go to the handler, and adapter power-on goes to the service. An ACL disconnect also
 * sets the static BleService.currentConnectState, which other code shares. ACL-connected
 * broadcasts pass the filter but reach the default branch and do nothing. The service can be
 * swapped after construction through setBluetoothService.
 */
package com.pelvonix.bluetooth.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.pelvonix.bluetooth.handler.IBleHandler;
import com.pelvonix.bluetooth.service.BleService;
import com.pelvonix.bluetooth.service.BluetoothService;
import com.pelvonix.bluetooth.util.FileUtil;

public class BleBroadcastReceiver extends BroadcastReceiver{
    private final String TAG = "BleBroadcastReceiver";
    private IBleHandler iBleHandler;
    BluetoothService bluetoothService;

    public BleBroadcastReceiver(BluetoothService bluetoothService,IBleHandler iBleHandler) {
        this.iBleHandler = iBleHandler;
        this.bluetoothService = bluetoothService;
    }

    /**
     * Static so the filter can be built and registered without an instance in hand.
     */
    public static IntentFilter getIntentFilter(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        return intentFilter;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Until both collaborators are set, every broadcast is dropped without any call; a null
        // action is dropped the same way.
        if (bluetoothService == null || iBleHandler == null || action == null) {
            return;
        }
        switch (action) {
            case BluetoothDevice.ACTION_FOUND:
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                bluetoothService.findDevice(bluetoothDevice);
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                bluetoothService.finishDiscovery();
                break;
            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Maps the three bond states one to one: BOND_BONDED to onBounded, BOND_NONE to
                // onBoundFailed, BOND_BONDING to onBoundIng; any other value falls through and
                // nothing is called.
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    bluetoothService.onBounded();
                } else if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    bluetoothService.onBoundFailed();
                } else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
                    bluetoothService.onBoundIng();
                }
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // The default of -1 matches neither STATE_ON nor STATE_OFF, so a missing extra is
                // ignored, as are the intermediate turning-on and turning-off states.
                int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (status == BluetoothAdapter.STATE_ON) {
                    bluetoothService.opened();
                } else if (status == BluetoothAdapter.STATE_OFF) {
                    // Power-off is reported straight to the handler rather than through the
                    // service, unlike power-on.
                    iBleHandler.onClosed();
                }
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                FileUtil.getInstance().writeFile("接收到ACL断开广播");
                // The shared state is set to 1 before the handler runs, so the handler already
                // sees the updated value when onDisconn reads it.
                BleService.currentConnectState = 1;
                iBleHandler.onDisconn();
                break;
            default:
                break;
        }
    }

    /**
     * Passing null here makes the guard in onReceive ignore every later broadcast.
     */
    public void setBluetoothService(BluetoothService bluetoothService) {
        this.bluetoothService = bluetoothService;
    }
}
