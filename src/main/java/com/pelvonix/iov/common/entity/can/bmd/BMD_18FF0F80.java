/*
 * Holds one 18FF0F80 CAN frame as eight one-byte fields at offsets 0 to 7, each with a plain
 * getter and setter. The class annotation declares a little-endian layout counted in bytes. The
 * field annotations give two short fields an increment of 1985 and the last float field a
 * coefficient of 0.1.
 */
package com.pelvonix.iov.common.entity.can.bmd;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

/**
 * 
 * 类描述： 电池充放电信息
 *
 */
@Serialize(isBigEndian=false,sign = 0,unit="byte")
public class BMD_18FF0F80 extends BMD {
	
	private static final long serialVersionUID = 468854022784983158L;
	
	public static int iCanType = 0x18ff0f80;
	public static String sCanTypeString = "18FF0F80";

	public BMD_18FF0F80() {
		super();
		// Copies the static values into the inherited fields, so every instance identifies itself
		// as this frame type.
		this.canType = iCanType;
		this.canTypeString = sCanTypeString;
	}
	//充电器当前额定持续输出电流
	@Serialize(increment=1985,offset = 0, size = 1)
	public short dmcrjbb_n;
	
	/**
	 * Declared short while the neighbouring fields are byte, and it carries the 1985 increment;
	 * the getter returns the field exactly as stored, with no adjustment.
	 */
	public short getDmcrjbb_n() {
		return dmcrjbb_n;
	}

	public void setDmcrjbb_n(short dmcrjbb_n) {
		this.dmcrjbb_n = dmcrjbb_n;
	}

	//充电机工作自检状态
	@Serialize(offset = 1, size = 1)
	public byte dmcrjbb_y;

	public byte getDmcrjbb_y() {
		return dmcrjbb_y;
	}

	public void setDmcrjbb_y(byte dmcrjbb_y) {
		this.dmcrjbb_y = dmcrjbb_y;
	}

	//充电器状态
	@Serialize(offset = 2, size = 1)
	public byte dmcrjbb_r;

	public byte getDmcrjbb_r() {
		return dmcrjbb_r;
	}

	public void setDmcrjbb_r(byte dmcrjbb_r) {
		this.dmcrjbb_r = dmcrjbb_r;
	}
	//电池最大允许输入电压
	@Serialize(increment=1985,offset = 3, size = 1)
	public short dmcyjbb_n;

	/**
	 * Like dmcrjbb_n, this short field carries the 1985 increment in its annotation, and the
	 * getter applies nothing itself.
	 */
	public short getDmcyjbb_n() {
		return dmcyjbb_n;
	}

	public void setDmcyjbb_n(short dmcyjbb_n) {
		this.dmcyjbb_n = dmcyjbb_n;
	}

	//电池最大允许输入电流
	@Serialize(offset = 4, size = 1)
	public byte dmcyjbb_y;

	public byte getDmcyjbb_y() {
		return dmcyjbb_y;
	}

	public void setDmcyjbb_y(byte dmcyjbb_y) {
		this.dmcyjbb_y = dmcyjbb_y;
	}

	//电池系统充电模式状态
	@Serialize(offset = 5, size = 1)
	public byte dmcyjbb_r;
	
	public byte getDmcyjbb_r() {
		return dmcyjbb_r;
	}

	public void setDmcyjbb_r(byte dmcyjbb_r) {
		this.dmcyjbb_r = dmcyjbb_r;
	}
	
	//充电累计耐压
	@Serialize(offset = 6, size = 1)
	public byte dmceddy;

	public byte getDmceddy() {
		return dmceddy;
	}

	public void setDmceddy(byte dmceddy) {
		this.dmceddy = dmceddy;
	}
	
	//充电累计总能量
	@Serialize(coefficient=0.1,offset = 7, size = 1)
	public float dmcedgl;

	/**
	 * Returns the float as stored; this getter does not apply the 0.1 coefficient named in the
	 * field's annotation.
	 */
	public float getDmcedgl() {
		return dmcedgl;
	}

	public void setDmcedgl(float dmcedgl) {
		this.dmcedgl = dmcedgl;
	}
}
