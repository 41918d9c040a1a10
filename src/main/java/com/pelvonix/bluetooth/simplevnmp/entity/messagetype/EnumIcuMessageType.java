/*
 * ICU protocol message types, each tied to one byte code, with lookup from a received byte and a
 * Chinese label for each type. Codes pair up as a request or command and its response, the
 * response being the request code plus one, such as 0x2A and 0x2B. Status, GPS, CAN and event
 * reports have no pair here. Bytes the switch does not list, such as 0x23, map to UNKNOWN, which
 * also owns 0xff.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.messagetype;

/**
 * ICU协议 通信协议消息类型
 */
public enum EnumIcuMessageType {

	LOGIN_REQ((byte) 0x00), // 注册请求

	LOGIN_RSP((byte) 0x01), // 注册回应

	LOGOUT_REQ( (byte) 0x02), // 注销请求

	LOGOUT_RSP( (byte) 0x03 ), // 注销回应

	STATUS_REQ( (byte) 0x20), // 状态(心跳)上报

	GPS_REQ( (byte) 0x21), // GPS上报

	CAN_REQ( (byte) 0x22), // CAN数据透传上报

	SYSCONFIG_CMD_REQ((byte) 0x24), // 系统配置命令

	SYSCONFIG_CMD_RSP( (byte) 0x25), // 系统配置命令回应

	SYSCONFIG_REQ_REQ( (byte) 0x26), // 系统配置请求

	SYSCONFIG_REQ_RSP( (byte) 0x27), // 系统配置请求回应

	VKEY_CMD( (byte) 0x28), // ICU与SMP通讯VKEY命令

	VKEY_RSP( (byte) 0x29), // ICU与SMP通讯VKEY回应

	VCONTROL_CMD( (byte) 0x2A), // 车辆控制命令

	VCONTROL_RSP( (byte) 0x2B), // 车辆控制回应

	VERSION_CMD( (byte) 0x2C), // 版本控制命令

	VERSION_RSP( (byte) 0x2D), // 版本控制回应

	EVENT_REQ( (byte) 0x2E), // 事件上报

	ICUCONTROL_CMD( (byte) 0x30), // ICU控制命令

	ICUCONTROL_RSP( (byte) 0x31), // ICU控制命令回应

	SPEED_LIMIT_CMD((byte) 0x32), // 限速控制

	SPEED_LIMIT_RSP((byte) 0x33), // 限速控制回应

	READ_CMD( (byte) 0x34), // 终端配置数据读取请求

	READ_RSP( (byte) 0x35), // 终端配置数据读取回应

	KLINE_CMD( (byte) 0x36), // k线诊断

	KLINE_RSP( (byte) 0x37), // k线诊断回应
	
	LOG_CMD( (byte) 0x38), // 日志上报

	LOG_RSP( (byte) 0x39), // 日志上报回应 

	BMSCONFIG_CMD( (byte) 0x80), // 配置BMS基本信息

	BMSCONFIG_RSP( (byte) 0x81), // 配置BMS基本信息回应

	BMSADDR_CMD( (byte) 0x82), // 配置BMS通信地址

	BMSADDR_RSP( (byte) 0x83), // 配置BMS通信地址回应

	BMSCONTROL_CMD( (byte) 0x84), // BMS控制命令

	BMSCONTROL_RSP( (byte) 0x85), // BMS控制命令回应

	BMSREADCONF_CMD( (byte) 0x86), // 读取BMS配置

	BMSREADCONF_RSP( (byte) 0x87), // 读取BMS配置回应

	BMSREADBMSID_CMD( (byte) 0x88), // 读取BMSID

	BMSREADBMSID_RSP( (byte) 0x89), // 读取BMSID回应

	/**
	 * Fallback type. Its 0xff code is stored as byte -1 and has no case in valueOf, so it is
	 * reached only through default.
	 */
	UNKNOWN( (byte) 0xff);

	private byte value;

	EnumIcuMessageType(byte value) {
		this.value = value;
	}

	/**
	 * Overloads the enum's built-in valueOf(String). It takes the raw message-type byte and
	 * returns the matching constant, or UNKNOWN for any byte without a case, so it never returns
	 * null.
	 */
	public static EnumIcuMessageType valueOf(byte value) {
		EnumIcuMessageType type;
		switch (value) {
		case 0x00:
			type = LOGIN_REQ;
			break;
		case 0x01:
			type = LOGIN_RSP;
			break;
		case 0x02:
			type = LOGOUT_REQ;
			break;
		case 0x03:
			type = LOGOUT_RSP;
			break;
		case 0x20:
			type = STATUS_REQ;
			break;
		case 0x21:
			type = GPS_REQ;
			break;
		case 0x22:
			type = CAN_REQ;
			break;
		case 0x24:
			type = SYSCONFIG_CMD_REQ;
			break;
		case 0x25:
			type = SYSCONFIG_CMD_RSP;
			break;
		case 0x26:
			type = SYSCONFIG_REQ_REQ;
			break;
		case 0x27:
			type = SYSCONFIG_REQ_RSP;
			break;
		case 0x28:
			type = VKEY_CMD;
			break;
		case 0x29:
			type = VKEY_RSP;
			break;
		case 0x2A:
			type = VCONTROL_CMD;
			break;
		case 0x2B:
			type = VCONTROL_RSP;
			break;
		case 0x2C:
			type = VERSION_CMD;
			break;
		case 0x2D:
			type = VERSION_RSP;
			break;
		case 0x2E:
			type = EVENT_REQ;
			break;
		case 0x30:
			type = ICUCONTROL_CMD;
			break;
		case 0x31:
			type = ICUCONTROL_RSP;
			break;
		case 0x32:
			type = SPEED_LIMIT_CMD;
			break;
		case 0x33:
			type = SPEED_LIMIT_RSP;
			break;
		case 0x34:
			type = READ_CMD;
			break;
		case 0x35:
			type = READ_RSP;
			break;
		case 0x36:
			type = KLINE_CMD;
			break;
		case 0x37:
			type = KLINE_RSP;
			break;
		case 0x38:
			type = LOG_CMD;
			break;
		case 0x39:
			type = LOG_RSP;
			break;
		// Codes from 0x80 up exceed byte's range as int literals, so the cast turns them into the
		// negative values a received signed byte holds; 0x80 becomes -128.
		case (byte) 0x80:
			type = BMSCONFIG_CMD;
			break;
		case (byte) 0x81:
			type = BMSCONFIG_RSP;
			break;
		case (byte) 0x82:
			type = BMSADDR_CMD;
			break;
		case (byte) 0x83:
			type = BMSADDR_RSP;
			break;
		case (byte) 0x84:
			type = BMSCONTROL_CMD;
			break;
		case (byte) 0x85:
			type = BMSCONTROL_RSP;
			break;
		case (byte) 0x86:
			type = BMSREADCONF_CMD;
			break;
		case (byte) 0x87:
			type = BMSREADCONF_RSP;
			break;
		case (byte) 0x88:
			type = BMSREADBMSID_CMD;
			break;
		case (byte) 0x89:
			type = BMSREADBMSID_RSP;
			break;
		default:
			type = UNKNOWN;
			break;
		}
		return type;
	}

	/**
	 * Switches on this constant's own code rather than on the constant. The text matches the
	 * inline comments, except that the log types read as issuing a log report command and its
	 * reply.
	 */
	public String toChiness() {
		String str;
		switch (this.getValue()) {
		case (byte) 0x00:
			str = "注册请求";
			break;
		case (byte) 0x01:
			str = "注册回应";
			break;
		case (byte) 0x02:
			str = "注销请求";
			break;
		case (byte) 0x03:
			str = "注销回应";
			break;
		case (byte) 0x20:
			str = "状态(心跳)上报";
			break;
		case (byte) 0x21:
			str = "GPS上报";
			break;
		case (byte) 0x22:
			str = "CAN数据透传上报";
			break;
		case (byte) 0x24:
			str = "系统配置命令";
			break;
		case (byte) 0x25:
			str = "系统配置命令回应";
			break;
		case (byte) 0x26:
			str = "系统配置请求";
			break;
		case (byte) 0x27:
			str = "系统配置请求回应";
			break;
		case (byte) 0x28:
			str = "ICU与SMP通讯VKEY命令";
			break;
		case (byte) 0x29:
			str = "ICU与SMP通讯VKEY回应";
			break;
		case (byte) 0x2A:
			str = "车辆控制命令";
			break;
		case (byte) 0x2B:
			str = "车辆控制回应";
			break;
		case (byte) 0x2C:
			str = "版本控制命令";
			break;
		case (byte) 0x2D:
			str = "版本控制回应";
			break;
		case (byte) 0x2E:
			str = "事件上报";
			break;
		case (byte) 0x30:
			str = "ICU控制命令";
			break;
		case (byte) 0x31:
			str = "ICU控制命令回应";
			break;
		case (byte) 0x32:
			str = "限速控制";
			break;
		case (byte) 0x33:
			str = "限速控制回应";
			break;
		case (byte) 0x34:
			str = "终端配置数据读取请求";
			break;
		case (byte) 0x35:
			str = "终端配置数据读取回应";
			break;
		case (byte) 0x36:
			str = "k线诊断";
			break;
		case (byte) 0x37:
			str = "k线诊断回应";
			break;
		case (byte) 0x38:
			str = "发出日志上报命令";
			break;
		case (byte) 0x39:
			str = "日志上报命令回应";
			break;
		// As in valueOf, the cast is needed to compare with the signed byte from getValue.
		case (byte) 0x80:
			str = "配置BMS基本信息";
			break;
		case (byte) 0x81:
			str = "配置BMS基本信息回应";
			break;
		case (byte) 0x82:
			str = "配置BMS通信地址";
			break;
		case (byte) 0x83:
			str = "配置BMS通信地址回应";
			break;
		case (byte) 0x84:
			str = "BMS控制命令";
			break;
		case (byte) 0x85:
			str = "BMS控制命令回应";
			break;
		case (byte) 0x86:
			str = "读取BMS配置";
			break;
		case (byte) 0x87:
			str = "读取BMS配置回应";
			break;
		case (byte) 0x88:
			str = "读取BMSID";
			break;
		case (byte) 0x89:
			str = "读取BMSID回应";
			break;
		// Only UNKNOWN reaches here, since every other constant's code has a case.
		default:
			str = "未知";
			break;
		}
		return str;
	}

	/**
	 * Returns the wire byte. Codes from 0x80 up read as negative, so widen with & 0xFF for an
	 * unsigned value.
	 */
	public byte getValue() {
		return value;
	}
}
