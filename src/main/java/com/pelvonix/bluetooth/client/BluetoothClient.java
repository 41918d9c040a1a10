/*
 * Holds the single process-wide Bluetooth client, which turns service and broadcast callbacks into
 * state changes and status messages. getInstance builds it once, creating a MessageDispatchHandler
 * and registering a BleBroadcastReceiver that calls the iBlehandler callbacks, and ClientBuilder
 * then installs a BluetoothService. The usual flow is: opened() either connects to a bonded device
 * whose name matches the setting or starts a scan, onFindDevice stops the scan and bonds on a name
 * match, and onBounded connects. The callbacks share bluetoothState, isConnected and
 * targetBluetoothDevice and post each change to the dispatch handler. destroy() or exit() tears
 * everything down and clears the singleton, so the next getInstance builds a fresh client.
 */
package com.pelvonix.bluetooth.client;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pelvonix.bluetooth.broadcast.BleBroadcastReceiver;
import com.pelvonix.bluetooth.enums.BLUETOOTH_STATE;
import com.pelvonix.bluetooth.handler.IBleHandler;
import com.pelvonix.bluetooth.handler.IBluetoothStatusChange;
import com.pelvonix.bluetooth.handler.MessageDispatchHandler;
import com.pelvonix.bluetooth.manager.BluetoothSendManager;
import com.pelvonix.bluetooth.service.BluetoothService;
import com.pelvonix.bluetooth.setting.BluetoothSetting;
import com.pelvonix.bluetooth.util.FileUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 目前只能有一个实例的蓝牙,不能多个蓝牙实例连接不同设备
 */
public class BluetoothClient {
    /**
     * The shared instance; destroy() and exit() set it back to null.
     */
    private static BluetoothClient bluetoothClient;
    private final String TAG = "BluetoothClient";
    private BluetoothService bluetoothService;
    /**
     * Starts as classic with no name; ClientBuilder overwrites the type and name when it creates a
     * service.
     */
    private BluetoothSetting bluetoothSetting = new BluetoothSetting(BluetoothSetting.ConnType.CLASSIC);
    private BluetoothDevice targetBluetoothDevice;//目标要连接的设备,如果是null,则意味着要发现新设备
    /**
     * Changed by the callbacks below and by ClientBuilder through setBluetoothState.
     */
    private BLUETOOTH_STATE bluetoothState = BLUETOOTH_STATE.DISCONN;
    private Context context;
    private BluetoothSendManager sendManager;
    private MessageDispatchHandler messageDispatchHandler;
    private BleBroadcastReceiver bleBroadcastReceiver;
    /**
     * Tracked apart from bluetoothState: it is set true only in onConned and false in onDisconn
     * and onClosed, and opened() checks it.
     */
    private boolean isConnected = false;

    private BluetoothClient(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; later calls return the existing client and ignore
     * their argument.
     */
    static synchronized BluetoothClient getInstance(Context context) {
        if (bluetoothClient == null) {
            bluetoothClient = new BluetoothClient(context);
            bluetoothClient.messageDispatchHandler = new MessageDispatchHandler();
            // The receiver starts with no service; ClientBuilder.build hands it the service once
            // one exists.
            bluetoothClient.bleBroadcastReceiver = new BleBroadcastReceiver(null, bluetoothClient.iBlehandler);
            context.registerReceiver(bluetoothClient.bleBroadcastReceiver, BleBroadcastReceiver.getIntentFilter());
        }
        return bluetoothClient;
    }

    //IBleHandler处理函数
    private IBleHandler iBlehandler = new IBleHandler() {

        @Override
        public void startScan() {
            bluetoothState = BLUETOOTH_STATE.SCANING;
            sendSimpleMessage(BLUETOOTH_STATE.SCANING, "蓝牙查找中");
        }

        @Override
        public void onBoundFailed() {
            bluetoothState = BLUETOOTH_STATE.BOUND_FAILED;
            sendSimpleMessage(BLUETOOTH_STATE.BOUND_FAILED, "绑定失败");
        }

        @Override
        public void onBoundIng() {
            bluetoothState = BLUETOOTH_STATE.BOUNDING;
            sendSimpleMessage(BLUETOOTH_STATE.BOUNDING, "绑定蓝牙中");

        }

        @Override
        public void onBounded() {
            // If the link is already up, a late bond event neither moves the state back to BOUNDED
            // nor starts a second connection.
            if (bluetoothState != BLUETOOTH_STATE.CONNED) {
                bluetoothState = BLUETOOTH_STATE.BOUNDED;
                sendSimpleMessage(BLUETOOTH_STATE.BOUNDED, "蓝牙绑定成功");
                //连接设备
                if (targetBluetoothDevice != null) {
                    bluetoothService.conn(targetBluetoothDevice);
                }
            }
        }


        @Override
        public void onFindDevice(BluetoothDevice device) {
            // Posts a scanning message for every device found, but does not change bluetoothState.
            sendSimpleMessage(BLUETOOTH_STATE.SCANING, "蓝牙查找中");
            // Devices are matched by name, so unnamed ones are skipped; TextUtils.isEmpty treats a
            // null name as empty.
            if (!TextUtils.isEmpty(device.getName())) {
                if (bluetoothClient != null) {
                    String deviceName = device.getName();
                    Log.i(TAG, "onFindDevice device is " + deviceName);
                    // Exact, case-sensitive match against the configured name; a null setting
                    // never matches.
                    if (deviceName.equals(bluetoothClient.getBluetoothSetting().getName())) {
                        targetBluetoothDevice = device;
                        sendSimpleMessage(BLUETOOTH_STATE.FINDED, "查找到指定蓝牙设备");
                        // The scan is cancelled before bonding, and the bond result comes back
                        // through onBounded, which then connects.
                        bluetoothService.cancelScan(bluetoothSetting.getScanType());
                        bluetoothService.bound(targetBluetoothDevice);
                    }
                }

            }
        }

        @Override
        public void finishDiscovery() {
            bluetoothState = BLUETOOTH_STATE.SCAN_FINISH;
            sendSimpleMessage(BLUETOOTH_STATE.SCAN_FINISH, "未搜索到蓝牙");
        }

        @Override
        public void opened() {
            Log.i(TAG, "bluetoothState is " + bluetoothState);
            // Does nothing while scanning, connecting or connected, so a repeated open event
            // starts no second scan or connection.
            if (bluetoothState == BLUETOOTH_STATE.SCANING || bluetoothState == BLUETOOTH_STATE.CONNING || isConnected) {
                Log.e(TAG, "已连接蓝牙或正在扫描，请关闭蓝牙后再重试");
                return;
            }
            // Only classic mode checks bonded devices first; BLE always goes straight to scanning.
            if (getBluetoothSetting().getConnType() == BluetoothSetting.ConnType.CLASSIC) {//传统蓝牙
                Set<BluetoothDevice> bluetoothDeviceSet = bluetoothService.getBoundBluetoothDevices();
                if (bluetoothDeviceSet != null) {
                    for (BluetoothDevice bluetoothDevice : bluetoothDeviceSet) {
                        // The first bonded device with the configured name is connected; if none
                        // matches, control falls through to a scan.
                        if (getBluetoothSetting().getName() != null && getBluetoothSetting().getName().equals(bluetoothDevice.getName())) {
                            targetBluetoothDevice = bluetoothDevice;
                            bluetoothService.conn(bluetoothDevice);
                            return;
                        }
                    }
                }

            }
            bluetoothService.scan(bluetoothSetting.getScanType());
        }

        @Override
        public void onConning() {
            bluetoothState = BLUETOOTH_STATE.CONNING;
            sendSimpleMessage(BLUETOOTH_STATE.CONNING, "蓝牙连接中");
        }

        @Override
        public void onConned() {
            bluetoothState = BLUETOOTH_STATE.CONNED;
            setConnected(true);
            sendSimpleMessage(BLUETOOTH_STATE.CONNED, "蓝牙连接成功");
        }

        @Override
        public void onDisconn() {
            bluetoothState = BLUETOOTH_STATE.DISCONN;
            setConnected(false);
            // Clearing the target means the next bond event will not connect until a device is
            // found again.
            targetBluetoothDevice = null;
            sendSimpleMessage(BLUETOOTH_STATE.DISCONN, "蓝牙已断开");
        }

        @Override
        public void onDataReceiver(byte[] data) {
            if (messageDispatchHandler != null) {
                Message message = messageDispatchHandler.obtainMessage();
                message.what = MessageDispatchHandler.DATA;
                message.arg1 = BLUETOOTH_STATE.DISCONN.getNum();
                Bundle bundle = new Bundle();
                // Received bytes go under the "receive_data" key in a message whose what is DATA.
                bundle.putByteArray("receive_data", data);
                message.setData(bundle);
                messageDispatchHandler.sendMessage(message);
            }
        }

        @Override
        public void onClosed() {
            bluetoothState = BLUETOOTH_STATE.CLOSED;
            setConnected(false);
            // Same reset as onDisconn, so after closing, opened() starts again from the bonded
            // list or a scan.
            targetBluetoothDevice = null;
            sendSimpleMessage(BLUETOOTH_STATE.CLOSED, "蓝牙已关闭");
        }
    };

    /**
     * Returns false before ClientBuilder has installed a service or after teardown; otherwise the
     * outcome arrives later through the callbacks.
     */
    public boolean start() {
        if (bluetoothService != null) {
            bluetoothService.open();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Connects to the given device directly, skipping scan and bond. It returns false if no
     * connection type or service is set.
     */
    public boolean start(BluetoothDevice bluetoothDevice) {
        if (bluetoothClient.getBluetoothSetting().getConnType() != null && bluetoothService != null) {
            //如果蓝牙当前处于连接状态或者扫描状态，则断开
            switch (bluetoothState) {
                case SCANING: {
                    bluetoothService.cancelScan(bluetoothSetting.getScanType());
                }
                break;
                case CONNED:
                case CONNING: {
                    //如果已连接或正在连接同一设备，就返回
                    if (targetBluetoothDevice != null && bluetoothDevice.getAddress().equals(targetBluetoothDevice.getAddress
                            ())) {
                        // Same address as the current target: it re-posts the connected state and
                        // returns without reconnecting.
                        iBlehandler.onConned();
                        return true;
                    } else {
                        targetBluetoothDevice = bluetoothDevice;
                        // A different device: the current link is dropped before the new one is
                        // connected below.
                        bluetoothService.desConn();
                    }
                }
                break;
                default:
                    break;
            }
            targetBluetoothDevice = bluetoothDevice;
            // Copies the device name into the setting, so a later opened() finds this device again
            // by name; for a device named "X" the setting's name becomes "X".
            getBluetoothSetting().setName(bluetoothDevice.getName());
            bluetoothService.conn(bluetoothDevice);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Only asks the service to disconnect; state and flags change when onDisconn is called back.
     */
    public synchronized void disConn() {
        if (bluetoothService != null) {
            bluetoothService.desConn();
        }
    }

    /**
     * 关闭本实例的蓝牙,将断开当前连接
     */
    public void destroy() {
        bluetoothService.destroy();
        targetBluetoothDevice = null;
        // The receiver is unregistered here and also in exit(). Whichever runs first clears the
        // field, so the other one does not unregister the same receiver again.
        if (bleBroadcastReceiver != null) {
            context.unregisterReceiver(bleBroadcastReceiver);
            bleBroadcastReceiver = null;
        }
        bluetoothService = null;
        // With the static reference cleared, the next getInstance creates a new client and
        // registers a new receiver.
        bluetoothClient = null;
    }

    /**
     * Same teardown as destroy(), but it calls the service's exit() and allows the service to be
     * absent.
     */
    public void exit() {
        if (bluetoothService != null) {
            bluetoothService.exit();
        }
        targetBluetoothDevice = null;
        if (bleBroadcastReceiver != null) {
            context.unregisterReceiver(bleBroadcastReceiver);
            bleBroadcastReceiver = null;
        }
        bluetoothService = null;
        bluetoothClient = null;
    }

    /**
     * Posts a SIMPLE_MSESSAGE carrying the state number in arg1 and the text in obj; nothing is
     * sent when there is no handler.
     */
    private void sendSimpleMessage(BLUETOOTH_STATE bluetoothState, String content) {
        if (messageDispatchHandler != null) {
            Message message = messageDispatchHandler.obtainMessage();
            message.what = MessageDispatchHandler.SIMPLE_MSESSAGE;
            message.arg1 = bluetoothState.getNum();
            message.obj = content;
            messageDispatchHandler.sendMessage(message);
        }
    }

    /**
     * getInstance always creates the handler, so the listener is attached for any client obtained
     * there.
     */
    public void setBluetoothStatusChange(IBluetoothStatusChange bluetoothStatusChange) {
        if (messageDispatchHandler != null) {
            messageDispatchHandler.setiBluetoothStatusChange(bluetoothStatusChange);
        }
    }

    public BluetoothSetting getBluetoothSetting() {
        return bluetoothSetting;
    }

    /**
     * Needs an installed service; with none, the call throws NullPointerException.
     */
    public List<BluetoothDevice> getFindBluetoothDeviceList() {
        return bluetoothService.getBluetoothDevices();
    }

    public BluetoothDevice getNewFoundDevice() {
        return bluetoothService.getNewFoundDevice();
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        // Returns null until a service is installed and again after teardown.
        return bluetoothService != null ? bluetoothService.bluetoothAdapter : null;
    }

    void setTargetBluetoothDevice(BluetoothDevice targetBluetoothDevice) {
        this.targetBluetoothDevice = targetBluetoothDevice;
    }

    BluetoothService getBluetoothService() {
        return bluetoothService;
    }

    void setBluetoothService(BluetoothService bluetoothService) {
        this.bluetoothService = bluetoothService;
    }

    void setBluetoothState(BLUETOOTH_STATE bluetoothState) {
        this.bluetoothState = bluetoothState;
    }

    BLUETOOTH_STATE getBluetoothState() {
        return bluetoothState;
    }

    BleBroadcastReceiver getBleBroadcastReceiver() {
        return bleBroadcastReceiver;
    }

    IBleHandler getiBlehandler() {
        return iBlehandler;
    }

    /**
     * The send manager is made on the first call and keeps the service current at that moment.
     */
    public boolean sendCmd(byte[] cmd) {
        if (sendManager == null) {
            sendManager = new BluetoothSendManager(getBluetoothService());
        }
        return sendManager.send(cmd);
    }

    /**
     * Both scan calls use the scan type stored in the setting, which ClientBuilder may have
     * changed.
     */
    public boolean isScanNow() {
        return bluetoothService.isScanNow(bluetoothSetting.getScanType());
    }

    public void cancelScan() {
        bluetoothService.cancelScan(bluetoothSetting.getScanType());

    }

    public void enableWriteLog(boolean isWrite) {
        FileUtil.getInstance().setWriteLog(isWrite);
    }

    public void setBleScanTime(int time) {
        bluetoothService.setBleScanTime(time);
    }
}
