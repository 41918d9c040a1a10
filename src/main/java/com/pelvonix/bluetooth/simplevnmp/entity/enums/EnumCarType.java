/*
 * Vehicle models, each with a protocol byte code and a display name, that can be looked up by
 * either one. The enum also gives per-model battery group counts: how many groups the protocol
 * reports per BMS and how many the vehicle really has. Lookups fall back to NO_SET when nothing
 * matches.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.enums;

/**
 * <p>
 * 车型
 * </p>
 */
public enum EnumCarType {

	NO_SET((byte) 0x00, "未设置"), CAR_TYPE_330EV2((byte) 0x01, "330EV2"), 

	CAR_TYPE_820EV((byte) 0x02,"820EV"), CAR_TYPE_650EV2((byte) 0x03,"650EV2"), 
	
	CAR_TYPE_650EV3((byte) 0x03,"650EV3"), CAR_TYPE_330EV3((byte) 0x04,"330EV3"), 
	
	CAR_TYPE_650EV1((byte) 0x05,"650EV1"),
	
	CAR_TYPE_330EV4((byte) 0x06,"330EV4"),

	CAR_TYPE_330EVX((byte) 0x07,"330EVX"),
	
	CAR_TYPE_330EV5((byte) 0x08,"330EV5");

	
	// 成员变量
	private byte code;
	private String name;

	private EnumCarType(byte code, String name) {
		this.code = code;
		this.name = name;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * Setters alter the shared constant, and both getCarType methods compare against the current
	 * values.
	 */
	public void setCode(byte code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Tests codes in a fixed chain. 650EV2 and 650EV3 both have code 0x03 and 650EV2 is tested
	 * first, so byte 3 gives 650EV2. Unmatched bytes give NO_SET.
	 */
	public static EnumCarType getCarType(byte carType) {
		return NO_SET.getCode() == carType ? NO_SET : CAR_TYPE_330EV2.getCode() == carType ? CAR_TYPE_330EV2
				: CAR_TYPE_330EV3.getCode() == carType ? CAR_TYPE_330EV3 
				: CAR_TYPE_330EV4.getCode() == carType ? CAR_TYPE_330EV4 
				: CAR_TYPE_330EV5.getCode() == carType ? CAR_TYPE_330EV5 
				: CAR_TYPE_330EVX.getCode() == carType ? CAR_TYPE_330EVX
				: CAR_TYPE_650EV1.getCode() == carType ? CAR_TYPE_650EV1
				: CAR_TYPE_650EV2.getCode() == carType ? CAR_TYPE_650EV2
				: CAR_TYPE_650EV3.getCode() == carType ? CAR_TYPE_650EV3
				: CAR_TYPE_820EV.getCode() == carType ? CAR_TYPE_820EV : NO_SET;
	}

	/**
	 * NO_SET is not tested by name but is the fallback, so its own name, null, or any unknown name
	 * all give NO_SET. Matching is exact and case-sensitive.
	 */
	public static EnumCarType getCarType(String strName) {
		return CAR_TYPE_330EV2.getName().equals(strName) ? CAR_TYPE_330EV2
				: CAR_TYPE_330EV3.getName().equals(strName) ? CAR_TYPE_330EV3 
				: CAR_TYPE_330EV4.getName().equals(strName) ? CAR_TYPE_330EV4 
				: CAR_TYPE_330EV5.getName().equals(strName) ? CAR_TYPE_330EV5 
				: CAR_TYPE_330EVX.getName().equals(strName) ? CAR_TYPE_330EVX
				: CAR_TYPE_650EV1.getName().equals(strName) ? CAR_TYPE_650EV1
				: CAR_TYPE_650EV2.getName().equals(strName) ? CAR_TYPE_650EV2
				: CAR_TYPE_650EV3.getName().equals(strName) ? CAR_TYPE_650EV3
				: CAR_TYPE_820EV.getName().equals(strName) ? CAR_TYPE_820EV : NO_SET;
	}

	/**
	 * 通信协议中一个BMS下有多少编组 
	 */
	public static int getProtocolBatteryNum(EnumCarType carType) {

		int iCount = 0;
		// For example, 650EV1 gives 3, 820EV gives 4, and NO_SET falls to default, leaving 0.
		// carType must be non-null for the switch.
		switch (carType) {
		case CAR_TYPE_330EV2:
		case CAR_TYPE_330EV3:
		case CAR_TYPE_330EV4:
		case CAR_TYPE_330EV5:
			iCount = 1;
			break;
		case CAR_TYPE_650EV1:
		case CAR_TYPE_650EV2:
		case CAR_TYPE_650EV3:
			iCount = 3;
			break;
		case CAR_TYPE_820EV:
			iCount = 4;
			break;
		default:
			break;

		}

		return iCount;
	}

	/**
	 * 当前车型真实的编组数
	 */
	public static int getRealBatteryNum(EnumCarType carType) {

		int iCount = 0;
		// Uses the same grouping by model family: the 330 models give 8, the 650 models 12, 820EV
		// 15, and NO_SET 0.
		switch (carType) {
		case CAR_TYPE_330EV2:
		case CAR_TYPE_330EV3:
		case CAR_TYPE_330EV4:
		case CAR_TYPE_330EV5:
			iCount = 8;
			break;
		case CAR_TYPE_650EV1:
		case CAR_TYPE_650EV2:
		case CAR_TYPE_650EV3:
			iCount = 12;
			break;
		case CAR_TYPE_820EV:
			iCount = 15;
			break;
		default:
			break;

		}

		return iCount;
	}
}
