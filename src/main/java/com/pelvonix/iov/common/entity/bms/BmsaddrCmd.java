/*
 * Describes the battery address assignment command as a fixed byte layout. The class annotation
 * declares a two-byte length at offset 0 counted in bytes, and each field's @Serialize gives its
 * own offset and size. The payload fills offsets 10 through 17: six id bytes, then one address
 * byte and one flag byte. The constructor tags each instance with the BMSADDR_CMD message type.
 */
package com.pelvonix.iov.common.entity.bms;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.cmd.Command;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

/**
 * <p>Description: 车辆电池地址分配命令 </>
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BmsaddrCmd extends Command {
    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.BMSADDR_CMD);

    /**
     * The battery id: six bytes, 10 to 15, so bmsaddr starts at 16, directly after it.
     */
    @Serialize(offset = 10, size = 6)
    public byte[] bmsid;

    /**
     * 电池地址<br>
     * 0：表示电池编号为16进制，低位在前<br>
     * 1：表示电池编号为不规律ascll
     */
    @Serialize(offset = 16, size = 1)
    public byte bmsaddr;

    /**
     * 主要电池标志
     */
    @Serialize(offset = 17, size = 1)
    public byte flag;

    public BmsaddrCmd() {
        // The static msgType in this class hides the field of the same name inherited from
        // Command, so the super qualifier is what reaches the inherited one.
        super.msgType = msgType;
    }
}
