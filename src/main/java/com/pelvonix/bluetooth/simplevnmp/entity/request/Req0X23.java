/*
 * Request whose payload is the 4 bytes from Get0X23Cmd, placed at offset 50 right where the
 * 20-byte vkey block ends.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.Get0X23Cmd;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset = 0, lenSize = 2)
public class Req0X23 extends BaseRequest {

    @Serialize(offset = 50, size = 4)
    public byte[] content;

    public Req0X23(EnumSmpMessageType reqeusttype, String vkey, String smpid) {
        super(reqeusttype, vkey, smpid);
        // The payload is taken once at construction; later changes go through setContent.
        Get0X23Cmd get0X23Cmd = new Get0X23Cmd();
        this.content = get0X23Cmd.getData();
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }
}
