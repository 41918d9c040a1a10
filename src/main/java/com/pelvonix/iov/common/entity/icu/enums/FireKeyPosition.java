/*
 * Decodes the one-byte ignition key position into unlock (0x00) and lock (0x01). valueOf throws a
 * checked Exception for any other byte, whereas both toChiness forms return the unknown label
 * instead.
 */
package com.pelvonix.iov.common.entity.icu.enums;

/**
 * 点火钥匙位置
 */
public enum FireKeyPosition {


    unlock((byte) 0x00),
    lock((byte) 0x01);

    private byte value;

    private FireKeyPosition(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static FireKeyPosition valueOf(byte value) throws Exception {
        FireKeyPosition eps;

        switch (value) {
            case 0x00:
                eps = FireKeyPosition.unlock;
                break;
            case 0x01:
                eps = FireKeyPosition.lock;
                break;
            default:
                throw new Exception("FireKeyPosition not match");
        }

        return eps;
    }

    /**
     * Returns the Latin labels unLock and lock, whereas the static form returns Chinese labels for
     * the same codes, so the two give different text for one constant.
     */
    public String toChiness() {

        String stype = "未知";

        switch (value) {

            case 0x00:
                stype = "unLock";
                break;
            case 0x01:
                stype = "lock";
                break;

            default:
                stype = "未知";
                break;

        }

        return stype;

    }

    /**
     * For an unlisted byte such as 0x05 this returns the unknown label, where valueOf would throw.
     */
    public static String toChiness(byte value) {

        String stype = "未知";

        switch (value) {

            case 0x00:
                stype = "解锁";
                break;
            case 0x01:
                stype = "锁定";
                break;

            default:
                stype = "未知";
                break;

        }

        return stype;

    }
}
