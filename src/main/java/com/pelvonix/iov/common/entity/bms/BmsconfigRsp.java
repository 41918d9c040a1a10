/*
 * Describes the reply to the battery configuration command: the answer type at offset 11, the
 * result code at 12, then six reserve bytes through 18. answerType uses the same vehicle codes as
 * the command's vehicleType, and the constructor tags each instance with BMSCONFIG_RSP.
 */
package com.pelvonix.iov.common.entity.bms;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

/**
 * <p>Description: 电池配置应答 </>
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BmsconfigRsp extends Respond {
    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.BMSCONFIG_RSP);

    /**
     * 0x01：公交车<br>
     * 0x02：出租车<br>
     * 0x03：客车<br>
     * 0x04：微型车
     */
    @Serialize(offset = 11, size = 1)
    public byte answerType;

    /**
     * 0x00：配置成功<br>
     * 0x01：配置失败<br>
     * 0x02：数据错误
     */
    @Serialize(offset = 12, size = 1)
    public byte answerResult;

    /**
     * Only six reserve bytes, because type and result already take two bytes; this keeps the reply
     * at offsets 11 through 18.
     */
    @Serialize(offset = 13, size = 6)
    public byte[] reserve;

    public BmsconfigRsp() {
        super.msgType = msgType;
    }
}
