/*
 * Represents a bit-packed message whose field annotations give a bit offset and width: an 8-bit
 * field, three 2-bit fields at bits 10 to 15, eight 1-bit flags at bits 16 to 23 and four 1-bit
 * flags at bits 36 to 39. setValue is a second way in: it assigns one field, chosen by name, from
 * a byte array. Numeric fields are read as integers and flags as the text "true".
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

/**
 * 
 * 类描述： VCU->VISS_A VCU向VISS发送的相关指令信息（A）
 *
 */
@Serialize(lenOffset=0,lenSize=2,unit="bit" ) 
public class VCU2VISSA extends Can {
	private static final long serialVersionUID = 925351464574001082L;
	//车辆状态位
	@Serialize(offset=0,size=8,unit="bit")
	public byte vcubz;
	//控制模块请求信息
	@Serialize(offset=10,size=2,unit="bit")
	public byte kzxh_djydkzml;
	/**
	 * The three 2-bit control fields occupy bits 10 to 15, so bits 8 and 9 are left unused.
	 */
	@Serialize(offset=12,size=2,unit="bit")
	public byte kzxh_djmskzxh;
	/**
	 * A 2-bit field holds only 0 to 3 when unpacked, but setValue narrows any integer to a byte,
	 * so it can store larger values.
	 */
	@Serialize(offset=14,size=2,unit="bit")
	public byte kzxh_djsnkzxh;
	//提示信息
	@Serialize(offset=16,size=1,unit="bit")
	public boolean tsxx_dcgr;
	@Serialize(offset=17,size=1,unit="bit")
	public boolean tsxx_xtgz;
	@Serialize(offset=18,size=1,unit="bit")
	public boolean tsxx_djjkzqgy;
	@Serialize(offset=19,size=1,unit="bit")
	public boolean tsxx_dtdcdygd;
	@Serialize(offset=20,size=1,unit="bit")
	public boolean tsxx_dcdlgd;
	@Serialize(offset=21,size=1,unit="bit")
	public boolean tsxx_jygz;
	@Serialize(offset=22,size=1,unit="bit")
	public boolean tsxx_cdzt;
	@Serialize(offset=23,size=1,unit="bit")
	public boolean tsxx_ready;
	//档位信息
	@Serialize(offset=36,size=1,unit="bit")
	public boolean dwxx_dd;
	@Serialize(offset=37,size=1,unit="bit")
	public boolean dwxx_nd;
	@Serialize(offset=38,size=1,unit="bit")
	public boolean dwxx_rd;
	@Serialize(offset=39,size=1,unit="bit")
	public boolean dwxx_pd;
	/**
	 * Does nothing when the name is null or empty or the array is null or empty; a name that
	 * matches no field is also ignored.
	 */
	public void setValue(String sign,byte[]value){
		if(sign != null && !"".equals(sign) && value !=null && value.length != 0){
			// The ifs are not chained with else, so every name is compared, but the names are
			// distinct and at most one field changes per call.
			if("vcubz".equals(sign)){
				// The cast to byte keeps only the low eight bits of the short, so 0x0102 stores 2.
				this.vcubz = (byte)ByteArrayUtil.toShort(value);
			}if("kzxh_djsnkzxh".equals(sign)){
				this.kzxh_djsnkzxh = (byte)ByteArrayUtil.toShort(value);
			}if("kzxh_djmskzxh".equals(sign)){
				this.kzxh_djmskzxh = (byte)ByteArrayUtil.toShort(value);
			}if("kzxh_djydkzml".equals(sign)){
				this.kzxh_djydkzml = (byte)ByteArrayUtil.toShort(value);
			}if("tsxx_ready".equals(sign)){
				// Decodes the bytes with the platform default charset and sets true only for the
				// exact text "true"; "TRUE", "1" or a raw 0x01 byte all give false.
				this.tsxx_ready = new String(value).equals("true")?true:false;
			}if("tsxx_cdzt".equals(sign)){
				this.tsxx_cdzt = new String(value).equals("true")?true:false;
			}if("tsxx_jygz".equals(sign)){
				this.tsxx_jygz = new String(value).equals("true")?true:false;
			}if("tsxx_dcdlgd".equals(sign)){
				this.tsxx_dcdlgd = new String(value).equals("true")?true:false;
			}if("tsxx_dtdcdygd".equals(sign)){
				this.tsxx_dtdcdygd = new String(value).equals("true")?true:false;
			}if("tsxx_djjkzqgy".equals(sign)){
				this.tsxx_djjkzqgy = new String(value).equals("true")?true:false;
			}if("tsxx_xtgz".equals(sign)){
				this.tsxx_xtgz = new String(value).equals("true")?true:false;
			}if("tsxx_dcgr".equals(sign)){
				this.tsxx_dcgr = new String(value).equals("true")?true:false;
			}if("dwxx_pd".equals(sign)){
				this.dwxx_pd = new String(value).equals("true")?true:false;
			}if("dwxx_rd".equals(sign)){
				this.dwxx_rd = new String(value).equals("true")?true:false;
			}if("dwxx_nd".equals(sign)){
				this.dwxx_nd = new String(value).equals("true")?true:false;
			}if("dwxx_dd".equals(sign)){
				this.dwxx_dd = new String(value).equals("true")?true:false;
			}
		}
	}
}
