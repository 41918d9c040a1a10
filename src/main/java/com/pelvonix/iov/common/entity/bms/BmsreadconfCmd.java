/*
 * Describes the request to read the battery configuration. Like the id read, it sends only eight
 * reserve bytes at offsets 10 to 17. The BMSREADCONF_CMD type set in the constructor is the only
 * thing that marks what is being asked for.
 */
package com.pelvonix.iov.common.entity.bms;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.cmd.Command;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

/**
 * <p>Description: 读取bms配置命令 </>
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BmsreadconfCmd extends Command {

    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.BMSREADCONF_CMD);

    /**
     * Pure padding filling the eight payload bytes; no field here holds a value.
     */
    @Serialize(offset = 10, size = 8)
    public byte[] reserve;

    public BmsreadconfCmd() {
        super.msgType = msgType;
    }
}
