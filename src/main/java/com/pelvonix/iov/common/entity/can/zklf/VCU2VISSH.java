/*
 * Holds one bit-addressed block of packed values. It has four whole-byte fields at offsets 0, 8,
 * 16 and 24, and three 2-bit fields at offsets 26, 28 and 30. It also has twenty-one single-bit
 * flags, spread over bits 33-39 and 42-55. setValue, overriding Can, fills one field per call by
 * exact name match: numbers become the low byte of ByteArrayUtil.toShort, and flags become true
 * only when the bytes spell "true". A null or empty input or an unknown key changes nothing, and
 * since no accessors are declared, callers use the public fields.
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

/**
 * 动力系统动力系统非行车/充电故障信息报文h
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "bit")
public class VCU2VISSH extends Can{

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -3511687869598077827L;

	/**
	 * 电池管理内部模块版本号
	 */
	@Serialize(offset = 0, size = 8, unit = "bit")
	public byte bsmbbh;
	/**
	 * 采集板版本号
	 */
	@Serialize(offset = 8, size = 8, unit = "bit")
	public byte cjbbbh;
	/**
	 * dczjs is a whole byte at offset 16 and, like the other byte fields, it is signed, so a raw
	 * 0xFF reads as -1.
	 */
	@Serialize(offset = 16, size = 8, unit = "bit")
	public byte dczjs;
	/**
	 * 动力池组SOC
	 */
	@Serialize(offset = 24, size = 8, unit = "bit")
	public byte dczsoc;
	/**
	 * The 2-bit fields at 26, 28 and 30 are declared in ascending order, while setValue tests
	 * their keys from 30 down to 26; each branch writes only its own field, so that order has no
	 * effect.
	 */
	@Serialize(offset = 26, size = 2, unit = "bit")
	public byte dczdqztm_ghdc;
	@Serialize(offset = 28, size = 2, unit = "bit")
	public byte dczdqztm_yxdd;
	/**
	 * 动力池组当前状态_充电
	 */
	@Serialize(offset = 30, size = 2, unit = "bit")
	public byte dczdqztm_cd;
	/**
	 * The flags begin at bit 33; no field in this class is declared at bit 32.
	 */
	@Serialize(offset = 33, size = 1, unit = "bit")
	public boolean dczgzm_gwejbj;
	@Serialize(offset = 34, size = 1, unit = "bit")
	public boolean dczgzm_gwyzbj;
	@Serialize(offset = 35, size = 1, unit = "bit")
	public boolean dczgzm_dwbj;
	@Serialize(offset = 36, size = 1, unit = "bit")
	public boolean dczgzm_zdydybj;
	@Serialize(offset = 37, size = 1, unit = "bit")
	public boolean dczgzm_dtdysjbj;
	@Serialize(offset = 38, size = 1, unit = "bit")
	public boolean dczgzm_dtdyejbj;
	/**
	 * Bit 39 ends the first run of seven consecutive flags, bits 33 through 39.
	 */
	@Serialize(offset = 39, size = 1, unit = "bit")
	public boolean dczgzm_fzfddlglbj;
	/**
	 * The second run starts at bit 42 and continues without gaps up to bit 55; no field is
	 * declared at bit 40 or 41.
	 */
	@Serialize(offset = 42, size = 1, unit = "bit")
	public boolean dczgzm_gwjgl;
	@Serialize(offset = 43, size = 1, unit = "bit")
	public boolean dczgzm_yjldjcwx;
	/**
	 * 电池管理故障_二级漏电动作
	 */
	@Serialize(offset = 44, size = 1, unit = "bit")
	public boolean dczgzm_ejldtc;
	/**
	 * 电池管理故障_过温停车
	 */
	@Serialize(offset = 45, size = 1, unit = "bit")
	public boolean dczgzm_gwtc;
	/**
	 * 电池管理故障_停车
	 */
	@Serialize(offset = 46, size = 1, unit = "bit")
	public boolean dczgzm_tc;
	/**
	 * Bit 47 is the last flag before the six digit-numbered ones.
	 */
	@Serialize(offset = 47, size = 1, unit = "bit")
	public boolean dczgzm_cdtx;
	/**
	 * In the six flags at bits 48-53, the digit in the name falls as the offset rises: digit 6
	 * sits at bit 48 and digit 1 at bit 53.
	 */
	@Serialize(offset = 48, size = 1, unit = "bit")
	public boolean dczgzm_cjb6sjfsgzzs;
	@Serialize(offset = 49, size = 1, unit = "bit")
	public boolean dczgzm_cjb5sjfsgzzs;
	@Serialize(offset = 50, size = 1, unit = "bit")
	public boolean dczgzm_cjb4sjfsgzzs;
	@Serialize(offset = 51, size = 1, unit = "bit")
	public boolean dczgzm_cjb3sjfsgzzs;
	@Serialize(offset = 52, size = 1, unit = "bit")
	public boolean dczgzm_cjb2sjfsgzzs;
	@Serialize(offset = 53, size = 1, unit = "bit")
	public boolean dczgzm_cjb1sjfsgzzs;
	@Serialize(offset = 54, size = 1, unit = "bit")
	public boolean dczgzm_jydzejbj;
	/**
	 * Bit 55 is the highest offset any field here uses, so the layout spans seven bytes.
	 */
	@Serialize(offset = 55, size = 1, unit = "bit")
	public boolean dczgzm_jydzyjbj;
	/**
	 * Each if is tested on every call; the key names are distinct, so one call sets at most one
	 * field.
	 */
	@Override
	public void setValue(String key, byte[] value) {
		// Returning here leaves all fields unchanged for a null or empty key or value.
		if(key == null || "".equals(key) || value == null || value.length == 0){
			return;
		}
		if("bsmbbh".equals(key)){
			// The cast keeps only the low 8 bits, so a toShort result of 300 (0x012C) stores 44
			// (0x2C).
			this.bsmbbh = (byte) ByteArrayUtil.toShort(value);
		}
		if("cjbbbh".equals(key)){
			this.cjbbbh = (byte) ByteArrayUtil.toShort(value);
		}
		if("dczjs".equals(key)){
			this.dczjs = (byte) ByteArrayUtil.toShort(value);
		}
		if("dczsoc".equals(key)){
			this.dczsoc = (byte) ByteArrayUtil.toShort(value);
		}
		if("dczdqztm_cd".equals(key)){
			this.dczdqztm_cd = (byte) ByteArrayUtil.toShort(value);
		}
		if("dczdqztm_yxdd".equals(key)){
			this.dczdqztm_yxdd = (byte) ByteArrayUtil.toShort(value);
		}
		if("dczdqztm_ghdc".equals(key)){
			this.dczdqztm_ghdc = (byte) ByteArrayUtil.toShort(value);
		}
		if("dczgzm_fzfddlglbj".equals(key)){
			// new String(value) uses the platform default charset, and only the exact text "true"
			// gives true. "True" or "1" store false rather than leaving the flag unchanged.
			this.dczgzm_fzfddlglbj = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_dtdyejbj".equals(key)){
			this.dczgzm_dtdyejbj = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_dtdysjbj".equals(key)){
			this.dczgzm_dtdysjbj = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_zdydybj".equals(key)){
			this.dczgzm_zdydybj = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_dwbj".equals(key)){
			this.dczgzm_dwbj = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_gwyzbj".equals(key)){
			this.dczgzm_gwyzbj = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_gwejbj".equals(key)){
			this.dczgzm_gwejbj = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_cdtx".equals(key)){
			this.dczgzm_cdtx = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_tc".equals(key)){
			this.dczgzm_tc = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_gwtc".equals(key)){
			this.dczgzm_gwtc = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_ejldtc".equals(key)){
			this.dczgzm_ejldtc = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_yjldjcwx".equals(key)){
			this.dczgzm_yjldjcwx = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_gwjgl".equals(key)){
			this.dczgzm_gwjgl = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_jydzyjbj".equals(key)){
			this.dczgzm_jydzyjbj = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_jydzejbj".equals(key)){
			this.dczgzm_jydzejbj = new String(value).equals("true") ? true : false;
		}
		// These six keys are tested in ascending digit order, which is descending bit order; each
		// branch writes only its own field, so reordering them changes nothing.
		if("dczgzm_cjb1sjfsgzzs".equals(key)){
			this.dczgzm_cjb1sjfsgzzs = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_cjb2sjfsgzzs".equals(key)){
			this.dczgzm_cjb2sjfsgzzs = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_cjb3sjfsgzzs".equals(key)){
			this.dczgzm_cjb3sjfsgzzs = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_cjb4sjfsgzzs".equals(key)){
			this.dczgzm_cjb4sjfsgzzs = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_cjb5sjfsgzzs".equals(key)){
			this.dczgzm_cjb5sjfsgzzs = new String(value).equals("true") ? true : false;
		}
		if("dczgzm_cjb6sjfsgzzs".equals(key)){
			this.dczgzm_cjb6sjfsgzzs = new String(value).equals("true") ? true : false;
		}
	}
}
