/*
 * Event whose payload is one of four Bluetooth states from the nested enum.
 */
package com.evrolio.yifeng.eventbus;

public class BluetoothEventBus extends BaseEvent<BluetoothEventBus.BluetoothEvent> {
    public enum BluetoothEvent
    {
        SCANING,
        NO_FOUND,
        CONNED,
        DISCONNED
    }
}
