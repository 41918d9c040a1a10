/*
 * Payload-free request fixed to VGPS_REQ, carrying only the BaseRequest head and id blocks.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset=0, lenSize=2)
public class RequestGps extends BaseRequest {

	public RequestGps(String vkey, String smpid) {
		super(EnumSmpMessageType.VGPS_REQ, vkey, smpid);
	}
}
