/*
 * Pairs each vehicle model constant with a protocol byte and converts bytes back through valueOf.
 * toChiness gives a Chinese display name for each model.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

public enum EnumVehicleType {
    LF_330EV((byte) 0x01),

    LF_620((byte) 0x02),

    LF_650EV1((byte) 0x03),

    LF_650EV2((byte) 0x04),

    LF_330EV3((byte) 0x05),

    LF_820EV((byte) 0x06),

    /**
     * valueOf has no case for 0x99. That byte, like every byte outside 1 to 6, returns UNKNOWN
     * through the initial default.
     */
    UNKNOWN((byte) 0x99);

    private byte value;

    EnumVehicleType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static EnumVehicleType valueOf(byte value) {
        EnumVehicleType type = UNKNOWN;
        switch (value) {
            case 1:
                type = LF_330EV;
                break;
            case 2:
                type = LF_620;
                break;
            case 3:
                type = LF_650EV1;
                break;
            case 4:
                type = LF_650EV2;
                break;
            case 5:
                type = LF_330EV3;
                break;
            case 6:
                type = LF_820EV;
                break;
        }
        return type;
    }

    /**
     * Each listed model gets a fixed display string, and UNKNOWN has no case, so it keeps the
     * initial 未知车型 text. The display strings do not always match the constant names; for example,
     * LF_330EV is shown with an EV2 suffix.
     */
    public String toChiness() {
        String result = "未知车型";
        switch (this) {
            case LF_330EV:
                result = "力帆330EV2";
                break;
            case LF_620:
                result = "力帆620";
                break;
            case LF_650EV1:
                result = "力帆650EV1";
                break;
            case LF_650EV2:
                result = "力帆650EV2";
                break;
            case LF_330EV3:
                result = "力帆330EV3";
                break;
            case LF_820EV:
                result = "力帆820EV";
                break;
        }
        return result;
    }
}
