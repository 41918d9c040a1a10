/*
 * Parses the BMS status reply by @Serialize offsets. The fields are Result at 10, byte 11 read as
 * both Reason and the vehicle type, the battery count at 12, two voltage bytes at 13–14, the
 * charge at 15, and seven-byte id entries from 16 to the end. It has no up/down flag, so from the
 * count onward every field sits one byte earlier than in the up/down reply.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import android.util.Log;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.bluetooth.simplevnmp.entity.Head;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BMS 状态查询的返回数据
 *
 */
@Serialize(lenOffset = 0, lenSize = 2)
public class BluetoothBmsStatusResponse extends Head {

    public final String TAG = getClass().getSimpleName();

    /**
     * 结果标志
     */
    @Serialize(offset = 10, size = 1)
    public byte Result;

    /**
     * 返回原因
     */
    @Serialize(offset = 11, size = 1)
    public byte Reason;

    /**
     * 设备类型定义
     */
    public EnumVehicleType VehicleType;

    @Serialize(offset = 11, size = 1)
    public void setVehicleType(byte vehicleType) {
        this.VehicleType = EnumVehicleType.valueOf(vehicleType);
    }

    /**
     * 电池数量
     */
    @Serialize(offset = 12, size = 1)
    public byte Length;

    /**
     * 总电压
     */
    @Serialize(offset = 13, size = 2)
    public byte[] totalVoltage;

    /**
     * Builds the voltage as a whole.fraction decimal from the two bytes' integer values; for
     * example, 5 and 12 give 5.12.
     */
    public double getTotalVoltage() {
        StringBuilder sb = new StringBuilder();
        int i1 = ByteArrayUtil.toInt(new byte[]{totalVoltage[0]});
        int i2 = ByteArrayUtil.toInt(new byte[]{totalVoltage[1]});
        sb.append(i1).append(".").append(i2);
        return Double.valueOf(sb.toString());
    }

    /**
     * 总电量
     */
    @Serialize(offset = 15, size = 1)
    public byte totalElectricity;

    public int getTotalElectricity() {
        return ByteArrayUtil.toInt(new byte[]{totalElectricity});
    }

    /**
     * Ids
     * 每项7字节, 以index开头
     */
    @Serialize(offset = 16, size = -1)
    public byte[] Ids;

    /**
     * Needs a nonzero length that is a multiple of seven, otherwise it logs and returns an empty
     * map. Index bytes are read at 0, 7, 14…, each followed by a six-byte id rendered as hex.
     * Example: 21 bytes give three entries, with indexes at 0, 7 and 14. If an index repeats, the
     * later id wins.
     */
    public Map<Integer, String> getIds() {
        Map<Integer, String> result = new HashMap<>();
        List<Integer> indexList = new ArrayList<>();
        List<String> idList = new ArrayList<>();
        int len = Ids.length;
        if (len != 0 && len % 7 == 0) {
            // 长度合法开始解析 index 索引
            for (int i = 0; i < len; i++) {
                if (i % 7 == 0) {
                    indexList.add(ByteArrayUtil.toInt(new byte[]{Ids[i]}));
                }
            }
            int length = indexList.size();
            for (int i = 0; i < length; i++) {
                int index = indexList.get(i);
                // Each entry's id follows its index byte at the entry's own position; an entry
                // that would read past the end is left out.
                int start = i * 7 + 1;
                if (start + 6 > len) {
                    Log.e(TAG, "索引超出数据范围, 当前索引为" + index);
                    idList.add(null);
                    continue;
                }
                String id = ByteArrayUtil.toHexString(Ids, start, 6);
                idList.add(id);
            }
            for (int i = 0; i < length; i++) {
                if (idList.get(i) != null) {
                    result.put(indexList.get(i), idList.get(i));
                }
            }
        } else {
            Log.e(TAG, "电池编号数据长度不合法, 当前长度为" + len);
        }
        return result;
    }

    /**
     * Battery count as reported in the Length byte, which may differ from the number of entries
     * getIds returns.
     */
    public int getBatteryCount() {
        return ByteArrayUtil.toInt(new byte[]{Length});
    }
}
