/*
 * Holds one 64-bit block of packed values as public fields, each tagged with a bit offset and
 * width. Bits 0-7 hold one byte value, bits 8-15 hold four 2-bit values, and bits 16-31 hold a
 * 16-bit short. Bits 32-47 hold two more byte values, and bits 48-63 hold sixteen single-bit
 * flags. setValue overrides Can's string-keyed entry point: it picks the field whose name equals
 * the key and converts the raw bytes. Numbers go through ByteArrayUtil.toShort, and flags are set
 * by comparing the decoded text to "true". Plain getters and setters expose the same fields.
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

/**
 * 动力系统零部件状态
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "bit")
public class VCU2VISSD extends Can {

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 7582682034964723727L;

	/**
	 * 驱动控制板版本号
	 */
	@Serialize(offset = 0, size = 8, unit = "bit")
	public byte djkzqbbh;
	/**
	 * The four 2-bit fields at offsets 14, 12, 10 and 8 together fill bits 8-15, declared from the
	 * highest offset down, so read each position from its offset value rather than from source
	 * order.
	 */
	@Serialize(offset = 14, size = 2, unit = "bit")
	public byte djkzqzt_djsnxh;
	/**
	 * 电机控制器状态_电机运行模式
	 */
	@Serialize(offset = 12, size = 2, unit = "bit")
	public byte djkzqzt_djydms;
	/**
	 * 电机控制器状态_电机工作模式
	 */
	@Serialize(offset = 10, size = 2, unit = "bit")
	public byte djkzqzt_djgzms;
	/**
	 * Offset 8 closes the 2-bit group, and the next field, djgl, starts at bit 16, so bits 8-15
	 * carry no other field.
	 */
	@Serialize(offset = 8, size = 2, unit = "bit")
	public byte djkzqzt_ycdzsxh;
	/**
	 * 电机功率
	 */
	@Serialize(offset = 16, size = 16, unit = "bit")
	public short djgl;
	/**
	 * 电机温度
	 */
	@Serialize(offset = 32, size = 8, unit = "bit")
	public byte djwd;
	/**
	 * 电机控制器温度
	 */
	@Serialize(offset = 40, size = 8, unit = "bit")
	public byte djkzqwd;
	/**
	 * Bits 48-55 form the fault-flag byte, decoded as these single-bit flags.
	 */
	@Serialize(offset = 49, size = 1, unit = "bit")
	public boolean djgzdm_mxgl;
	/**
	 * Bit 48 is the lowest bit of the fault-flag byte.
	 */
	@Serialize(offset = 48, size = 1, unit = "bit")
	public boolean djgzdm_qy;
	/**
	 * The flags in bits 48-55 are declared in the offset order 49, 48, 53, 52, 51, 50, 55, 54, and
	 * each of those eight bits has exactly one field.
	 */
	@Serialize(offset = 53, size = 1, unit = "bit")
	public boolean djgzdm_djgw;
	@Serialize(offset = 52, size = 1, unit = "bit")
	public boolean djgzdm_kzqgw;
	/**
	 * 电机故障代码_IGBT故障
	 */
	@Serialize(offset = 51, size = 1, unit = "bit")
	public boolean djgzdm_igbtgz;
	/**
	 * 电机故障代码_电机超速
	 */
	@Serialize(offset = 50, size = 1, unit = "bit")
	public boolean djgzdm_djcs;
	/**
	 * Bit 55 is the top bit of the fault-flag byte.
	 */
	@Serialize(offset = 55, size = 1, unit = "bit")
	public boolean djgzdm_zlmxgy;
	@Serialize(offset = 54, size = 1, unit = "bit")
	public boolean djgzdm_jlgl;
	/**
	 * Bits 56-63 hold eight more flags, declared in ascending offset order; bit 63 is the highest
	 * offset any field here uses, so the layout spans 8 bytes.
	 */
	@Serialize(offset = 56, size = 1, unit = "bit")
	public boolean zjgz_xbwzxhgz;
	/**
	 * 主接触故障_电机温度传感器故障
	 */
	@Serialize(offset = 57, size = 1, unit = "bit")
	public boolean zjgz_djwdcgqgz;
	/**
	 * 主接触故障_控制器温度传感器故障
	 */
	@Serialize(offset = 58, size = 1, unit = "bit")
	public boolean zjgz_kzqwdcgqgz;
	/**
	 * 主接触故障_C相电流传感器故障
	 */
	@Serialize(offset = 59, size = 1, unit = "bit")
	public boolean zjgz_cxdlcygz;
	/**
	 * 主接触故障_B相电流传感器故障
	 */
	@Serialize(offset = 60, size = 1, unit = "bit")
	public boolean zjgz_bxdlcygz;
	/**
	 * Bits 61 and 62 are adjacent flags kept in separate fields, and setting one through setValue
	 * never touches the other.
	 */
	@Serialize(offset = 61, size = 1, unit = "bit")
	public boolean zjgz_mxdlcygz;
	@Serialize(offset = 62, size = 1, unit = "bit")
	public boolean zjgz_mxdycygz;
	/**
	 * 主接触故障_AD检测电压故障
	 */
	@Serialize(offset = 63, size = 1, unit = "bit")
	public boolean zjgz_adjjdygz;

	/**
	 * Each if compares the key against one field name, and all of them run on every call; because
	 * the names are distinct, at most one field changes, and an unknown key changes none.
	 */
	@Override
	public void setValue(String key, byte[] value) {
		// A null or empty key or value returns before any comparison, so such a call leaves every
		// field as it was.
		if (key == null || "".equals(key) || value == null || value.length == 0) {
			return;
		}
		if ("djkzqbbh".equals(key)) {
			// The cast keeps only the low 8 bits of toShort's result: 0x0123 (291) stores 0x23
			// (35), and 200 stores -56.
			this.djkzqbbh = (byte) ByteArrayUtil.toShort(value);
		}
		if ("djkzqzt_djsnxh".equals(key)) {
			this.djkzqzt_djsnxh = (byte) ByteArrayUtil.toShort(value);
		}
		if ("djkzqzt_djydms".equals(key)) {
			this.djkzqzt_djydms = (byte) ByteArrayUtil.toShort(value);
		}
		if ("djkzqzt_djgzms".equals(key)) {
			this.djkzqzt_djgzms = (byte) ByteArrayUtil.toShort(value);
		}
		if ("djkzqzt_ycdzsxh".equals(key)) {
			this.djkzqzt_ycdzsxh = (byte) ByteArrayUtil.toShort(value);
		}
		if ("djgl".equals(key)) {
			// djgl is the only numeric field assigned without a cast, so all 16 bits of toShort's
			// result are kept.
			this.djgl = ByteArrayUtil.toShort(value);
		}
		if ("djwd".equals(key)) {
			this.djwd = (byte) ByteArrayUtil.toShort(value);
		}
		if ("djkzqwd".equals(key)) {
			this.djkzqwd = (byte) ByteArrayUtil.toShort(value);
		}
		if ("djgzdm_zlmxgy".equals(key)) {
			// The bytes are decoded with the platform default charset and compared to "true"
			// exactly, so "TRUE", "1" or " true" all give false. A false result is written to the
			// field rather than skipped.
			this.djgzdm_zlmxgy = new String(value).equals("true") ? true : false;
		}
		if ("djgzdm_jlgl".equals(key)) {
			this.djgzdm_jlgl = new String(value).equals("true") ? true : false;
		}
		if ("djgzdm_djgw".equals(key)) {
			this.djgzdm_djgw = new String(value).equals("true") ? true : false;
		}
		if ("djgzdm_kzqgw".equals(key)) {
			this.djgzdm_kzqgw = new String(value).equals("true") ? true : false;
		}
		if ("djgzdm_igbtgz".equals(key)) {
			this.djgzdm_igbtgz = new String(value).equals("true") ? true : false;
		}
		if ("djgzdm_djcs".equals(key)) {
			this.djgzdm_djcs = new String(value).equals("true") ? true : false;
		}
		if ("djgzdm_mxgl".equals(key)) {
			this.djgzdm_mxgl = new String(value).equals("true") ? true : false;
		}
		if ("djgzdm_qy".equals(key)) {
			this.djgzdm_qy = new String(value).equals("true") ? true : false;
		}
		// The flags from bits 56-63 are matched here from offset 63 down to 56, the reverse of
		// their declaration; each branch writes only its own field, so this order has no effect.
		if ("zjgz_adjjdygz".equals(key)) {
			this.zjgz_adjjdygz = new String(value).equals("true") ? true : false;
		}
		if ("zjgz_mxdycygz".equals(key)) {
			this.zjgz_mxdycygz = new String(value).equals("true") ? true : false;
		}
		if ("zjgz_mxdlcygz".equals(key)) {
			this.zjgz_mxdlcygz = new String(value).equals("true") ? true : false;
		}
		if ("zjgz_bxdlcygz".equals(key)) {
			this.zjgz_bxdlcygz = new String(value).equals("true") ? true : false;
		}
		if ("zjgz_cxdlcygz".equals(key)) {
			this.zjgz_cxdlcygz = new String(value).equals("true") ? true : false;
		}
		if ("zjgz_kzqwdcgqgz".equals(key)) {
			this.zjgz_kzqwdcgqgz = new String(value).equals("true") ? true : false;
		}
		if ("zjgz_djwdcgqgz".equals(key)) {
			this.zjgz_djwdcgqgz = new String(value).equals("true") ? true : false;
		}
		if ("zjgz_xbwzxhgz".equals(key)) {
			this.zjgz_xbwzxhgz = new String(value).equals("true") ? true : false;
		}

	}

	/**
	 * These accessors read and write the public fields directly with no checks, so a value set
	 * through them bypasses setValue's conversions.
	 */
	public byte getDjkzqbbh() {
		return djkzqbbh;
	}

	public void setDjkzqbbh(byte djkzqbbh) {
		this.djkzqbbh = djkzqbbh;
	}

	public byte getDjkzqzt_djsnxh() {
		return djkzqzt_djsnxh;
	}

	public void setDjkzqzt_djsnxh(byte djkzqzt_djsnxh) {
		this.djkzqzt_djsnxh = djkzqzt_djsnxh;
	}

	public byte getDjkzqzt_djydms() {
		return djkzqzt_djydms;
	}

	public void setDjkzqzt_djydms(byte djkzqzt_djydms) {
		this.djkzqzt_djydms = djkzqzt_djydms;
	}

	public byte getDjkzqzt_djgzms() {
		return djkzqzt_djgzms;
	}

	public void setDjkzqzt_djgzms(byte djkzqzt_djgzms) {
		this.djkzqzt_djgzms = djkzqzt_djgzms;
	}

	public byte getDjkzqzt_ycdzsxh() {
		return djkzqzt_ycdzsxh;
	}

	public void setDjkzqzt_ycdzsxh(byte djkzqzt_ycdzsxh) {
		this.djkzqzt_ycdzsxh = djkzqzt_ycdzsxh;
	}

	/**
	 * As a Java short this ranges from -32768 to 32767, and a 16-bit pattern of 0xFFFF reads back
	 * as -1.
	 */
	public short getDjgl() {
		return djgl;
	}

	public void setDjgl(short djgl) {
		this.djgl = djgl;
	}

	/**
	 * Byte fields are signed, so a stored 0xC8 reads as -56, while getDjwd() & 0xFF gives 200.
	 */
	public byte getDjwd() {
		return djwd;
	}

	public void setDjwd(byte djwd) {
		this.djwd = djwd;
	}

	public byte getDjkzqwd() {
		return djkzqwd;
	}

	public void setDjkzqwd(byte djkzqwd) {
		this.djkzqwd = djkzqwd;
	}

	public boolean isDjgzdm_zlmxgy() {
		return djgzdm_zlmxgy;
	}

	public void setDjgzdm_zlmxgy(boolean djgzdm_zlmxgy) {
		this.djgzdm_zlmxgy = djgzdm_zlmxgy;
	}

	public boolean isDjgzdm_jlgl() {
		return djgzdm_jlgl;
	}

	public void setDjgzdm_jlgl(boolean djgzdm_jlgl) {
		this.djgzdm_jlgl = djgzdm_jlgl;
	}

	public boolean isDjgzdm_djgw() {
		return djgzdm_djgw;
	}

	public void setDjgzdm_djgw(boolean djgzdm_djgw) {
		this.djgzdm_djgw = djgzdm_djgw;
	}

	public boolean isDjgzdm_kzqgw() {
		return djgzdm_kzqgw;
	}

	public void setDjgzdm_kzqgw(boolean djgzdm_kzqgw) {
		this.djgzdm_kzqgw = djgzdm_kzqgw;
	}

	public boolean isDjgzdm_igbtgz() {
		return djgzdm_igbtgz;
	}

	public void setDjgzdm_igbtgz(boolean djgzdm_igbtgz) {
		this.djgzdm_igbtgz = djgzdm_igbtgz;
	}

	public boolean isDjgzdm_djcs() {
		return djgzdm_djcs;
	}

	public void setDjgzdm_djcs(boolean djgzdm_djcs) {
		this.djgzdm_djcs = djgzdm_djcs;
	}

	public boolean isDjgzdm_mxgl() {
		return djgzdm_mxgl;
	}

	public void setDjgzdm_mxgl(boolean djgzdm_mxgl) {
		this.djgzdm_mxgl = djgzdm_mxgl;
	}

	public boolean isDjgzdm_qy() {
		return djgzdm_qy;
	}

	public void setDjgzdm_qy(boolean djgzdm_qy) {
		this.djgzdm_qy = djgzdm_qy;
	}

	public boolean isZjgz_adjjdygz() {
		return zjgz_adjjdygz;
	}

	public void setZjgz_adjjdygz(boolean zjgz_adjjdygz) {
		this.zjgz_adjjdygz = zjgz_adjjdygz;
	}

	public boolean isZjgz_mxdycygz() {
		return zjgz_mxdycygz;
	}

	public void setZjgz_mxdycygz(boolean zjgz_mxdycygz) {
		this.zjgz_mxdycygz = zjgz_mxdycygz;
	}

	public boolean isZjgz_mxdlcygz() {
		return zjgz_mxdlcygz;
	}

	public void setZjgz_mxdlcygz(boolean zjgz_mxdlcygz) {
		this.zjgz_mxdlcygz = zjgz_mxdlcygz;
	}

	public boolean isZjgz_bxdlcygz() {
		return zjgz_bxdlcygz;
	}

	public void setZjgz_bxdlcygz(boolean zjgz_bxdlcygz) {
		this.zjgz_bxdlcygz = zjgz_bxdlcygz;
	}

	public boolean isZjgz_cxdlcygz() {
		return zjgz_cxdlcygz;
	}

	public void setZjgz_cxdlcygz(boolean zjgz_cxdlcygz) {
		this.zjgz_cxdlcygz = zjgz_cxdlcygz;
	}

	public boolean isZjgz_kzqwdcgqgz() {
		return zjgz_kzqwdcgqgz;
	}

	public void setZjgz_kzqwdcgqgz(boolean zjgz_kzqwdcgqgz) {
		this.zjgz_kzqwdcgqgz = zjgz_kzqwdcgqgz;
	}

	public boolean isZjgz_djwdcgqgz() {
		return zjgz_djwdcgqgz;
	}

	public void setZjgz_djwdcgqgz(boolean zjgz_djwdcgqgz) {
		this.zjgz_djwdcgqgz = zjgz_djwdcgqgz;
	}

	public boolean isZjgz_xbwzxhgz() {
		return zjgz_xbwzxhgz;
	}

	public void setZjgz_xbwzxhgz(boolean zjgz_xbwzxhgz) {
		this.zjgz_xbwzxhgz = zjgz_xbwzxhgz;
	}
}
