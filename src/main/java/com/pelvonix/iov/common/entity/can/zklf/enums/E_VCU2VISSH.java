/*
 * Lists battery-management fault codes 0–20 plus none at 0xff, with Chinese labels that carry
 * several thresholds in their text. valueOf maps a raw code to its constant, starting from none,
 * and toChiness reads the constant's own value to pick the label. For each fault the constructor
 * value, the valueOf case and the toChiness case must agree, because each switch repeats the
 * numbers independently.
 */
package com.pelvonix.iov.common.entity.can.zklf.enums;

import com.pelvonix.iov.common.enums.BaseEnum;

/**
 * @description VCU2VISSH故障枚举
 *
 */
public enum E_VCU2VISSH implements BaseEnum<Integer> {
	
	/**
	 * 峰值放电电流过流报警：（>200A）整车控制器降低输出转矩
	 */
	dczgzm_fzfddlglbj(0),
	
	/**
	 * 单体低压二级报警：（单体电压<2.90V）
	 */
	dczgzm_dtdyejbj(1),
	
	/**
	 * 单体低压三级报警：（单体电压<2.65V）
	 */
	dczgzm_dtdysjbj(2),
	
	/**
	 * 总电压低压报警:(总电压<2.75*NV)
	 */
	dczgzm_zdydybj(3),
	
	/**
	 * 低温报警：(<0度),报警
	 */
	dczgzm_dwbj(4),
	
	/**
	 * 高温一级报警：（>50度）
	 */
	dczgzm_gwyzbj(5),
	
	/**
	 * 高温二级报警：（>55度）
	 */
	dczgzm_gwejbj(6),
	
	/**
	 * 充电提醒
	 */
	dczgzm_cdtx(7),
	
	/**
	 * 停车
	 */
	dczgzm_tc(8),
	
	/**
	 * 高温停车（仪表需显示）
	 */
	dczgzm_gwtc(9),
	
	/**
	 * 二级漏电停车（仪表显示）
	 */
	dczgzm_ejldtc(10),
	
	/**
	 * 一级漏电检查维修
	 */
	dczgzm_yjldjcwx(11),
	
	/**
	 * 高温减功率
	 */
	dczgzm_gwjgl(12),
	
	/**
	 * 绝缘电阻一级报警:(<5MΩ)
	 */
	dczgzm_jydzyjbj(13),
	
	/**
	 * 绝缘电阻二级报警:(<100Ω/V)
	 */
	dczgzm_jydzejbj(14),
	
	/**
	 * 采集板1数据发送故障指示（1：有故障）
	 */
	dczgzm_cjb1sjfsgzzs(15),
	
	/**
	 * 采集板2数据发送故障指示（1：有故障）
	 */
	dczgzm_cjb2sjfsgzzs(16),
	
	/**
	 * 采集板3数据发送故障指示（1：有故障）
	 */
	dczgzm_cjb3sjfsgzzs(17),
	
	/**
	 * 采集板4数据发送故障指示（1：有故障）
	 */
	dczgzm_cjb4sjfsgzzs(18),
	
	/**
	 * 采集板5数据发送故障指示（1：有故障）
	 */
	dczgzm_cjb5sjfsgzzs(19),
	
	/**
	 * 采集板6数据发送故障指示（1：有故障）
	 */
	dczgzm_cjb6sjfsgzzs(20),
	
	/**
	 * 其它
	 */
	none(0xff);
	
	/**
	 * The Integer code is set once in the constructor; getValue returns it and toChiness switches
	 * on it.
	 */
	private final Integer value;

	private E_VCU2VISSH(Integer value) {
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
		// Codes 0–20 map one-to-one to the constants in declaration order, and anything else, such
		// as 21 or -1, leaves the default none. Passing null throws NullPointerException when the
		// switch unboxes it.
		E_VCU2VISSH result = none;
		switch (value) {
		case 0:
			result = E_VCU2VISSH.dczgzm_fzfddlglbj;
			break;
		case 1:
			result = E_VCU2VISSH.dczgzm_dtdyejbj;
			break;
		case 2:
			result = E_VCU2VISSH.dczgzm_dtdysjbj;
			break;
		case 3:
			result = E_VCU2VISSH.dczgzm_zdydybj;
			break;
		case 4:
			result = E_VCU2VISSH.dczgzm_dwbj;
			break;
		case 5:
			result = E_VCU2VISSH.dczgzm_gwyzbj;
			break;
		case 6:
			result = E_VCU2VISSH.dczgzm_gwejbj;
			break;
		case 7:
			result = E_VCU2VISSH.dczgzm_cdtx;
			break;
		case 8:
			result = E_VCU2VISSH.dczgzm_tc;
			break;
		case 9:
			result = E_VCU2VISSH.dczgzm_gwtc;
			break;
		case 10:
			result = E_VCU2VISSH.dczgzm_ejldtc;
			break;
		case 11:
			result = E_VCU2VISSH.dczgzm_yjldjcwx;
			break;
		case 12:
			result = E_VCU2VISSH.dczgzm_gwjgl;
			break;
		case 13:
			result = E_VCU2VISSH.dczgzm_jydzyjbj;
			break;
		case 14:
			result = E_VCU2VISSH.dczgzm_jydzejbj;
			break;
		case 15:
			// Codes 15–20 are the six cjb*sjfsgzzs entries, numbered 1 to 6 in order, so code 17
			// is the third one (cjb3).
			result = E_VCU2VISSH.dczgzm_cjb1sjfsgzzs;
			break;
		case 16:
			result = E_VCU2VISSH.dczgzm_cjb2sjfsgzzs;
			break;
		case 17:
			result = E_VCU2VISSH.dczgzm_cjb3sjfsgzzs;
			break;
		case 18:
			result = E_VCU2VISSH.dczgzm_cjb4sjfsgzzs;
			break;
		case 19:
			result = E_VCU2VISSH.dczgzm_cjb5sjfsgzzs;
			break;
		case 20:
			result = E_VCU2VISSH.dczgzm_cjb6sjfsgzzs;
			break;
		default:
		}
		return result;
	}

	@Override
	public String toChiness() {
		// The label strings copy the Javadoc text with its thresholds, so code 1 gives the <2.90V
		// text and code 2 the <2.65V text. none (255) has no case and returns null.
		String result = null;
		switch (value) {
		case 0:
			result = "峰值放电电流过流报警：（>200A）整车控制器降低输出转矩";
			break;
		case 1:
			result = "单体低压二级报警：（单体电压<2.90V）";
			break;
		case 2:
			result = "单体低压三级报警：（单体电压<2.65V）";
			break;
		case 3:
			result = "总电压低压报警:(总电压<2.75*NV)";
			break;
		case 4:
			result = "低温报警：(<0度),报警";
			break;
		case 5:
			result = "高温一级报警：（>50度）";
			break;
		case 6:
			result = "高温二级报警：（>55度）";
			break;
		case 7:
			result = "充电提醒";
			break;
		case 8:
			result = "停车";
			break;
		case 9:
			result = "高温停车（仪表需显示）";
			break;
		case 10:
			result = "二级漏电停车（仪表显示）";
			break;
		case 11:
			result = "一级漏电检查维修";
			break;
		case 12:
			result = "高温减功率";
			break;
		case 13:
			result = "绝缘电阻一级报警:(<5MΩ)";
			break;
		case 14:
			result = "绝缘电阻二级报警:(<100Ω/V)";
			break;
		case 15:
			result = "采集板1数据发送故障指示（1：有故障）";
			break;
		case 16:
			result = "采集板2数据发送故障指示（1：有故障）";
			break;
		case 17:
			result = "采集板3数据发送故障指示（1：有故障）";
			break;
		case 18:
			result = "采集板4数据发送故障指示（1：有故障）";
			break;
		case 19:
			result = "采集板5数据发送故障指示（1：有故障）";
			break;
		case 20:
			result = "采集板6数据发送故障指示（1：有故障）";
			break;
		default:
		}
		return result;
	}
}
