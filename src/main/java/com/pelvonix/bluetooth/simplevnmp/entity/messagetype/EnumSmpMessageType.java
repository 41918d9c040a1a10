/*
 * Names each one-byte Type code of the battery-management protocol and converts between code and
 * constant: the constructor stores the byte, getValue returns it for encoding, and valueOf(byte)
 * decodes a received byte. Codes 0x01 to 0x1C each map to exactly one constant, and any other byte
 * decodes to UNKNOWN, so valueOf(c.getValue()) returns c for every constant, UNKNOWN included.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.messagetype;

/**
 * 电池管理协议Type字段定义
 */
public enum EnumSmpMessageType {
    VCONTROL_REQ((byte) 0x01),
    VCONTROL_RSP((byte) 0x02),
    VSTATUS_REQ((byte) 0x03),
    VSTATUS_RSP((byte) 0x04),
    VGPS_REQ((byte) 0x05),
    VGPS_RSP((byte) 0x06),
    VCAN_REQ((byte) 0x07),
    VCAN_RSP((byte) 0x08),
    VCLEAR_REQ((byte) 0x09),
    VCLEAR_RSP((byte) 0x0A),
    VRESET_REQ((byte) 0x0B),
    VRESET_RSP((byte) 0x0C),
    BATTERY_UP_DOWN_CMD((byte) 0x0D),
    BATTERY_UP_DOWN_RSP((byte) 0x0E),
    BMS_STATUS_CMD((byte) 0x0F),
    BMS_STATUS_RSP((byte) 0x10),
    BMS_VERSION_CMD((byte) 0x11),
    BMS_VERSION_RSP((byte) 0x12),
    ICUINFO((byte) 0x13),
    ICU_INFO_RSP((byte) 0x14),
    ICUACTIV((byte) 0x15),
    ICUUNACTIV((byte) 0x16),
    ICU_ACTIV_RSP((byte) 0x17),
    ICU_CHECK_REQ((byte) 0x18),
    ICU_CHECK_RSP((byte) 0x19),
    ICUVERSION((byte) 0x1A),
    ICU_VERSION_RSP((byte) 0x1B),
    VALARM_RSP((byte) 0x1C),
    UNKNOWN((byte) 0xFF);

    /**
     * Wire byte for this constant, fixed at construction and read through getValue.
     */
    private byte value;

    private EnumSmpMessageType(byte pValue) {
        value = pValue;
    }

    /**
     * Overloads the enum's built-in valueOf(String) with a byte lookup; for example 0x10 gives
     * BMS_STATUS_RSP and 0x1D gives UNKNOWN.
     */
    public static EnumSmpMessageType valueOf(byte pValue) {
        switch (pValue) {
            case 0x01:
                return VCONTROL_REQ;
            case 0x02:
                return VCONTROL_RSP;
            case 0x03:
                return VSTATUS_REQ;
            case 0x04:
                return VSTATUS_RSP;
            case 0x05:
                return VGPS_REQ;
            case 0x06:
                return VGPS_RSP;
            case 0x07:
                return VCAN_REQ;
            case 0x08:
                return VCAN_RSP;
            case 0x09:
                return VCLEAR_REQ;
            case 0x0A:
                return VCLEAR_RSP;
            case 0x0B:
                return VRESET_REQ;
            case 0x0C:
                return VRESET_RSP;
            case 0x0D:
                return BATTERY_UP_DOWN_CMD;
            case 0x0E:
                return BATTERY_UP_DOWN_RSP;
            case 0x0F:
                return BMS_STATUS_CMD;
            case 0x10:
                return BMS_STATUS_RSP;
            case 0x11:
                return BMS_VERSION_CMD;
            case 0x12:
                return BMS_VERSION_RSP;
            case 0x13:
                return ICUINFO;
            case 0x14:
                return ICU_INFO_RSP;
            case 0x15:
                return ICUACTIV;
            case 0x16:
                return ICUUNACTIV;
            case 0x17:
                return ICU_ACTIV_RSP;
            case 0x18:
                return ICU_CHECK_REQ;
            case 0x19:
                return ICU_CHECK_RSP;
            case 0x1A:
                return ICUVERSION;
            case 0x1B:
                return ICU_VERSION_RSP;
            case 0x1C:
                return VALARM_RSP;
            // Catches 0x00, 0x1D to 0x7F and every negative byte; 0x80 to 0xFF arrive as negative
            // Java bytes, so 0xFF (-1) lands here as well.
            default:
                return UNKNOWN;
        }
    }

    public String toChiness() {
        return "";
    }

    /**
     * Returns the signed Java byte, so UNKNOWN gives -1; mask with 0xFF when an unsigned number is
     * needed.
     */
    public byte getValue() {
        return this.value;
    }
}
