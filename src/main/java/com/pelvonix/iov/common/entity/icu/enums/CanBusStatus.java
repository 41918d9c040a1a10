/*
 * Converts the one-byte CAN bus state between its byte form and two constants: 0x00 for sleeping
 * and 0x01 for active. valueOf returns the constant, and the static toChiness returns a Chinese
 * label straight from the raw byte. Both throw a checked Exception on any other byte, so neither
 * ever returns null.
 */
package com.pelvonix.iov.common.entity.icu.enums;

/**
 * CAN总线状态
 */
public enum  CanBusStatus {



    slept((byte) 0x00),
    activated((byte) 0x01),
    ;

    private byte value;
    private CanBusStatus(byte value){
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CanBusStatus valueOf(byte value) throws Exception{
        CanBusStatus eps;

        switch (value){
            case 0x00:
                eps = CanBusStatus.slept;
                break;
            case 0x01:
                eps = CanBusStatus.activated;
                break;
            default:
                throw new Exception("FireKeyPosition not match");
        }

        return eps;
    }

    public static String toChiness(byte value) throws Exception{
        String eps;

        switch (value){
            case 0x00:
                eps = "CAN总线休眠";
                break;
            case 0x01:
                eps = "CAN总线工作";
                break;
            default:
                throw new Exception("FireKeyPosition not match");
        }

        return eps;
    }

}
