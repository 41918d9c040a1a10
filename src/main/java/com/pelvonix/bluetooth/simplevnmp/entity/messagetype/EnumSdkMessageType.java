/*
 * SDK protocol message types, each tied to one byte code, with lookup from a received byte.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.messagetype;

/**
 * SDK协议 通信协议消息类型
 *
 */
public enum EnumSdkMessageType {
	LOGIN_REQ((byte) 0x00), // 注册请求

	LOGIN_RSP((byte) 0x01), // 注册回应

	HEARTBEAT_REQ( (byte) 0x02), // 心跳上报

	HEARTBEAT_RSP( (byte) 0x03), // 心跳回应

	JSON_REQ((byte) 0x04), // Json格式请求

	JSON_RSP((byte) 0x05), // Json格式回应

	EVENT_REQ((byte) 0x06), // 事件上报

	UNKNOWN((byte) 0xff);

	private byte value;

	EnumSdkMessageType(byte value) {
		this.value = value;
	}

	/**
	 * Codes 0x00 to 0x06 map to their constants; any other byte, 0xff included, gives UNKNOWN,
	 * never null.
	 */
	public static EnumSdkMessageType valueOf(byte value) {
		EnumSdkMessageType type;
		switch (value) {
		case 0x00:
			type = LOGIN_REQ;
			break;
		case 0x01:
			type = LOGIN_RSP;
			break;
		case 0x02:
			type = HEARTBEAT_REQ;
			break;
		case 0x03:
			type = HEARTBEAT_RSP;
			break;
		case 0x04:
			type = JSON_REQ;
			break;
		case 0x05:
			type = JSON_RSP;
			break;
		case 0x06:
			type = EVENT_REQ;
			break;
		default:
			type = UNKNOWN;
			break;
		}
		return type;
	}

	/**
	 * Returns an empty string for every constant, unlike the labels of the ICU type.
	 */
	public String toChiness() {
		return "";
	}
	
	

	public byte getValue() {
		return value;
	}
}
