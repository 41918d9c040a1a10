/*
 * Configures and returns the shared BluetoothClient. build() applies the scan type, then either
 * keeps the installed service, updating only the name, or, when the connection type changes, stops
 * the current scan or link and drops the service. A new ClassicBluetoothService or BleService is
 * then created and passed to the broadcast receiver.
 */
package com.pelvonix.bluetooth.client;

import android.content.Context;

import com.pelvonix.bluetooth.enums.BLUETOOTH_STATE;
import com.pelvonix.bluetooth.service.BleService;
import com.pelvonix.bluetooth.service.ClassicBluetoothService;
import com.pelvonix.bluetooth.setting.BluetoothSetting;

public class ClientBuilder {
    /**
     * A field left null means "not given", and build() leaves that part of the setting as it is.
     */
    Context context;
    BluetoothSetting.ConnType type;
    BluetoothSetting.ScanType scanType;
    String name;
    private final String TAG = "ClientBuilder";
    public ClientBuilder(Context context) {
        this.context = context;
    }

    public ClientBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ClientBuilder setType(BluetoothSetting.ConnType type) {
        this.type = type;
        return this;
    }

    public ClientBuilder setScanType(BluetoothSetting.ScanType scanType) {
        this.scanType = scanType;
        return this;
    }

    /**
     * Returns null if no context was given.
     */
    public BluetoothClient build() {
        if (context != null) {
            BluetoothClient client = BluetoothClient.getInstance(context);
            BluetoothSetting bluetoothSetting = client.getBluetoothSetting();
            if (scanType != null) {
                bluetoothSetting.setScanType(scanType);
            }
            if (client.getBluetoothService() != null) {
                //如果连接类型改变，要切换蓝牙服务
                if (type != null && !type.equals(bluetoothSetting.getConnType())) {
                    switch (client.getBluetoothState()) {
                        case SCANING: {
                            client.cancelScan();
                        }
                        break;
                        case CONNED: {
                            client.getBluetoothService().desConn();
                        }
                        break;
                        default:
                            break;
                    }
                    // Resetting to OPEN means opened() is no longer blocked by an old scanning or
                    // connecting state.
                    client.setBluetoothState(BLUETOOTH_STATE.OPEN);
                    client.setBluetoothService(null);
                } else {
                    // A new name clears the target and state, so the next open looks up or scans
                    // for the new device.
                    if (name != null && !name.equals(bluetoothSetting.getName())) {
                        //蓝牙名改变时，重置目标设备和状态
                        bluetoothSetting.setName(name);
                        client.setTargetBluetoothDevice(null);
                        client.setBluetoothState(BLUETOOTH_STATE.OPEN);
                    }
                    return client;
                }
            }
            // Runs on the first build or after a type change; type must be set here, because a
            // null type makes the switch throw NullPointerException.
            createBluetoothService(context, client, type);
            // The receiver was registered in getInstance with no service, so it is pointed at the
            // new one here.
            client.getBleBroadcastReceiver().setBluetoothService(client.getBluetoothService());
            return client;
        }
        return null;
    }

    private void createBluetoothService(Context context, BluetoothClient client, BluetoothSetting.ConnType type) {
        switch (type) {
            case CLASSIC:
                client.setBluetoothService(new ClassicBluetoothService(context, client.getiBlehandler()));
                client.getBluetoothSetting().setConnType(BluetoothSetting.ConnType.CLASSIC);
                // The builder's name replaces the setting's name, even when it is null.
                client.getBluetoothSetting().setName(name);
                break;
            case BLE:
                client.setBluetoothService(new BleService(context, client.getiBlehandler()));
                client.getBluetoothSetting().setConnType(BluetoothSetting.ConnType.BLE);
                client.getBluetoothSetting().setName(name);
                break;
            default:
                break;
        }
    }
}
