/*
 * Represents a bit-packed message made mostly of flags. It has two 1-bit flags and a 2-bit field
 * in the first byte, seven 1-bit flags at bits 17 to 23, eight at bits 32 to 39 and three at bits
 * 45 to 47. Bits 0 to 3, 8 to 16, 24 to 31 and 40 to 44 have no field. setValue fills one field by
 * name from a byte array: it reads the 2-bit field as an integer and every flag as the text
 * "true".
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

/**
 * 
 * 类描述： VCU->VISS_B VCU向VISS发送的相关指令信息（B）
 *
 */
@Serialize(lenOffset=0,lenSize=2,unit="bit" ) 
public class VCU2VISSB extends Can {
	private static final long serialVersionUID = 2221246542683967806L;
	//亮灯模式为立即执行时此位的含义
	@Serialize(offset=4,size=1,unit="bit")
	public boolean bz_zdbzw;
	@Serialize(offset=5,size=1,unit="bit")
	public boolean bz_qdbzw;
	/**
	 * Bits 6 and 7 form the only multi-bit field; setValue narrows any integer into this byte, so
	 * it can hold values above 3 even though two bits unpack only 0 to 3.
	 */
	@Serialize(offset=6,size=2,unit="bit")
	public byte bz_xsmsbg;
	//SRS信号
	@Serialize(offset=17,size=1,unit="bit")
	public boolean srxh_zjdqfh;
	@Serialize(offset=18,size=1,unit="bit")
	public boolean srxh_ktqq;
	@Serialize(offset=19,size=1,unit="bit")
	public boolean srxh_ss;
	@Serialize(offset=20,size=1,unit="bit")
	public boolean srxh_zdtb;
	@Serialize(offset=21,size=1,unit="bit")
	public boolean srxh_cdxh;
	@Serialize(offset=22,size=1,unit="bit")
	public boolean srxh_startd;
	@Serialize(offset=23,size=1,unit="bit")
	public boolean srxh_ond;
	//S信号查询标志位
	@Serialize(offset=32,size=1,unit="bit")
	public boolean sc_dcd;
	@Serialize(offset=33,size=1,unit="bit")
	public boolean sc_zkb;
	@Serialize(offset=34,size=1,unit="bit")
	public boolean sc_hdf;
	@Serialize(offset=35,size=1,unit="bit")
	public boolean sc_fjjdq;
	@Serialize(offset=36,size=1,unit="bit")
	public boolean sc_kt;
	@Serialize(offset=37,size=1,unit="bit")
	public boolean sc_dc;
	@Serialize(offset=38,size=1,unit="bit")
	public boolean sc_ysjdq;
	@Serialize(offset=39,size=1,unit="bit")
	public boolean sc_ycdjdq;
	/**
	 * These three flags are declared in descending bit order, 47 then 46 then 45, so their order
	 * in the class does not follow the bit layout.
	 */
	@Serialize(offset=47,size=1,unit="bit")
	public boolean sc_zjdq;
	@Serialize(offset=46,size=1,unit="bit")
	public boolean sc_dsfs;
	@Serialize(offset=45,size=1,unit="bit")
	public boolean sc_gsfs;
	/**
	 * Ignores the call when the name is null or empty or the array is null or empty, and also
	 * ignores names that match no field. The unchained ifs compare every name, but at most one
	 * matches.
	 */
	public void setValue(String sign,byte[]value){
		if(sign != null && !"".equals(sign) && value !=null && value.length != 0){
			if("bz_xsmsbg".equals(sign)){
				// The cast to byte keeps the low eight bits of the short result, so 0x0103 stores
				// 3.
				this.bz_xsmsbg = (byte)ByteArrayUtil.toShort(value);
			}if("bz_qdbzw".equals(sign)){
				// Only the exact text "true", decoded with the platform default charset, sets a
				// flag; any other content, including "1", clears it.
				this.bz_qdbzw = new String(value).equals("true")?true:false;
			}if("bz_zdbzw".equals(sign)){
				this.bz_zdbzw = new String(value).equals("true")?true:false;
			}if("srxh_ond".equals(sign)){
				this.srxh_ond = new String(value).equals("true")?true:false;
			}if("srxh_startd".equals(sign)){
				this.srxh_startd = new String(value).equals("true")?true:false;
			}if("srxh_cdxh".equals(sign)){
				this.srxh_cdxh = new String(value).equals("true")?true:false;
			}if("srxh_zdtb".equals(sign)){
				this.srxh_zdtb = new String(value).equals("true")?true:false;
			}if("srxh_ss".equals(sign)){
				this.srxh_ss = new String(value).equals("true")?true:false;
			}if("srxh_ktqq".equals(sign)){
				this.srxh_ktqq = new String(value).equals("true")?true:false;
			}if("srxh_zjdqfh".equals(sign)){
				this.srxh_zjdqfh = new String(value).equals("true")?true:false;
			}if("sc_ycdjdq".equals(sign)){
				this.sc_ycdjdq = new String(value).equals("true")?true:false;
			}if("sc_ysjdq".equals(sign)){
				this.sc_ysjdq = new String(value).equals("true")?true:false;
			}if("sc_dc".equals(sign)){
				this.sc_dc = new String(value).equals("true")?true:false;
			}if("sc_kt".equals(sign)){
				this.sc_kt = new String(value).equals("true")?true:false;
			}if("sc_fjjdq".equals(sign)){
				this.sc_fjjdq = new String(value).equals("true")?true:false;
			}if("sc_hdf".equals(sign)){
				this.sc_hdf = new String(value).equals("true")?true:false;
			}if("sc_zkb".equals(sign)){
				this.sc_zkb = new String(value).equals("true")?true:false;
			}if("sc_dcd".equals(sign)){
				this.sc_dcd = new String(value).equals("true")?true:false;
			}if("sc_zjdq".equals(sign)){
				this.sc_zjdq = new String(value).equals("true")?true:false;
			}if("sc_dsfs".equals(sign)){
				this.sc_dsfs = new String(value).equals("true")?true:false;
			}if("sc_gsfs".equals(sign)){
				this.sc_gsfs = new String(value).equals("true")?true:false;
			}
		}
	}
}
