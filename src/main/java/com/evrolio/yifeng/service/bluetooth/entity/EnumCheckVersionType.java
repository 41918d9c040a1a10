/*
 * Pairs each board choice with its protocol byte. BluetoothCheckVersionRequest writes getValue at
 * offset 50, and BluetoothCheckVersionResponse reads a byte back through valueOf.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

public enum EnumCheckVersionType {

    /**
     * 主板
     */
    MASTER_BOARD((byte) 0x01),

    /**
     * 从板
     */
    SERVANT_BOARD((byte) 0x02),

    /**
     * 全部
     */
    CHECK_ALL((byte) 0x03),

    /**
     * 未知
     */
    UNKNOWN((byte) 0xFF);

    private byte value;

    EnumCheckVersionType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return this.value;
    }

    /**
     * Bytes 0x01 to 0x03 map to their own constants. Any other byte, 0xFF included, returns
     * UNKNOWN instead of throwing.
     */
    public static EnumCheckVersionType valueOf(byte value) {
        EnumCheckVersionType type = UNKNOWN;
        switch (value) {
            case 0x01:
                type = MASTER_BOARD;
                break;
            case 0x02:
                type = SERVANT_BOARD;
                break;
            case 0x03:
                type = CHECK_ALL;
                break;
        }
        return type;
    }
}
