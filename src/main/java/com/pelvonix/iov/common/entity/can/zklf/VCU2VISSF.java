/*
 * Holds two shorts at offsets 0 and 2 and one byte at offset 4, under a byte-unit class
 * annotation, each filled by exact name match in setValue.
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class VCU2VISSF extends Can{

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 441304983803813094L;

	@Serialize(offset = 0, size = 2)
	public short dcmxdl;
	@Serialize(offset = 2, size = 2)
	public short dczddy;
	@Serialize(offset = 4, size = 1)
	public byte dcfddltj;
	@Override
	public void setValue(String key, byte[] value) {
		if(key == null || "".equals(key) || value == null || value.length == 0){
			return;
		}
		if("dcmxdl".equals(key)){
			this.dcmxdl = ByteArrayUtil.toShort(value);
		}
		if("dczddy".equals(key)){
			this.dczddy = ByteArrayUtil.toShort(value);
		}
		if("dcfddltj".equals(key)){
			// Only the low 8 bits of toShort's result survive this cast, so 0x0105 stores 5.
			this.dcfddltj = (byte) ByteArrayUtil.toShort(value);
		}
	}
}
