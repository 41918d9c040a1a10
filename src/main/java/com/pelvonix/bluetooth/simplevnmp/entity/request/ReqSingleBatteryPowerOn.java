/*
 * Request carrying a SingleBatteryPowerOnCmd payload at offset 50, built from the vehicle type,
 * servant id and servant number, on top of the BaseRequest head and id blocks.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.SingleBatteryPowerOnCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset=0, lenSize=2)
public class ReqSingleBatteryPowerOn extends BaseRequest {
	 
	@Serialize(offset=50, size=12)
	public byte[] content;
	 

    
    public ReqSingleBatteryPowerOn(EnumSmpMessageType reqeusttype, String vkey, String smpid,  int carType, String servantId, byte servantNum) {
        super(reqeusttype, vkey, smpid); 
        // All three payload arguments pass unchanged to the command, whose getData supplies the
        // 12-byte content.
        SingleBatteryPowerOnCmd cmd=new SingleBatteryPowerOnCmd(carType,servantId,servantNum);
		this.content=cmd.getData(); 
    }
    
	public byte[] getContent() {
		return content;
	}
	
	public void setContent(byte[] content) {
		this.content = content;
	}
}
