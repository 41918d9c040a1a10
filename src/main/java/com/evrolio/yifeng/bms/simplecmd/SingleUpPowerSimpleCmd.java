/*
 * Produces the 12-byte single charge-up payload: a command word chosen by car type, the battery
 * number decoded from hex starting at byte 4, the cabinet slot in byte 10 and the direction in
 * byte 11.
 */
package com.evrolio.yifeng.bms.simplecmd;

import com.pelvonix.common.util.ByteArrayUtil;
import com.evrolio.yifeng.bms.Command;

import java.util.Arrays;

/**
 * 单次充电升电
 */
public class SingleUpPowerSimpleCmd extends Command {


    private String energyNo;
    private int energyIndex;
    private int uporDown;
    private int carType;

    /**
     * @param energyNo      电池编号
     * @param energyIndex   电柜位置
     * @param uporDown      升电或降电
     * @param carType       车的型号 jdb/eb
     */
    public SingleUpPowerSimpleCmd(String energyNo,int energyIndex, int uporDown, String carType) {
        this.energyNo = energyNo;
        // The slot is stored one higher than given, so energyIndex 0 is written as 1.
        this.energyIndex = energyIndex+1;
        this.uporDown = uporDown;
        this.carType = getCarType(carType);
    }

    @Override
    public byte[] getData() {
        byte[] data = new byte[12];
        Arrays.fill(data, (byte) 0);
        // Resets the inherited cmdType so that an unmatched car type falls back to the
        // CAR_TYPE_330EV2 value.
        cmdType = 0x0EFF00A3;
        switch (carType) {
            case CAR_TYPE_330EV2:
                cmdType = 0x0EFF00A3;
                break;
            case CAR_TYPE_620EV:
                cmdType = 0x000006a3;
                break;
            default:
                break;
        }
        byte[] bytes = ByteArrayUtil.toBytes(cmdType);
        System.arraycopy(bytes, 0, data, 0, bytes.length);

        byte[] energynoByte = ByteArrayUtil.hexStringToBytes(energyNo);
        // The decoded number goes in from byte 4, so it has room for 6 bytes before byte 10. With
        // 7 or 8 bytes, the later bytes are overwritten by the slot and direction writes. More
        // than 8 bytes makes arraycopy throw ArrayIndexOutOfBoundsException.
        System.arraycopy(energynoByte, 0, data, 4, energynoByte.length);
        // The byte cast keeps only the low 8 bits, so energyIndex 255 is stored as 256 and written
        // as 0.
        data[10] = (byte)energyIndex;

        // Only 1 and 2 write byte 11; any other value leaves whatever the zero fill or the battery
        // number put there.
        switch (uporDown){
            case 1:
                data[11] = 0x01;
                break;
            case 2:
                data[11] = 0x02;
                break;
            default:
                break;
        }
        return data;
    }


}
