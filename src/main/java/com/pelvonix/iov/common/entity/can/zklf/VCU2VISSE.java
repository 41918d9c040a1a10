/*
 * Holds four short fields tagged at offsets 0, 2, 4 and 6, each of size 2, under a class
 * annotation whose unit is byte. setValue fills one of them by exact name match with the result of
 * ByteArrayUtil.toShort.
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

/**
 * 动力系统驱动电机状态e
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class VCU2VISSE extends Can{

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -7954475548228799137L;

	/**
	 * 电机转矩
	 */
	@Serialize(offset = 0, size = 2)
	public short djzj;
	/**
	 * 电机转速
	 */
	@Serialize(offset = 2, size = 2)
	public short djzs;
	/**
	 * 电机母线电压
	 */
	@Serialize(offset = 4, size = 2)
	public short djmxdy;
	/**
	 * 电机母线电流
	 */
	@Serialize(offset = 6, size = 2)
	public short djmxdl;
	@Override
	public void setValue(String key, byte[] value) {
		// A null or empty key or value, or a key matching no field, leaves all four fields
		// unchanged.
		if(key == null || "".equals(key) || value == null || value.length == 0){
			return;
		}
		if("djzj".equals(key)){
			this.djzj = ByteArrayUtil.toShort(value);
		}
		if("djzs".equals(key)){
			this.djzs = ByteArrayUtil.toShort(value);
		}
		if("djmxdy".equals(key)){
			this.djmxdy = ByteArrayUtil.toShort(value);
		}
		if("djmxdl".equals(key)){
			this.djmxdl = ByteArrayUtil.toShort(value);
		}
	}
}
