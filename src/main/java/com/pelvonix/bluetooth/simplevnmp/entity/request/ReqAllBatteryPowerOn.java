/*
 * Request carrying an AllBatteryPowerOnCmd payload at offset 50, built from the vehicle type and
 * battery count, while BaseRequest supplies the head and both id blocks.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.AllBatteryPowerOnCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset = 0, lenSize = 2)
public class ReqAllBatteryPowerOn extends BaseRequest {

    @Serialize(offset = 50, size = 12)
    public byte[] content;


    public ReqAllBatteryPowerOn(EnumSmpMessageType reqeusttype, String vkey, String smpid, int carType, int battaryCount) {
        super(reqeusttype, vkey, smpid);
        // Both carType and battaryCount pass unchanged to the command, which builds the payload
        // bytes.
        AllBatteryPowerOnCmd cmd = new AllBatteryPowerOnCmd(carType, battaryCount);

        this.content = cmd.getData();
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }
}
