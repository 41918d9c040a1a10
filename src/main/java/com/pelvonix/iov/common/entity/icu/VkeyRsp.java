/*
 * Holds a virtual key response that echoes a 20-byte SMP id at offsets 11-30, read as a String
 * rather than the Long the command uses. A one-byte failure reason follows at offset 31.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class VkeyRsp extends Respond{

	private static final long serialVersionUID = -6501966093554469980L;
	
	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.VKEY_RSP);
	/**
	 * SMPID
	 */
	@Serialize(offset=11, size=20)
	public String smpId;
	/**
	 * 失败原因编号
	 */
	@Serialize(offset=31, size=1)
	public byte reason;

	
	public VkeyRsp() {
		super.msgType = VkeyRsp.msgType;
	}
	
	@Override
	public String toString() {
		String str = super.toString();	
		// The cast prints reason as a signed number, so 0xFF shows as -1.
		str += "smpId:" + smpId + ",reason:" + (int)reason + ";";
		return str;
	}

}
