/*
 * Names the vehicle subsystems reachable by K-line diagnosis, by the one-byte codes in the block
 * comment, and gives each a Chinese name. valueOf decodes a byte and leaves unknown for any code
 * not listed. toChinese names the constant itself, so decoding and then naming never throws.
 */
package com.pelvonix.iov.common.entity.icu.enums;

public enum KlineCmdType {

    unknown((byte) 0xff),

    /*发动机管理系统  ENGINESYS = 0x11,
    变速器/混合动力 CVT = 0x18,
    防抱死系统 ABSSYS = 0x28,
    电动助力转向系统  EPS = 0x31,
    车身控制系统  CARCONTROLSYS = 0x40,
    安全气囊系统  SAFEAIRSYS = 0x58,
    防盗系统  SECURITYSYS = 0xC1,*/
    ENGINESYS((byte) 0x11),
    CVT((byte) 0x18),
    ABSSYS((byte) 0x28),
    EPS((byte) 0x31),
    CARCONTROLSYS((byte) 0x40),
    SAFEAIRSYS((byte) 0x58),
    SECURITYSYS((byte) 0xC1);


    byte value;

    KlineCmdType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static KlineCmdType valueOf(byte value) {
        KlineCmdType klineCmdType = KlineCmdType.unknown;
        switch (value) {
            case 0x11:
                klineCmdType = KlineCmdType.ENGINESYS;
                break;
            case 0x18:
                klineCmdType = KlineCmdType.CVT;
                break;
            case 0x28:
                klineCmdType = KlineCmdType.ABSSYS;
                break;
            case 0x31:
                klineCmdType = KlineCmdType.EPS;
                break;
            case 0x40:
                klineCmdType = KlineCmdType.CARCONTROLSYS;
                break;
            case 0x58:

                klineCmdType = KlineCmdType.SAFEAIRSYS;
                break;
            // 0xC1 is 193, above the byte maximum of 127, so the label needs this cast. It yields
            // -63, the same value SECURITYSYS stores through its own cast.
            case (byte) 0xC1:
                klineCmdType = KlineCmdType.SECURITYSYS;
                break;
            // The empty default leaves klineCmdType at its initial unknown, which is how unlisted
            // bytes such as 0x12 end up as unknown.
            default:
        }
        return klineCmdType;
    }

    public String toChinese() {
        String chinese = "未知状态";

        // Switches on the constant, so only unknown reaches default.
        switch (this) {
            case ENGINESYS:
                chinese = "发动机管理系统";
                break;
            case CVT:
                chinese = "无极变速器系统";
                break;
            case ABSSYS:
                chinese = "防抱死系统";
                break;
            case EPS:
                chinese = "电动助力转向系统";
                break;
            case CARCONTROLSYS:
                chinese = "车身控制系统";
                break;
            case SAFEAIRSYS:

                chinese = "安全气囊系统";
                break;
            case SECURITYSYS:
                chinese = "防盗系统";
                break;
            default:
                chinese = "未知状态";
        }
        return chinese;
    }
}
