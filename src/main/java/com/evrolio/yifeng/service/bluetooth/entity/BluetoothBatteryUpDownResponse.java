/*
 * Parses the reply to the battery up/down command by @Serialize offsets. The fields are Result at
 * 10, byte 11 feeding both Reason and setBatteryUpDownFlag, the vehicle type at 12, the battery
 * count at 13, two voltage bytes at 14–15, the charge at 16, and seven-byte id entries from 17 to
 * the end. The getters turn these raw bytes into numbers and an index-to-id map.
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
 * 处理电池箱升降永磁锁的一些数据的返回操作
 */
@Serialize(lenOffset = 0, lenSize = 2)
public class BluetoothBatteryUpDownResponse extends Head {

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

    public EnumBatteryUpDownFlag batteryUpDownFlag;

    @Serialize(offset = 11, size = 1)
    public void setBatteryUpDownFlag(byte batteryUpDownFlag) {
        this.batteryUpDownFlag = EnumBatteryUpDownFlag.valueOf(batteryUpDownFlag);
    }

    /**
     * 设备类型定义
     */
    public EnumVehicleType VehicleType;

    @Serialize(offset = 12, size = 1)
    public void setVehicleType(byte vehicleType) {
        this.VehicleType = EnumVehicleType.valueOf(vehicleType);
    }

    /**
     * 电池数量
     */
    @Serialize(offset = 13, size = 1)
    public byte Length;

    /**
     * 总电压
     */
    @Serialize(offset = 14, size = 2)
    public byte[] totalVoltage;

    /**
     * Joins the two bytes' integer values as the whole and fractional digits of a decimal string;
     * for example, 5 and 12 give "5.12", which parses to 5.12.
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
    @Serialize(offset = 16, size = 1)
    public byte totalElectricity;

    public int getTotalElectricity() {
        return ByteArrayUtil.toInt(new byte[]{totalElectricity});
    }

    /**
     * Ids
     * 每项7字节, 以index开头
     */
    @Serialize(offset = 17, size = -1)
    public byte[] Ids;

    /**
     * Accepts only a nonzero length that is a multiple of seven; otherwise it logs and returns an
     * empty map. Index bytes are read at 0, 7, 14…, and each id is the next six bytes as hex.
     * Example: 14 bytes give two entries, with indexes at 0 and 7 and ids from bytes 1–6 and 8–13.
     * If an index repeats, the later id wins.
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
            Log.e(TAG, "版本号数据长度不合法, 当前长度为" + len);
        }
        return result;
    }

    public int getBatteryCount() {
        return ByteArrayUtil.toInt(new byte[]{Length});
    }
}
