/*
 * Describes the reply to the battery address assignment. One answer byte sits at offset 11, and
 * seven reserve bytes fill offsets 12 through 18, so the reply occupies eight bytes starting one
 * byte later than the command's payload. The constructor tags each instance with BMSADDR_RSP.
 */
package com.pelvonix.iov.common.entity.bms;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

/**
 * <p>Description: 车辆电池地址分配应答 </>
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BmsaddrRsp extends Respond {
    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.BMSADDR_RSP);

    /**
     * 0：执行成功<br>
     * 1：执行失败
     */
    @Serialize(offset = 11, size = 1)
    public byte answer;

    @Serialize(offset = 12, size = 7)
    public byte[] reserve;

    public BmsaddrRsp() {
        // Reaches the inherited msgType through super because the static field declared here has
        // the same name and hides it.
        super.msgType = msgType;
    }
}
