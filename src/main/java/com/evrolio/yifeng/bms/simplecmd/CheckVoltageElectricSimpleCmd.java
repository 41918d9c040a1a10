package com.evrolio.yifeng.bms.simplecmd;

import com.pelvonix.common.util.ByteArrayUtil;
import com.evrolio.yifeng.bms.Command;

/**
 * 查询电池电压电流: the 0x23 battery query (as BmsDataHandler.send23byte), in the 12-byte payload of
 * the other simple commands.
 */
public class CheckVoltageElectricSimpleCmd extends Command {

    @Override
    public byte[] getData() {
        // Same 12-byte size as the other simple commands. The command type fills the start and the
        // remaining bytes stay zero.
        byte[] data = new byte[12];
        // Set on every call, so the inherited field always holds 0x23 after getData.
        cmdType = 0x00000023;
        byte[] bytes = ByteArrayUtil.toBytes(cmdType);
        System.arraycopy(bytes, 0, data, 0, bytes.length);
        return data;
    }
}
