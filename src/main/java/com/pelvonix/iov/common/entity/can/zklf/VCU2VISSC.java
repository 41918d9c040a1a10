/*
 * Represents a bit-packed message of three 12-bit fields and one 20-bit field. The fields are
 * filled through their annotation offsets or one at a time by name through setValue.
 */
package com.pelvonix.iov.common.entity.can.zklf;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.can.Can;

/**
 * 
 * 类描述： VCU向抓拍发送的里程信息（公里？）
 *
 */
@Serialize(lenOffset=0,lenSize=2,unit="bit" ) 
public class VCU2VISSC extends Can {
	private static final long serialVersionUID = 4359599845094750094L;
	@Serialize(offset=0,size=12,unit="bit")
	public short sylc;
	@Serialize(offset=12,size=12,unit="bit")
	public short bcxslc;
	@Serialize(offset=24,size=12,unit="bit")
	public short bccdxslc;
	@Serialize(offset=36,size=20,unit="bit")
	public int zdxslc;
	/**
	 * A 12-bit field peaks at 4095 and fits a short, and 20 bits peak at 1048575 and fit an int.
	 * setValue stores the toShort and toInt results without masking, and it ignores null or empty
	 * names and arrays.
	 */
	public void setValue(String sign,byte[]value){
		if(sign != null && !"".equals(sign) && value !=null && value.length != 0){
			if("sylc".equals(sign)){
				this.sylc = ByteArrayUtil.toShort(value);
			}if("bcxslc".equals(sign)){
				this.bcxslc = ByteArrayUtil.toShort(value);
			}if("bccdxslc".equals(sign)){
				this.bccdxslc = ByteArrayUtil.toShort(value);
			}if("zdxslc".equals(sign)){
				this.zdxslc = ByteArrayUtil.toInt(value);
			}
		}
	}
}
