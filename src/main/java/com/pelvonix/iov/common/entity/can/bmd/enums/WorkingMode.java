/*
 * Pairs two constants with byte codes 0 and 1. Unlike DW, which falls back to a default,
 * valueOf(byte) throws a checked Exception for any other code.
 */
package com.pelvonix.iov.common.entity.can.bmd.enums;

public enum WorkingMode {
	factoryPattern((byte)0),
	speedLimitMode((byte)1);
	private byte value;
	private WorkingMode(byte value){
		this.value = value;
	}
	public byte getValue(){
		return value;
	}
	public static WorkingMode valueOf(byte value) throws Exception{
		WorkingMode mode = null;
		switch (value) {
		case 0:
			mode = WorkingMode.factoryPattern;
			break;
		case 1:
			mode = WorkingMode.speedLimitMode;
			break;
		default:
			throw new Exception("FireKeyPosition not match");
		}
		return mode;
	}
}
