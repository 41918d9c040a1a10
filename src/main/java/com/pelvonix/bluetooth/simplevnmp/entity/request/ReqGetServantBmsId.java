/*
 * Request carrying a GetServantBMSIdCmd payload at offset 50, built from nid and the vehicle type,
 * on top of the BaseRequest head and id blocks.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.GetServantBMSIdCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset=0, lenSize=2)
public class ReqGetServantBmsId extends BaseRequest {

	@Serialize(offset=50, size=12)
	public byte[] content;

	public ReqGetServantBmsId(EnumSmpMessageType reqeusttype, String vkey, String smpid, int nid, int carType) {
		super(reqeusttype, vkey, smpid);
		// nid comes first here, matching the command's parameter order rather than this
		// constructor's.
		GetServantBMSIdCmd cmd = new GetServantBMSIdCmd(nid,carType);
		this.content = cmd.getData();
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
