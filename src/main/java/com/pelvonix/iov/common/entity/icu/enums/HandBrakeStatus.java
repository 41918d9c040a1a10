/*
 * Decodes the one-byte hand-brake field, 0x00 for pulled up and 0x01 for released. valueOf throws
 * a checked Exception on any other byte. The two toChiness methods return the same Chinese labels
 * and fall back to the unknown label, so a raw byte can be labelled without risking an exception.
 */
package com.pelvonix.iov.common.entity.icu.enums;

/**
 * 手刹状态
 */
public enum HandBrakeStatus {



    clasped((byte) 0x00),//拉起
    unclasped((byte) 0x01),//松开
    ;

    private byte value;
    private HandBrakeStatus(byte value){
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static HandBrakeStatus valueOf(byte value) throws Exception{
        HandBrakeStatus eps;

        switch (value){
            case 0x00:
                eps = HandBrakeStatus.clasped;
                break;
            case 0x01:
                eps = HandBrakeStatus.unclasped;
                break;
            default:
                throw new Exception("FireKeyPosition not match");
        }

        return eps;
    }


    public static String toChiness(byte value) {

        String stype = "未知";

        switch (value){

            case 0x00:
                stype = "拉起";
                break;
            case 0x01:
                stype = "松开";
                break;

            default:
                stype = "未知";
                break;

        }

        return stype;

    }

    /**
     * Switches on the stored byte; each of the two constants matches one of the two cases.
     */
    public String toChiness() {

        String stype = "未知";

        switch (value){

            case 0x00:
                stype = "拉起";
                break;
            case 0x01:
                stype = "松开";
                break;

            default:
                stype = "未知";
                break;

        }

        return stype;

    }
}
