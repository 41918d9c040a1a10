/*
 * Describes the battery configuration command laid out over offsets 10 through 17: vehicle type,
 * series battery count, one packed configuration byte, the flag and a four-byte time.
 * batteryLayout and batteryVolume have no @Serialize of their own. They reach the wire only
 * through the annotated getter at offset 12, which packs both into that one byte. Both must
 * therefore be set before serializing for the byte to carry them.
 */
package com.pelvonix.iov.common.entity.bms;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.bluetooth.simplevnmp.entity.cmd.Command;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

import java.util.Date;

/**
 * <p>Description: 电池配置命令 </>
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BmsconfigCmd extends Command {

    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.BMSCONFIG_CMD);

    /**
     * 0x01：公交车<br>
     * 0x02：出租车<br>
     * 0x03：客车<br>
     * 0x04：微型车
     */
    @Serialize(offset = 10, size = 1)
    public byte vehicleType;

    /**
     * 串电池个数
     */
    @Serialize(offset = 11, size = 1)
    public byte batterySize;

    /**
     * 写入配置字节的高4位（bit4~bit7）
     */
    public byte batteryLayout;

    /**
     * 写入配置字节的低4位（bit0~bit3）
     */
    public byte batteryVolume;

    /**
     * 主要电池标志
     */
    @Serialize(offset = 13, size = 1)
    public byte flag;

    /**
     * 配置时间
     */
    @Serialize(offset = 14, size = 4)
    public Date time;

    /**
     * 高4位为batteryLayout，低4位为batteryVolume；任一超过15时返回-1
     */
    @Serialize(offset = 12, size = 1)
    public byte getBatteryVolume() {
        // Each half of the byte has four bits, so a value above 15 cannot be packed, and the byte
        // becomes -1 (0xFF) instead.
        if (batteryLayout > 15 || batteryVolume > 15) {
            return -1;
        }
        // Multiplying by 16 puts layout in the high nibble. Layout 3 and volume 5 give 53, or
        // 0x35, and element 3 of the array that ByteArrayUtil.toBytes returns for that int is the
        // byte written.
        return ByteArrayUtil.toBytes(batteryLayout * 16 + batteryVolume)[3];
    }

    public BmsconfigCmd() {
        super.msgType = msgType;
    }

}
