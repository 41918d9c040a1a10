/*
 * Request carrying a GetBmsConfigInfoCmd payload at offset 50, built from the vehicle type passed
 * in, on top of the BaseRequest head and id blocks.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.GetBmsConfigInfoCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset = 0, lenSize = 2)
public class ReqGetBmsConfigInfo extends BaseRequest {

    /**
     * Declared size is 12 bytes, filled from the command's getData.
     */
    @Serialize(offset = 50, size = 12)
    public byte[] content;

    public ReqGetBmsConfigInfo(EnumSmpMessageType reqeusttype, String vkey, String smpid, int carType) {
        super(reqeusttype, vkey, smpid);
        GetBmsConfigInfoCmd cmd = new GetBmsConfigInfoCmd(carType);

        this.content = cmd.getData();
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }
}
