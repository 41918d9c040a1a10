/*
 * Request carrying an AllBatteryPowerOffCmd payload at offset 50, built from the vehicle type
 * passed in, while BaseRequest supplies the head and both id blocks.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.AllBatteryPowerOffCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset = 0, lenSize = 2)
public class ReqAllBatteryPowerOff extends BaseRequest {

    /**
     * Declared size is 12 bytes; the bytes come straight from the command's getData.
     */
    @Serialize(offset = 50, size = 12)
    public byte[] content;


    public ReqAllBatteryPowerOff(EnumSmpMessageType reqeusttype, String vkey, String smpid,int carType) {
        super(reqeusttype, vkey, smpid);
        AllBatteryPowerOffCmd cmd = new AllBatteryPowerOffCmd(carType);
        this.content = cmd.getData();
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }
}
