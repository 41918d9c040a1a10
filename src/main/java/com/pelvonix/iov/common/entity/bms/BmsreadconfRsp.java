/*
 * Describes the reply to the configuration read: vehicle type, series count, one volume byte, the
 * flag and a four-byte time at offsets 11 through 18. The configuration command packs layout and
 * volume into one byte through a getter. This class instead maps offset 13 straight onto
 * batteryVolume, so the whole byte lands in that field without being split into nibbles.
 */
package com.pelvonix.iov.common.entity.bms;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

import java.util.Date;

/**
 * <p>Description: 获取bms配置应答 </>
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BmsreadconfRsp extends Respond {
    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.BMSREADCONF_RSP);

    /**
     * 0x01：公交车<br>
     * 0x02：出租车<br>
     * 0x03：客车<br>
     * 0x04：微型车
     */
    @Serialize(offset = 11, size = 1)
    public byte vehicleType;

    /**
     * 串电池个数
     */
    @Serialize(offset = 12, size = 1)
    public byte batterySize;

    /**
     * 总并联电池组数<br>
     * 并联电池个数<br>
     */
    @Serialize(offset = 13, size = 1)
    public byte batteryVolume;

    /**
     * 主要电池标志
     */
    @Serialize(offset = 14, size = 1)
    public byte flag;

    /**
     * 配置时间
     */
    @Serialize(offset = 15, size = 4)
    public Date time;

    public BmsreadconfRsp() {
        // Sets the inherited msgType through super, since this class's static field of the same
        // name hides it.
        super.msgType = msgType;
    }
}
