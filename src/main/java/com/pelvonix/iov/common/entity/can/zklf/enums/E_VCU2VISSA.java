/*
 * Lists the VCU prompt codes 0–5 plus a none catch-all at 0xff. valueOf maps a numeric code to its
 * constant and toChiness gives that constant's Chinese label, so a raw value becomes display text
 * by calling valueOf and then toChiness.
 */
package com.pelvonix.iov.common.entity.can.zklf.enums;

import com.pelvonix.iov.common.enums.BaseEnum;

/**
 * @description VCU2VISSA提示信息枚举
 *
 */
public enum E_VCU2VISSA implements BaseEnum<Integer> {
	
	/**
	 * 绝缘故障
	 */
	tsxx_jygz(0),
	
	/**
	 * 电池电量过低
	 */
	tsxx_dcdlgd(1),
	
	/**
	 * 单体电池电压过低
	 */
	tsxx_dtdcdygd(2),
	
	/**
	 * 电机及控制器过热
	 */
	tsxx_djjkzqgy(3),
	
	/**
	 * 系统故障
	 */
	tsxx_xtgz(4),
	
	/**
	 * 电池过热
	 */
	tsxx_dcgr(5),
	
	/**
	 * 其它
	 */
	none(0xff);
	
	private final Integer value;

	private E_VCU2VISSA(Integer value) {
		this.value = value;
	}

	@Override
	public Integer getValue() {
		return value;
	}

	/**
	 * 值获取对应的枚举对象
	 * 
	 * @param value
	 *            对应值
	 * @return 对应的枚举常量
	 */
	public static BaseEnum<Integer> valueOf(Integer value) {
		// Starts from none, so any code outside 0–5, including 0xff itself, returns none. The
		// switch unboxes the Integer, so a null argument throws NullPointerException. This
		// overloads the enum's built-in valueOf(String) by parameter type.
		E_VCU2VISSA result = none;
		switch (value) {
		case 0:
			result = E_VCU2VISSA.tsxx_jygz;
			break;
		case 1:
			result = E_VCU2VISSA.tsxx_dcdlgd;
			break;
		case 2:
			result = E_VCU2VISSA.tsxx_dtdcdygd;
			break;
		case 3:
			result = E_VCU2VISSA.tsxx_djjkzqgy;
			break;
		case 4:
			result = E_VCU2VISSA.tsxx_xtgz;
			break;
		case 5:
			result = E_VCU2VISSA.tsxx_dcgr;
			break;
		default:
		}
		return result;
	}

	@Override
	public String toChiness() {
		// none has no case here, so its label comes back null rather than its Javadoc text.
		String result = null;
		switch (value) {
		case 0:
			result = "绝缘故障";
			break;
		case 1:
			result = "电池电量过低";
			break;
		case 2:
			result = "单体电池电压过低";
			break;
		case 3:
			result = "电机及控制器过热";
			break;
		case 4:
			result = "系统故障";
			break;
		case 5:
			result = "电池过热";
			break;

		default:
		}
		return result;
	}

}
