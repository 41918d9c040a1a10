/*
 * Payload-free request fixed to VSTATUS_REQ; only vkey and smpid vary between calls.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset=0, lenSize=2)
public class RequestVStatus extends BaseRequest {

	public RequestVStatus(String vkey, String smpid) {
		super(EnumSmpMessageType.VSTATUS_REQ, vkey, smpid);
	}
}
