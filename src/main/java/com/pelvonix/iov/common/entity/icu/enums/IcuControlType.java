/*
 * Maps the ICU control sub-command byte, 0x00 for register and 0x01 for reboot, to constants.
 * valueOf returns unknown for any other byte, including unknown's own 0xff (stored as -1). So it
 * never throws, and every constant round-trips through getValue.
 */
package com.pelvonix.iov.common.entity.icu.enums;

public enum IcuControlType {
    register((byte) 0x00),
    reboot((byte) 0x01),
    unknown((byte) 0xff),;
    private byte value;

    private IcuControlType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static IcuControlType valueOf(byte value) {
        IcuControlType icuSpeedLimitControl = IcuControlType.unknown;

        switch (value) {
            case 0x00:
                icuSpeedLimitControl = IcuControlType.register;
                break;
            case 0x01:
                icuSpeedLimitControl = IcuControlType.reboot;
                break;
            default:
                icuSpeedLimitControl = IcuControlType.unknown;
                break;
        }
        return icuSpeedLimitControl;
    }

}
