/*
 * Tracks whether a USB barcode scanner is attached, meaning any device whose manufacturer name
 * starts with "Barcode". The constructor registers USBReciver for attach and detach broadcasts,
 * and each one reruns checkDivce over the full device list. The owner must call unregisterReceiver
 * to drop that registration. The last result is kept in hasDevice and the matched device in
 * mUsbDevice.
 */
package com.evrolio.yifeng.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.Collection;
import java.util.Map;

/**
 * 识别usb扫描头
 */
public class ScanDeviceService {
    Context context;
    USBReciver mUSBReciver = new USBReciver();
    UsbDevice mUsbDevice;
    String deviceManufacturerName = "Barcode";

    private boolean hasDevice = false;

    public ScanDeviceService(Context context) {
        this.context = context;
        IntentFilter intentFilter =  new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(mUSBReciver,intentFilter);
    }

    /**
     * Returns true and stores the first matching device. Returns false without updating hasDevice
     * when the manager gives no device map.
     */
    public boolean checkDivce() {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        Map<String, UsbDevice> usbDeviceMap = usbManager.getDeviceList();
        if( usbDeviceMap != null){
            boolean found = false;
            Collection<UsbDevice> usbDevices = usbDeviceMap.values();
            for (UsbDevice p : usbDevices) {
                // getManufacturerName needs API 21, so on older systems each listed device reports
                // code 100 to the listener (if one is set) and is skipped, leaving the result
                // false.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    if(scanDviceListener != null){
                        scanDviceListener.onError(100,"操作系统版本太低");
                    }
                    continue;
                }
                String manufacturerName = p.getManufacturerName();
                if(manufacturerName != null && manufacturerName.startsWith(deviceManufacturerName)){
                    mUsbDevice = p;
                    found = true;
                    break;
                }
            }
            hasDevice = found;
            return hasDevice;
        }
        return false;
    }

    public class USBReciver extends BroadcastReceiver{

        @Override
        /**
         * 接收系统推送的广播
         * ACTION_USB_DEVICE_ATTACHED - 有USB设备插入
         * ACTION_USB_DEVICE_DETACHED - 有USB设备移除
         */
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // Both actions rescan every device instead of reading the intent's device, so after a
            // detach hasDevice becomes false once no matching device remains.
            switch (action){
                case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                    checkDivce();
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    checkDivce();
                    break;
                default: break;
            }

        }
    }

    public void unregisterReceiver(){
        context.unregisterReceiver(mUSBReciver);
    }

    ScanDviceListener scanDviceListener;

    public ScanDviceListener getScanDviceListener() {
        return scanDviceListener;
    }

    public void setScanDviceListener(ScanDviceListener scanDviceListener) {
        this.scanDviceListener = scanDviceListener;
    }

    public interface ScanDviceListener {
        public void onError(int code, String msg);
    }
}
