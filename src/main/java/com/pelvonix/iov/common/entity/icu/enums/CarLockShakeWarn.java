/*
 * Decodes the one-byte lock-vibration alarm flag, where 0x00 means no alarm and 0x01 means an
 * alarm. valueOf returns the matching constant, and the static toChiness labels the raw byte
 * without building a constant. Either call throws a checked Exception for any other byte, such as
 * 0x02.
 */
package com.pelvonix.iov.common.entity.icu.enums;

/**
 * 车锁震动告警设置
 */
public enum CarLockShakeWarn {



    unwarn((byte) 0x00),//无告警
    warn((byte) 0x01),//有告警
    ;

    private byte value;
    private CarLockShakeWarn(byte value){
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CarLockShakeWarn valueOf(byte value) throws Exception{
        CarLockShakeWarn eps;

        switch (value){
            case 0x00:
                eps = CarLockShakeWarn.unwarn;
                break;
            case 0x01:
                eps = CarLockShakeWarn.warn;
                break;
            default:
                throw new Exception("FireKeyPosition not match");
        }

        return eps;
    }

    /**
     * Works on the byte rather than on a constant, so a field read from a message can be labelled
     * without first calling valueOf.
     */
    public static String toChiness(byte value) throws Exception{
        String eps;

        switch (value){
            case 0x00:
                eps = "无告警";
                break;
            case 0x01:
                eps = "有告警";
                break;
            default:
                throw new Exception("FireKeyPosition not match");
        }

        return eps;
    }

}
