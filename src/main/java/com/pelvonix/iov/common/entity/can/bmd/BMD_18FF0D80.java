/*
 * Holds one 18FF0D80 CAN frame: the constructor stamps the inherited type fields, and the
 * @Serialize annotations map bytes 0 to 5 onto fields, with byte 4 going through a setter that
 * splits it into three Boolean flags.
 */
package com.pelvonix.iov.common.entity.can.bmd;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

/**
 * 
 * 类描述： 单体电池均衡状态
 *
 */
@Serialize(isBigEndian=false,sign = 0)
public class BMD_18FF0D80 extends BMD {
	
	private static final long serialVersionUID = -6928444905260279433L;
	
	public static int iCanType = 0x18ff0d80;
	public static String sCanTypeString = "18FF0D80";

	public BMD_18FF0D80() {
		super();
		// Copies the static values into the inherited fields, so every instance identifies itself
		// as this frame type.
		this.canType = iCanType;
		this.canTypeString = sCanTypeString;
	}
	// 均衡状态
	@Serialize(offset=0,size=1)
    public Short gzms;
	
	// 0x00: DISABLED
    // 0x01: SOC
    // 0x02: Voltage
    // 0x03-0xFF: 保留
    @Serialize(offset=1,size=1)
    public Short xszt;
    
    // '0-22| 0-45| 0-67| 0-90| 1-12| 1-35| 1-57| 1-79'
    @Serialize(offset=2,size=2)
    public Short xzzs;

    /**
     * 
     * 方法描述：均衡状态标记
     *
     * 参数说明：@param value byte
     * @return void
     */
    //均衡状态标记
	@Serialize(offset=4,size=1)
	public void setXhztbz(byte value){
		// Tests bits 0, 1 and 2 separately and ignores the higher bits; for 0b101, xhzt and
		// wnjrxhzt become true and xhdmzt false.
		if((value&0b001) == 0b001){
			this.xhzt=true;
		}else{
			this.xhzt=false;
		}
		if((value&0b010) == 0b010){
			this.xhdmzt=true;
		}else{
			this.xhdmzt=false;
		}
		if((value&0b100) == 0b100){
			this.wnjrxhzt=true;
		}else{
			this.wnjrxhzt=false;
		}
	}
    public Boolean xhzt;
    public Boolean xhdmzt;
    public Boolean wnjrxhzt;
	
	// 阳极极耳
    // 阴极极耳
    // 0x00: 阳 0x01: 阴
    // 0x02法兰盘
    @Serialize(offset=5,size=1)
    public int gnbz;
}
