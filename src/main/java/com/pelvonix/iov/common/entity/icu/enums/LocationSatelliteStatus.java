/*
 * Decodes the one-byte satellite-fix field, 0x00 for no signal and 0x01 for signal. valueOf gives
 * the constant, and the static toChiness gives the Chinese label straight from the byte. Both
 * throw a checked Exception for any other byte, so labelling a raw field needs the same handling
 * as decoding it.
 */
package com.pelvonix.iov.common.entity.icu.enums;

/**
 * 定位卫星状态
 */
public enum LocationSatelliteStatus {


    offline((byte) 0x00),
    online((byte) 0x01);

    private byte value;
    private LocationSatelliteStatus(byte value){
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static LocationSatelliteStatus valueOf(byte value) throws Exception{
        LocationSatelliteStatus eps;

        switch (value){
            case 0x00:
                eps = LocationSatelliteStatus.offline;
                break;
            case 0x01:
                eps = LocationSatelliteStatus.online;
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
                eps = "无信号";
                break;
            case 0x01:
                eps = "有信号";
                break;
            default:
                throw new Exception("FireKeyPosition not match");
        }

        return eps;
    }

}
