/*
 * Describes the reply carrying the battery id: six id bytes at offsets 11 to 16, then the address
 * byte at 17 and the main battery flag at 18. These are the same three fields the address
 * assignment command sends, each shifted one byte later. A value read back therefore sits one
 * offset higher than where the command wrote it.
 */
package com.pelvonix.iov.common.entity.bms;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

/**
 * <p>Description: 获取bms的id应答 </>
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BmsreadbmsidRsp extends Respond {
    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.BMSREADBMSID_RSP);

    /**
     * The battery id: six bytes, 11 to 16, so bmsaddr sits at 17.
     */
    @Serialize(offset = 11, size = 6)
    public byte[] bmsid;

    /**
     * 电池地址
     * 0：表示电池编号为16进制，低位在前<br>
     * 1：表示电池编号为不规律ASCLL<br>
     * 10：表示电池编号为不规律ASCLL
     */
    @Serialize(offset = 17, size = 1)
    public byte bmsaddr;

    /**
     * 主要电池标志
     */
    @Serialize(offset = 18, size = 1)
    public byte flag;

    public BmsreadbmsidRsp() {
        // Sets the inherited msgType through super, since this class's static field of the same
        // name hides it.
        super.msgType = msgType;
    }
}
