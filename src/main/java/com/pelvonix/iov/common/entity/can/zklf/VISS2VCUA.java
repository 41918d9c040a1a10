/*
 * Holds the 3G module frame as three bit-addressed fields: the version in bits 0–7, the network
 * state in bits 8–15 and a 2-bit sequence number at bits 62–63. setValue fills them by name.
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

/**
 * @description 3G模块信息（CAN标签 0X010）
 *
 */
@Serialize(lenOffset = 0,lenSize = 2,unit = "bit")
public class VISS2VCUA extends Can {
	
	/**
	 * 创建序列UID
	 */
	private static final long serialVersionUID = 6632681436772825666L;
	
	/**
	 * 3G模块软件版本号
	 */
	@Serialize(offset = 0, size =  8,unit = "bit")
	public byte _3gmkbbh;
	/**
	 * 3G模块网络连接状态
	 */
	@Serialize(offset = 8, size =  8,unit = "bit")
	public byte _3gmkzt_wlljzt;
	/**
	 * 3G模块送码序号
	 */
	@Serialize(offset = 62, size =  2,unit = "bit")
	public short _3gmksmxh;
	
	
	
	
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
		// Null or empty inputs return before any field is touched, and an unmatched key falls
		// through every test.
		if (key == null || "".equals(key) || value == null || value.length == 0) {
			return;
		}
		if ("_3gmkbbh".equals(key)) {
			// The two byte fields keep only the low 8 bits of the decoded short, while _3gmksmxh
			// is a short and keeps the whole value.
			_3gmkbbh = (byte) ByteArrayUtil.toShort(value);
		}
		if ("_3gmkzt_wlljzt".equals(key)) {
			_3gmkzt_wlljzt = (byte) ByteArrayUtil.toShort(value);
		}
		if ("_3gmksmxh".equals(key)) {
			_3gmksmxh = ByteArrayUtil.toShort(value);
		}
		
	}


}
