package com.pelvonix.bluetooth.simplevnmp.entity.enums;

/**
 * Vehicle control commands keyed by one byte and converted both ways. The high nibble names the
 * function (1 door, 2 engine, 3 air conditioning) and the low nibble is 1 for unlock or on and 0
 * for lock or off.
 */
public enum ControlCmd {
	unlockDoor((byte) 0x11),

	lockDoor((byte) 0x10),
	/**
	 * 点火
	 */
	firing((byte) 0x21),

	/**
	 * 熄火
	 */
	misfire((byte) 0x20),
	/**
	 * 打开空调
	 */
	startAC((byte) 0x31),

	stopAC((byte) 0x30),

	unknown((byte) 0xff);

	private byte value;

	ControlCmd(byte value) {
		this.value = value;
	}

	public byte getValue() {
		return value;
	}

	/**
	 * Overloads the enum's built-in valueOf(String). Any byte other than the six codes, 0xff
	 * included, gives unknown, so the result is never null.
	 */
	public static ControlCmd valueOf(byte value) {
		ControlCmd cmd;
		switch (value) {
		case 0x11:
			cmd = unlockDoor;
			break;
		case 0x10:
			cmd = lockDoor;
			break;
		case 0x21:
			cmd = firing;
			break;
		case 0x20:
			cmd = misfire;
			break;
		case 0x31:
			cmd = startAC;
			break;
		case 0x30:
			cmd = stopAC;
			break;
		default:
			cmd = unknown;
			break;
		}
		return cmd;
	}
	

	/**
	 * Chinese display label; unknown gets the unknown-status text.
	 */
	public String toChiness() {
		String str;
		switch (this) {
		case unlockDoor:
			str = "打开车锁";
			break;
		case lockDoor:
			str = "关闭车锁";
			break;
		case firing:
			str = "启动";
			break;
		case misfire:
			str = "熄火";
			break;
		case startAC:
			str = "打开空调";
			break;
		case stopAC:
			str = "关闭空调";
			break;
		case unknown:
		default:
			str = "未知状态";
			break;
		}
		return str;
	}
}
