/*
 * Holds eight one-byte fields at offsets 0 through 7, one each, under a byte-unit class
 * annotation. setValue matches the key against each field name and stores the low byte of
 * ByteArrayUtil.toShort(value). A null or empty input, or an unknown key, leaves every field
 * untouched.
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class VCU2VISSG extends Can{

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -7729273008241265156L;

	@Serialize(offset = 0, size = 1)
	public byte ddcdyzdz;
	@Serialize(offset = 1, size = 1)
	public byte dtdyzdzdcbh;
	@Serialize(offset = 2, size = 1)
	public byte ddcdyzxz;
	@Serialize(offset = 3, size = 1)
	public byte dtdyzxzdcbh;
	@Serialize(offset = 4, size = 1)
	public byte dczwdzdz;
	@Serialize(offset = 5, size = 1)
	public byte wdzdzdczbh;
	@Serialize(offset = 6, size = 1)
	public byte dczwdzxz;
	@Serialize(offset = 7, size = 1)
	public byte wdzxzdczbh;
	/**
	 * Every if runs on each call, but the names are distinct, so a call assigns at most one field.
	 */
	@Override
	public void setValue(String key, byte[] value) {
		if(key == null || "".equals(key) || value == null || value.length == 0){
			return;
		}
		if("ddcdyzdz".equals(key)){
			// The cast keeps the low 8 bits as a signed byte: a toShort result of 200 is stored as
			// -56, and masking with 0xFF recovers 200.
			this.ddcdyzdz = (byte) ByteArrayUtil.toShort(value);
		}
		if("dtdyzdzdcbh".equals(key)){
			this.dtdyzdzdcbh = (byte) ByteArrayUtil.toShort(value);
		}
		if("ddcdyzxz".equals(key)){
			this.ddcdyzxz = (byte) ByteArrayUtil.toShort(value);
		}
		if("dtdyzxzdcbh".equals(key)){
			this.dtdyzxzdcbh = (byte) ByteArrayUtil.toShort(value);
		}
		if("dczwdzdz".equals(key)){
			this.dczwdzdz = (byte) ByteArrayUtil.toShort(value);
		}
		if("wdzdzdczbh".equals(key)){
			this.wdzdzdczbh = (byte) ByteArrayUtil.toShort(value);
		}
		if("dczwdzxz".equals(key)){
			this.dczwdzxz = (byte) ByteArrayUtil.toShort(value);
		}
		if("wdzxzdczbh".equals(key)){
			this.wdzxzdczbh = (byte) ByteArrayUtil.toShort(value);
		}
	}
}
