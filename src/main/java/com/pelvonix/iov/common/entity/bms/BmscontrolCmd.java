package com.pelvonix.iov.common.entity.bms;

import com.pelvonix.common.protocol.Serialize;
import com.pelvonix.iov.common.entity.Command;
import com.pelvonix.iov.common.entity.MessageType;
import com.pelvonix.iov.common.entity.icu.IcuMessageType;
import com.pelvonix.iov.common.entity.icu.enums.EnumIcuMessageType;

/**
 * @Description: 电池控制命令
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BmscontrolCmd extends Command {

    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.BMSCONTROL_CMD);

    /**
     * 0=VMS ，1=GPRS
     */
    @Serialize(offset = 10, size = 1)
    public byte target;

    /**
     * Seven reserved bytes, 11 to 17, follow the one-byte target at offset 10.
     */
    @Serialize(offset = 11, size = 7)
    public byte[] reserve;

    /**
     * Setting the inherited message type lets each instance carry the BMSCONTROL_CMD type.
     */
    public BmscontrolCmd() {
        super.msgType = msgType;
    }
}
