/*
 * Holds three BMS fields placed by byte offsets 3, 4 and 5 and filled by name through setValue.
 * setValue returns early on a null or empty key or value and ignores unknown keys.
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

/**
 * @description BMS 主控数据（CAN标签 0X005）
 *
 */
@Serialize(lenOffset = 0,lenSize = 2,unit = "byte")
public class VCU2VISSL extends Can {
	
	/**
	 * 创建序列UID
	 */
	private static final long serialVersionUID = 701459169632473242L;

	/**
	 * 用户指定车型(码值)
	 */
	@Serialize(offset = 3, size =  1)
	public byte cxh;
	
	/**
	 * 串联电池的串数
	 */
	@Serialize(offset = 4, size =  1)
	public byte clscnf;

	/**
	 * 并联电池的串数
	 */
	@Serialize(offset = 5, size =  3)
	public short ch;
	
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
		if (key == null || "".equals(key) || value == null || value.length == 0) {
			return;
		}
		if ("cxh".equals(key)) {
			// cxh and clscnf keep only the low byte of the decoded short, while ch is a short and
			// keeps all 16 bits.
			cxh = (byte) ByteArrayUtil.toShort(value);
		}
		if ("clscnf".equals(key)) {
			clscnf = (byte) ByteArrayUtil.toShort(value);
		}
		if ("ch".equals(key)) {
			ch = ByteArrayUtil.toShort(value);
		}
		
	}

}
