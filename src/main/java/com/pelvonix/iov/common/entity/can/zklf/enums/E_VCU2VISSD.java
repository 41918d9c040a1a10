/*
 * Lists motor fault codes: 0–7 are djgzdm_ faults, 8–15 are zjgz_ faults, and none sits at 0xff.
 * valueOf turns a raw code into its constant and toChiness returns the label matching that
 * constant's Javadoc text. Both switches repeat the constructor values independently, so the three
 * must be kept in step.
 */
package com.pelvonix.iov.common.entity.can.zklf.enums;

import com.pelvonix.iov.common.enums.BaseEnum;

/**
 * @description 电机故障代码
 *
 */
public enum E_VCU2VISSD implements BaseEnum<Integer> {
	
	/**
	 * 直流母线过压
	 */
	djgzdm_zlmxgy(0),
	
	/**
	 * 交流过流
	 */
	djgzdm_jlgl(1),
	
	/**
	 * 电机过温
	 */
	djgzdm_djgw(2),
	
	/**
	 * 控制器过温
	 */
	djgzdm_kzqgw(3),
	
	/**
	 * IGBT故障
	 */
	djgzdm_igbtgz(4),
	
	/**
	 * 电机超速
	 */
	djgzdm_djcs(5),
	
	/**
	 * 母线过流
	 */
	djgzdm_mxgl(6),
	
	/**
	 * 欠压
	 */
	djgzdm_qy(7),
	
	/**
	 * AD校准电压故障
	 */
	zjgz_adjjdygz(8),
	
	/**
	 * 母线电压采样故障
	 */
	zjgz_mxdycygz(9),
	
	/**
	 * 母线电流采样故障
	 */
	zjgz_mxdlcygz(10),
	
	/**
	 * B相电流采样故障
	 */
	zjgz_bxdlcygz(11),
	
	/**
	 * C相电流采样故障
	 */
	zjgz_cxdlcygz(12),
	
	/**
	 * 控制器温度传感器故障
	 */
	zjgz_kzqwdcgqgz(13),
	
	/**
	 * 电机温度传感器故障
	 */
	zjgz_djwdcgqgz(14),
	
	/**
	 * 旋变位置信号故障
	 */
	zjgz_xbwzxhgz(15),
	
	/**
	 * 其它
	 */
	none(0xff);
	
	/**
	 * The boxed code is fixed at construction, and toChiness unboxes it in its switch.
	 */
	private final Integer value;

	private E_VCU2VISSD(Integer value) {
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
		// The default none covers every code outside 0–15, so valueOf(16) and valueOf(255) both
		// return none. A null argument fails on unboxing with NullPointerException. A new constant
		// needs a case here as well as a constructor value, or lookups of its code fall through to
		// none.
		E_VCU2VISSD result = none;
		switch (value) {
		case 0:
			result = E_VCU2VISSD.djgzdm_zlmxgy;
			break;
		case 1:
			result = E_VCU2VISSD.djgzdm_jlgl;
			break;
		case 2:
			result = E_VCU2VISSD.djgzdm_djgw;
			break;
		case 3:
			result = E_VCU2VISSD.djgzdm_kzqgw;
			break;
		case 4:
			result = E_VCU2VISSD.djgzdm_igbtgz;
			break;
		case 5:
			result = E_VCU2VISSD.djgzdm_djcs;
			break;
		case 6:
			result = E_VCU2VISSD.djgzdm_mxgl;
			break;
		case 7:
			result = E_VCU2VISSD.djgzdm_qy;
			break;
		case 8:
			result = E_VCU2VISSD.zjgz_adjjdygz;
			break;
		case 9:
			result = E_VCU2VISSD.zjgz_mxdycygz;
			break;
		case 10:
			result = E_VCU2VISSD.zjgz_mxdlcygz;
			break;
		case 11:
			result = E_VCU2VISSD.zjgz_bxdlcygz;
			break;
		case 12:
			result = E_VCU2VISSD.zjgz_cxdlcygz;
			break;
		case 13:
			result = E_VCU2VISSD.zjgz_kzqwdcgqgz;
			break;
		case 14:
			result = E_VCU2VISSD.zjgz_djwdcgqgz;
			break;
		case 15:
			result = E_VCU2VISSD.zjgz_xbwzxhgz;
			break;
		default:
		}
		return result;
	}

	@Override
	public String toChiness() {
		// Switches on this constant's own value. none (255) matches no case, so a label lookup on
		// none yields null.
		String result = null;
		switch (value) {
		case 0:
			result = "直流母线过压";
			break;
		case 1:
			result = "交流过流";
			break;
		case 2:
			result = "电机过温";
			break;
		case 3:
			result = "控制器过温";
			break;
		case 4:
			result = "IGBT故障";
			break;
		case 5:
			result = "电机超速";
			break;
		case 6:
			result = "母线过流";
			break;
		case 7:
			result = "欠压";
			break;
		case 8:
			result = "AD校准电压故障";
			break;
		case 9:
			result = "母线电压采样故障";
			break;
		case 10:
			result = "母线电流采样故障";
			break;
		case 11:
			result = "B相电流采样故障";
			break;
		case 12:
			result = "C相电流采样故障";
			break;
		case 13:
			result = "控制器温度传感器故障";
			break;
		case 14:
			result = "电机温度传感器故障";
			break;
		case 15:
			result = "旋变位置信号故障";
			break;

		default:
		}
		return result;
	}
}
