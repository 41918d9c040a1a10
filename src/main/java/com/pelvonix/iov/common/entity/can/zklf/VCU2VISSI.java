/*
 * Holds the vehicle-data CAN frame as ten public fields, each placed by its Serialize annotation
 * at a bit offset and width within a 64-bit payload. setValue is the name-keyed way to fill the
 * same fields, and it narrows each decoded value to the field's type.
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

/**
 * @description 整车数据（CAN标签 0X008）
 *
 */
@Serialize(lenOffset = 0,lenSize = 2,unit = "bit")
public class VCU2VISSI extends Can {
	
	/**
	 * 创建序列UID
	 */
	private static final long serialVersionUID = 7353095909213775028L;
	
	/**
	 * 控制器软件版本号
	 */
	@Serialize(offset = 0, size =  8,unit = "bit")
	public byte tcubbh;
	/**
	 * 动力电池电量状态
	 */
	@Serialize(offset = 13, size = 3,unit = "bit")
	public byte tcudqzt_ms;
	/**
	 * 档车状态
	 */
	@Serialize(offset = 16, size =  8,unit = "bit")
	public byte dqcs;
	/**
	 * 电机控制默式序号
	 */
	@Serialize(offset = 24, size =  8,unit = "bit")
	public byte djkzmsxh;
	/**
	 * 电机目标转速
	 */
	@Serialize(offset = 32, size =  16,unit = "bit")
	public short djmbzs;
	/**
	 * 工作状态
	 */
	@Serialize(offset = 54, size =  2,unit = "bit")
	public byte tcugzdm_pdzt;
	
	/**
	 * 档位状态
	 */
	@Serialize(offset = 52, size =  2,unit = "bit")
	public byte tcugzdm_dwzt;
	/**
	 * 高端输出状态
	 */
	@Serialize(offset = 50, size =  2,unit = "bit")
	public byte tcugzdm_hdsbzt;
	/**
	 * 故障等待中时，VCU状态指令告诉VISS要输出该信号，告诉主控制器去执行相应的动作,VCU在等待所有部件都处于停机状态后，再等2s时间，VCU进入等待下电命令
	 */
	@Serialize(offset = 48, size =  2,unit = "bit")
	public byte tcugzdm_hdzt;
	/**
	 * 故障码序号
	 */
	@Serialize(offset = 56, size =  8,unit = "bit")
	public byte tcusmxh;
	
	/**
	 * 数据设定
	 * 
	 * @param key
	 *            标签名
	 * @param value
	 *            标签值
	 */
	@Override
	public void setValue(String key, byte[] value) {
		// A null or empty key or value returns at once and leaves every field at its previous
		// value.
		if (key == null || "".equals(key) || value == null || value.length == 0) {
			return;
		}
		// Each key is tested by its own if, and since the names are distinct at most one branch
		// runs. An unknown key changes nothing. Casting toShort's result to byte keeps only its
		// low 8 bits, so a decoded 0x0123 stores 0x23.
		if ("tcubbh".equals(key)) {
			tcubbh = (byte) ByteArrayUtil.toShort(value);
		}
		if ("tcudqzt_ms".equals(key)) {
			tcudqzt_ms = (byte) ByteArrayUtil.toShort(value);
		}
		if ("dqcs".equals(key)) {
			dqcs = (byte) ByteArrayUtil.toShort(value);
		}
		if ("djkzmsxh".equals(key)) {
			djkzmsxh = (byte) ByteArrayUtil.toShort(value);
		}
		if ("djmbzs".equals(key)) {
			djmbzs = ByteArrayUtil.toShort(value);
		}
		//进入放电
		if ("tcugzdm_pdzt".equals(key)) {
			// The four tcugzdm_* fields share bits 48–55: hdzt at 48, hdsbzt at 50, dwzt at 52 and
			// pdzt at 54, each 2 bits wide.
			tcugzdm_pdzt = (byte) ByteArrayUtil.toShort(value);
		}
		//0：故障状态未恢复，1.故障状态已恢复，允许上电
		if ("tcugzdm_dwzt".equals(key)) {
			tcugzdm_dwzt = (byte) ByteArrayUtil.toShort(value);
		}
		//标志停机指令给到所有主控制器后的高低边信号的反馈状态。
		if ("tcugzdm_hdsbzt".equals(key)) {
			tcugzdm_hdsbzt = (byte) ByteArrayUtil.toShort(value);
		}
		//VCU情况高低边信号。
		if ("tcugzdm_hdzt".equals(key)) {
			tcugzdm_hdzt = (byte) ByteArrayUtil.toShort(value);
		}
		if ("tcusmxh".equals(key)) {
			tcusmxh = (byte) ByteArrayUtil.toShort(value);
		}
		
		
	}


}
