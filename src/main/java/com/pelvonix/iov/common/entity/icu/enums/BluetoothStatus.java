/*
 * Maps the one-byte Bluetooth state code in device messages to four constants and back. getValue
 * gives the code for encoding. valueOf(byte) decodes it and throws a checked Exception for any
 * byte outside 0x00 to 0x03, so callers must catch or declare it; for example, valueOf((byte) 3)
 * returns connected.
 */
package com.pelvonix.iov.common.entity.icu.enums;

/**
 * 蓝牙状态
 */
public enum BluetoothStatus {



    poweroff((byte) 0x00),
    ready((byte) 0x01),
    paired((byte) 0x02),
    connected((byte) 0x03),
    ;

    private byte value;
    private BluetoothStatus(byte value){
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static BluetoothStatus valueOf(byte value) throws Exception{
        BluetoothStatus eps;

        switch (value){
            case 0x00:
                eps = BluetoothStatus.poweroff;
                break;
            case 0x01:
                eps = BluetoothStatus.ready;
                break;
            case 0x02:
                eps = BluetoothStatus.paired;
                break;
            case 0x03:
                eps = BluetoothStatus.connected;
                break;
            default:
                throw new Exception("FireKeyPosition not match");
        }

        return eps;
    }

}
