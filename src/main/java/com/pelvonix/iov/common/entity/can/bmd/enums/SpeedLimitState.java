/*
 * Pairs two constants with byte codes 0 and 1 and converts a code back to its constant.
 */
package com.pelvonix.iov.common.entity.can.bmd.enums;

public enum SpeedLimitState {
	unauthorized((byte)0),//非授权
	authorization((byte)1);//授权
	private byte value;
	private SpeedLimitState(byte value){
		this.value = value;
	}
	public byte getValue(){
		return value;
	}
	/**
	 * Any code other than 0 or 1 throws a checked Exception, so callers must catch or declare it.
	 */
	public static SpeedLimitState valueOf(byte value) throws Exception{
		SpeedLimitState mode ;
		switch (value) {
		case 0:
			mode = SpeedLimitState.unauthorized;
			break;
		case 1:
			mode = SpeedLimitState.authorization;
			break;
		default:
			throw new Exception("FireKeyPosition not match");
		}
		return mode;
	}
}
