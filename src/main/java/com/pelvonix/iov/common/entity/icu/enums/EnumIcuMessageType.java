/*
 * Defines the message-type byte of the ICU terminal protocol and converts between that byte, the
 * constant and a Chinese label. Codes fall into three groups: session messages (0x00 to 0x03),
 * reports and control exchanges (0x20 to 0x39), and BMS configuration (0x80 to 0x89). In each
 * command and response pair the response is the command code plus one, as with VKEY_CMD 0x28 and
 * VKEY_RSP 0x29. valueOf and toChiness hold parallel switch tables, so a new type needs a constant
 * and a case in both; otherwise it decodes as UNKNOWN and labels as unknown.
 */
package com.pelvonix.iov.common.entity.icu.enums;

public enum EnumIcuMessageType {
    LOGIN_REQ((byte) 0x0),//注册请求
    LOGIN_RSP((byte) 0x1),//注册回应
    LOGOUT_REQ((byte) 0x02),//注销请求
    LOGOUT_RSP((byte) 0x03),//注销回应
    /**
     * STATUS_REQ, GPS_REQ and CAN_REQ are reports with no response constant, so the plus-one
     * pairing only starts at 0x24.
     */
    STATUS_REQ((byte) 0x20),//状态（心跳）上报
    GPS_REQ((byte) 0x21),//GPS上报
    CAN_REQ((byte) 0x22),//CAN数据透传上报
    SYSCONFIG_CMD_REQ((byte) 0x24),// 系统配置命令
    SYSCONFIG_CMD_RSP((byte) 0x25),//系统配置命令回应
    SYSCONFIG_REQ_REQ((byte) 0x26),//系统配置请求
    SYSCONFIG_REQ_RSP((byte) 0x27),//系统配置请求回应
    VKEY_CMD((byte) 0x28),//ICU与SMP通讯VKEY命令
    VKEY_RSP((byte) 0x29),//ICU与SMP通讯VKEY回应
    VCONTROL_CMD((byte) 0x2A),//车辆控制命令
    VCONTROL_RSP((byte) 0x2B),//车辆控制回应
    VERSION_CMD((byte) 0x2C),//版本控制命令
    VERSION_RSP((byte) 0x2D),//版本控制回应
    /**
     * EVENT_REQ has no partner either; 0x2F is unassigned and decodes to UNKNOWN.
     */
    EVENT_REQ((byte) 0x2E),//事件上报
    ICUCONTROL_CMD((byte) 0x30),	//ICU控制命令
    ICUCONTROL_RSP((byte) 0x31),//ICU控制回应
    SPEED_LIMIT_CMD((byte) 0x32),//限速控制
    SPEED_LIMIT_RSP((byte) 0x33),//限速控制回应
    READ_CMD((byte) 0x34),//终端配置数据读取请求
    READ_RSP((byte) 0x35),//终端配置数据读取回应
    KLINE_CMD((byte) 0x36),//K线诊断
    KLINE_RSP((byte) 0x37),//K线诊断回应
    LOG_CMD((byte) 0x38),//发出日志上报命令
    LOG_RSP((byte) 0x39),//日志上报命令回应

    /**
     * The BMS codes are 0x80 and above, which exceeds the signed byte maximum of 127, so each int
     * literal is cast. (byte) 0x80 is stored as -128 and (byte) 0x89 as -119.
     */
    BMSCONFIG_CMD((byte) 0x80),//配置BMS基本信息
    BMSCONFIG_RSP((byte) 0x81),//配置BMS基本信息回应
    BMSADDR_CMD((byte) 0x82),//配置BMS通信地址
    BMSADDR_RSP((byte) 0x83),//配置BMS通信地址回应
    BMSCONTROL_CMD((byte) 0x84),//BMS控制命令
    BMSCONTROL_RSP((byte) 0x85),//BMS控制命令回应
    BMSREADCONF_CMD((byte) 0x86),//读取BMS配置
    BMSREADCONF_RSP((byte) 0x87),//读取BMS配置回应
    BMSREADBMSID_CMD((byte) 0x88),//读取BMSID
    BMSREADBMSID_RSP((byte) 0x89),//读取BMSID回应



    /**
     * UNKNOWN carries 0xff, stored as -1, and is the result for every byte valueOf does not list.
     * Its own code also falls through to default, so it round-trips to itself.
     */
    UNKNOWN((byte) 0xff),;
    /**
     * The wire code. Each constant holds a distinct byte, which is what lets valueOf invert
     * getValue.
     */
    private byte value;

    EnumIcuMessageType(byte value) {
        this.value = value;
    }

    /**
     * Decodes a received type byte. The initial LOGIN_REQ is always overwritten, because every
     * case and the default assign eps. Unlisted bytes, such as the gaps 0x23 and 0x2F, end at
     * UNKNOWN rather than throwing, so callers have to test for UNKNOWN themselves.
     */
    public static EnumIcuMessageType valueOf(byte value) {
        EnumIcuMessageType eps = EnumIcuMessageType.LOGIN_REQ;

        switch (value) {
            case 0x00:
                eps = LOGIN_REQ;//注册请求
                break;
            case 0x01:
                eps = LOGIN_RSP;//注册回应
                break;
            case 0x02:
                eps = LOGOUT_REQ;//注销请求
                break;
            case 0x03:
                eps = LOGOUT_RSP;//注销回应
                break;
            case 0x20:
                eps = STATUS_REQ;//状态（心跳）上报
                break;
            case 0x21:
                eps = GPS_REQ;//GPS上报
                break;
            case 0x22:
                eps = CAN_REQ;//CAN数据透传上报
                break;
            case 0x24:
                eps = SYSCONFIG_CMD_REQ;// 系统配置命令
                break;
            case 0x25:
                eps = SYSCONFIG_CMD_RSP;//系统配置命令回应
                break;
            case 0x26:
                eps = SYSCONFIG_REQ_REQ;//系统配置请求
                break;
            case 0x27:
                eps = SYSCONFIG_REQ_RSP;//系统配置请求回应
                break;
            case 0x28:
                eps = VKEY_CMD;//ICU与SMP通讯VKEY命令
                break;
            case 0x29:
                eps = VKEY_RSP;//ICU与SMP通讯VKEY回应
                break;
            case 0x2A:
                eps = VCONTROL_CMD;//车辆控制命令
                break;
            case 0x2B:
                eps = VCONTROL_RSP;//车辆控制回应
                break;
            case 0x2C:
                eps = VERSION_CMD;//版本控制命令
                break;
            case 0x2D:
                eps = VERSION_RSP;//版本控制回应
                break;
            case 0x2E:
                eps = EVENT_REQ;//事件上报
                break;
            case 0x30:
                eps = ICUCONTROL_CMD;	//ICU控制命令
                break;
            case 0x31:
                eps = ICUCONTROL_RSP;//ICU控制回应
                break;
            case 0x32:
                eps = SPEED_LIMIT_CMD;//限速控制
                break;
            case 0x33:
                eps = SPEED_LIMIT_RSP;//限速控制回应
                break;
            case 0x34:
                eps = READ_CMD;//终端配置数据读取请求
                break;
            case 0x35:
                eps = READ_RSP;//终端配置数据读取回应
                break;
            case 0x36:
                eps = KLINE_CMD;//K线诊断
                break;
            case 0x37:
                eps = KLINE_RSP;//K线诊断回应
                break;
            case 0x38:
                eps = LOG_CMD;//发出日志上报命令
                break;
            case 0x39:
                eps = LOG_RSP;//日志上报命令回应
                break;


            // The switch argument is a byte, so each case label must fit in a byte. A plain 0x80
            // is the int 128 and would not compile here; the cast makes it -128, the value
            // BMSCONFIG_CMD stores.
            case (byte)0x80:
                eps = BMSCONFIG_CMD;//配置BMS基本信息
                break;
            case (byte)0x81:
                eps = BMSCONFIG_RSP;//配置BMS基本信息回应
                break;
            case (byte)0x82:
                eps = BMSADDR_CMD;//配置BMS通信地址
                break;
            case (byte)0x83:
                eps = BMSADDR_RSP;//配置BMS通信地址回应
                break;
            case (byte)0x84:
                eps = BMSCONTROL_CMD;//BMS控制命令
                break;
            case (byte)0x85:
                eps = BMSCONTROL_RSP;//BMS控制命令回应
                break;
            case (byte)0x86:
                eps = BMSREADCONF_CMD;//读取BMS配置
                break;
            case (byte)0x87:
                eps = BMSREADCONF_RSP;//读取BMS配置回应
                break;
            case (byte)0x88:
                eps = BMSREADBMSID_CMD;//读取BMSID
                break;
            case (byte)0x89:
                eps = BMSREADBMSID_RSP;//读取BMSID回应
                break;

            default:
                eps = UNKNOWN;
                break;
        }

        return eps;
    }

    /**
     * Looks up the label from the constant's stored byte, using the same codes as valueOf. UNKNOWN
     * and any other unmatched code get the generic unknown label.
     */
    public String toChiness() {

        String stype = "未知";

        switch (value) {
            case 0x00:
                stype =  "注册请求";
                break;
            case 0x01:
                stype =  "注册回应";
                break;
            case 0x02:
                stype =  "注销请求";
                break;
            case 0x03:
                stype =  "注销回应";
                break;
            case 0x20:
                stype =  "状态(心跳)上报";
                break;
            case 0x21:
                stype =  "GPS上报";
                break;
            case 0x22:
                stype =  "CAN数据透传上报";
                break;
            case 0x24:
                stype =  "系统配置命令";
                break;
            case 0x25:
                stype =  "系统配置命令回应";
                break;
            case 0x26:
                stype =  "系统配置请求";
                break;
            case 0x27:
                stype =  "系统配置请求回应";
                break;
            case 0x28:
                stype =  "ICU与SMP通讯VKEY命令";
                break;
            case 0x29:
                stype =  "ICU与SMP通讯VKEY回应";
                break;
            case 0x2A:
                stype =  "车辆控制命令";
                break;
            case 0x2B:
                stype =  "车辆控制回应";
                break;
            case 0x2C:
                stype =  "版本控制命令";
                break;
            case 0x2D:
                stype =  "版本控制回应";
                break;
            case 0x2E:
                stype =  "事件上报";
                break;
            case 0x30:
                stype =  "ICU控制命令";
                break;
            case 0x31:
                stype =  "ICU控制命令回应";
                break;
            case 0x32:
                stype =  "限速控制";
                break;
            case 0x33:
                stype =  "限速控制回应";
                break;
            case 0x34:
                stype =  "终端配置数据读取请求";
                break;
            case 0x35:
                stype =  "终端配置数据读取回应";
                break;
            case 0x36:
                stype =  "k线诊断";
                break;
            case 0x37:
                stype =  "k线诊断回应";
                break;
            case 0x38:
                stype =  "发出日志上报命令";
                break;
            case 0x39:
                stype =  "日志上报命令回应";
                break;



            // Needs the same byte casts as valueOf, since value is a byte.
            case (byte)0x80:
                stype =  "配置BMS基本信息";
                break;
            case (byte)0x81:
                stype =  "配置BMS基本信息回应";
                break;
            case (byte)0x82:
                stype =  "配置BMS通信地址";
                break;
            case (byte)0x83:
                stype =  "配置BMS通信地址回应";
                break;
            case (byte)0x84:
                stype =  "BMS控制命令";
                break;
            case (byte)0x85:
                stype =  "BMS控制命令回应";
                break;
            case (byte)0x86:
                stype =  "读取BMS配置";
                break;
            case (byte)0x87:
                stype =  "读取BMS配置回应";
                break;
            case (byte)0x88:
                stype =  "读取BMSID";
                break;
            case (byte)0x89:
                stype =  "读取BMSID回应";
                break;

            default:
                stype = "未知";
                break;

        }
        return stype;
    }

    /**
     * Returns the wire code for encoding an outgoing message. Codes of 0x80 and above come back
     * negative, so mask with 0xFF when an unsigned number is needed; for example, BMSREADBMSID_RSP
     * gives -119, which masks to 137.
     */
    public byte getValue() {
        return value;
    }
}
