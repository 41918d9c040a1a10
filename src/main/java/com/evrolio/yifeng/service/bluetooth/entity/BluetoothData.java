package com.evrolio.yifeng.service.bluetooth.entity;

/**
 * The car's Bluetooth device name and pairing pin.
 */
public class BluetoothData {
    private final String name;
    private final String pin;

    /**
     * Neither value is checked; both are stored as given.
     */
    public BluetoothData(String name, String pin) {
        this.name = name;
        this.pin = pin;
    }

    public String getName() {
        return name;
    }

    public String getPin() {
        return pin;
    }
}
