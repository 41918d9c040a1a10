/*
 * Pairs five constants with codes 1 to 5 and converts a code into a constant, a one-letter string
 * or a label.
 */
package com.pelvonix.iov.common.entity.can.bmd.enums;

public enum DW {
	P(1),
	N(2),
	D(3),
	R(4),
	S(5);
	private int value;
	private DW(int value){
		this.value = value;
	}
	public int getValue(){
		return value;
	}
	public String getChiness(){
		String chiness = "N档";
		switch (this) {
		case P:
			chiness = "P档";
			break;
		case D:
			chiness = "D档";
			break;
		case N:
			chiness = "N档";
			break;
		case R:
			chiness = "R档";
			break;
		case S:
			chiness = "S档";
			break;
		default:
			chiness = "N档";
		}
		return chiness;
	}
	/**
	 * Overloads the built-in valueOf(String) with an int lookup; a code outside 1 to 5, such as 0
	 * or 9, falls back to N rather than failing.
	 */
	public static DW valueOf(int value){
		DW dw = DW.N;
		switch (value) {
		case 1:
			dw = DW.P;
			break;
		case 2:
			dw = DW.N;
			break;
		case 3:
			dw = DW.D;
			break;
		case 4:
			dw = DW.R;
			break;
		case 5:
			dw = DW.S;
			break;
		default:
			dw = DW.N;
		}
		return dw;
	}
	/**
	 * Uses the same fallback as valueOf(int) but returns only the letter, so 7 gives "N".
	 */
	public static String valueOfDw(int value){
		String dw = "N";
		switch (value) {
		case 1:
			dw = "P";
			break;
		case 2:
			dw = "N";
			break;
		case 3:
			dw = "D";
			break;
		case 4:
			dw = "R";
			break;
		case 5:
			dw = "S";
			break;
		default:
			dw = "N";
		}
		return dw;
	}
}
