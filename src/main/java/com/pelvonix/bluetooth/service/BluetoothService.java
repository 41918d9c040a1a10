/*
 * Wraps the default Bluetooth adapter for turning it on, scanning for devices and keeping the
 * devices found in the current scan, and forwards each event to the IBleHandler. A classic scan
 * uses adapter discovery; a BLE scan runs the LE scanner and is stopped after bleScanTime by a
 * main-thread timeout, which then reports finishDiscovery. Bonding, connecting and teardown are
 * left to subclasses, which also set bluetoothConn.
 */
package com.pelvonix.bluetooth.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.pelvonix.bluetooth.BluetoothConn;
import com.pelvonix.bluetooth.handler.IBleHandler;
import com.pelvonix.bluetooth.setting.BluetoothSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Adapter, scanning and found devices shared by the classic and BLE services; adapter and bond
 * events are handed on to the IBleHandler. Subclasses bond, connect and set bluetoothConn.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class BluetoothService {
    protected Context context;
    protected IBleHandler iBleHandler;
    /**
     * The methods here call it directly, so they need a device that has a Bluetooth adapter;
     * getDefaultAdapter returns null otherwise.
     */
    public BluetoothAdapter bluetoothAdapter;
    protected BluetoothConn bluetoothConn;

    /**
     * Devices of the current scan, without repeats; cleared when a new scan starts.
     */
    private final List<BluetoothDevice> bluetoothDevices = new ArrayList<>();
    private BluetoothDevice newFoundDevice;
    /**
     * In milliseconds; read when a BLE scan starts, so a change applies from the next scan.
     */
    private int bleScanTime = 10 * 1000;
    private boolean bleScanning;
    /**
     * Bound to the main looper, so the scan timeout runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable bleScanTimeout = new Runnable() {
        @Override
        public void run() {
            cancelBleScan();
            finishDiscovery();
        }
    };
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            findDevice(result.getDevice());
        }
    };

    public BluetoothService(Context context, IBleHandler iBleHandler) {
        this.context = context;
        this.iBleHandler = iBleHandler;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BluetoothConn getConn() {
        return bluetoothConn;
    }

    /**
     * Reports opened at once when the adapter is on; otherwise turns it on and the state broadcast
     * reports it.
     */
    public void open() {
        if (bluetoothAdapter.isEnabled()) {
            opened();
        } else {
            bluetoothAdapter.enable();
        }
    }

    /**
     * Classic discovery ends with the adapter's broadcast; a BLE scan ends after the scan time.
     */
    public void scan(BluetoothSetting.ScanType scanType) {
        // Cleared before the handler hears startScan, so it sees only devices of this scan.
        bluetoothDevices.clear();
        newFoundDevice = null;
        iBleHandler.startScan();
        if (scanType == BluetoothSetting.ScanType.BLE) {
            BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
            // The LE scanner is null while the adapter is off, and the scan is then reported as
            // finished at once.
            if (scanner == null) {
                finishDiscovery();
                return;
            }
            bleScanning = true;
            scanner.startScan(scanCallback);
            handler.postDelayed(bleScanTimeout, bleScanTime);
        } else {
            bluetoothAdapter.startDiscovery();
        }
    }

    public void cancelScan(BluetoothSetting.ScanType scanType) {
        if (scanType == BluetoothSetting.ScanType.BLE) {
            // Stopping a BLE scan by hand also drops its timeout, so finishDiscovery is not
            // reported for that scan.
            cancelBleScan();
        } else {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    public boolean isScanNow(BluetoothSetting.ScanType scanType) {
        return scanType == BluetoothSetting.ScanType.BLE ? bleScanning : bluetoothAdapter.isDiscovering();
    }

    public void setBleScanTime(int bleScanTime) {
        this.bleScanTime = bleScanTime;
    }

    void cancelBleScan() {
        // The timeout is removed first, so a cancel before it fires keeps it from reporting
        // finishDiscovery; the flag check makes repeated calls do nothing more.
        handler.removeCallbacks(bleScanTimeout);
        if (bleScanning) {
            bleScanning = false;
            BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        }
    }

    public Set<BluetoothDevice> getBoundBluetoothDevices() {
        return bluetoothAdapter.getBondedDevices();
    }

    public List<BluetoothDevice> getBluetoothDevices() {
        // The live list, which the next scan empties.
        return bluetoothDevices;
    }

    public BluetoothDevice getNewFoundDevice() {
        return newFoundDevice;
    }

    public void findDevice(BluetoothDevice device) {
        // BluetoothDevice equality is by address, so a device seen again is stored once but is
        // reported to the handler each time.
        if (!bluetoothDevices.contains(device)) {
            bluetoothDevices.add(device);
        }
        newFoundDevice = device;
        iBleHandler.onFindDevice(device);
    }

    public void finishDiscovery() {
        iBleHandler.finishDiscovery();
    }

    public void onBounded() {
        iBleHandler.onBounded();
    }

    public void onBoundFailed() {
        iBleHandler.onBoundFailed();
    }

    public void onBoundIng() {
        iBleHandler.onBoundIng();
    }

    public void opened() {
        iBleHandler.opened();
    }

    public abstract void bound(BluetoothDevice device);

    public abstract void conn(BluetoothDevice device);

    public abstract void desConn();

    public abstract void destroy();

    public abstract void exit();
}
