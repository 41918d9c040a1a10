/*
 * Pairs each battery flag constant with its protocol byte, and converts bytes back to constants
 * through valueOf(byte).
 */
package com.evrolio.yifeng.service.bluetooth.entity;

public enum EnumBatteryUpDownFlag {
    /**
     * 放电
     */
    DOWN_BATTERY((byte) 0x01),

    /**
     * 充电
     */
    UP_BATTERY((byte) 0x02),

    /**
     * 其他
     */
    UNKNOWN((byte) 0xFF);

    private byte value;

    EnumBatteryUpDownFlag(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return this.value;
    }

    /**
     * Overloads the enum's built-in valueOf(String). Any byte other than 0x01 or 0x02, 0xFF
     * included, returns the UNKNOWN default.
     */
    public static EnumBatteryUpDownFlag valueOf(byte value) {
        EnumBatteryUpDownFlag status = UNKNOWN;
        switch (value) {
            case 0x01:
                status = DOWN_BATTERY;
                break;
            case 0x02:
                status = UP_BATTERY;
                break;
        }
        return status;
    }
}
