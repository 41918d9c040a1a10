package com.pelvonix.bluetooth.simplevnmp.entity.enums;

/**
 * Door and lock status held as an int code from 0 to 3, with lookup from a code and Chinese labels
 * from either a constant or a raw code.
 */
public enum DoorStatus {
	open(0),

	unknown(1),

	unlock(2),

	lock(3);

	private int value;

	DoorStatus(int value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}

	/**
	 * Null, 1, and any code outside 0 to 3 all give unknown, so the result is never null.
	 */
	public static DoorStatus valueOf(Integer value) {
		DoorStatus status;
		if (null != value) {
			switch (value) {
			case 0:
				status = open;
				break;
			case 1:
				status = unknown;
				break;
			case 2:
				status = unlock;
				break;
			case 3:
				status = lock;
				break;
			default:
				status = unknown;
				break;

			}
		} else {
			status = unknown;
		}
		return status;
	}

	public String toChiness() {
		String str;
		switch (value) {
		case 0:
			str = "车门打开";
			break;
		case 1:
			str = "未知状态";
			break;
		case 2:
			str = "车锁打开";
			break;
		case 3:
			str = "车锁关闭";
			break;

		default:
			str = "未知状态";
			break;
		}
		return str;
	}

	/**
	 * Gives the same labels as the instance method but is keyed by a raw code. status must be
	 * non-null, since the switch unboxes it.
	 */
	public static String toChiness(Integer status) {
		String str;
		switch (status) {
		case 0:
			str = "车门打开";
			break;
		case 1:
			str = "未知状态";
			break;
		case 2:
			str = "车锁打开";
			break;
		case 3:
			str = "车锁关闭";
			break;

		default:
			str = "未知状态";
			break;
		}
		return str;
	}
}
