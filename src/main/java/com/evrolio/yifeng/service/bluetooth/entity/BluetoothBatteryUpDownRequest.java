/*
 * Builds the battery up/down (permanent-magnet lock) command sent from smp to icu, laid out by
 * @Serialize offsets. The layout is a two-byte length at 0, smpId at 10–29, vkey at 30–49, the
 * up/down flag at 50, the vehicle type at 51, the id count at 52, then seven-byte id entries from
 * 53 to the end. Every constructor sets the routing and generates a sequence number before filling
 * the fields.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import android.util.Log;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.bluetooth.simplevnmp.entity.MessageNode;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Request;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.SmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 处理电池箱升降永磁锁的一些数据
 */
@Serialize(lenOffset = 0, lenSize = 2)
public class BluetoothBatteryUpDownRequest extends Request {

    public static final MessageType msgType = new SmpMessageType(EnumSmpMessageType.BATTERY_UP_DOWN_CMD);
    private final String TAG = getClass().getSimpleName();

    public BluetoothBatteryUpDownRequest(byte[] smpId, byte[] vkey) {
        super.msgType = msgType;
        this.dest = MessageNode.icu;
        this.src = MessageNode.smp;
        super.generateSequence();
        this.smpId = smpId;
        this.vkey = vkey;
    }

    /**
     * getBatteryUpDownFlag and getVehicleType dereference their enums, so both must be set before
     * serializing; this constructor sets only the flag and the two-argument one sets neither.
     */
    public BluetoothBatteryUpDownRequest(byte[] smpId, byte[] vkey, EnumBatteryUpDownFlag batteryUpDownFlag) {
        super.msgType = msgType;
        this.dest = MessageNode.icu;
        this.src = MessageNode.smp;
        super.generateSequence();
        this.batteryUpDownFlag = batteryUpDownFlag;
        this.smpId = smpId;
        this.vkey = vkey;
    }

    /**
     * 永磁锁控制时
     *
     * @param smpId           app id
     * @param vkey            验证码
     * @param batteryUpDownFlag 控制车组继电器外电源开关操作
     * @param VehicleType     设备类型
     * @param Length          BMS 箱编号总数
     * @param Ids             设备id
     */
    public BluetoothBatteryUpDownRequest(byte[] smpId, byte[] vkey, EnumBatteryUpDownFlag batteryUpDownFlag, EnumVehicleType VehicleType, int Length, Map<Integer, String> Ids) {
        super.msgType = msgType;
        this.dest = MessageNode.icu;
        this.src = MessageNode.smp;
        super.generateSequence();
        this.batteryUpDownFlag = batteryUpDownFlag;
        this.VehicleType = VehicleType;
        // The count byte comes from the Length argument, not from Ids.size(), so callers must keep
        // the two equal.
        this.Length = ByteArrayUtil.toLittleBytes(Length)[0];
        this.Ids = getIdsFromMap(Ids);
        this.smpId = smpId;
        this.vkey = vkey;
    }

    /**
     * 控制车组继电器外电源开关操作
     */
    public EnumBatteryUpDownFlag batteryUpDownFlag;

    @Serialize(offset = 50, size = 1)
    public byte getBatteryUpDownFlag() {
        return batteryUpDownFlag.getValue();
    }

    /**
     * 设备类型定义
     */
    public EnumVehicleType VehicleType;

    @Serialize(offset = 51, size = 1)
    public byte getVehicleType() {
        return VehicleType.getValue();
    }

    /**
     * BMS 箱编号总数
     */
    @Serialize(offset = 52, size = 1)
    public byte Length;

    /**
     * Ids
     * 每项7字节: index + id
     */
    @Serialize(offset = 53, size = -1)
    public byte[] Ids;

    /**
     * Packs each map entry into seven bytes: the first byte of toLittleBytes(index), then the
     * bytes decoded from the id's hex string. Entries follow the map's key iteration order.
     * Example: two entries give a 14-byte array, with the second index at offset 7 and its id in
     * bytes 8–13. Each id is expected to decode to six bytes; a shorter one leaves trailing zero
     * bytes in its entry.
     */
    public byte[] getIdsFromMap(Map<Integer, String> Ids) {
        int len = Ids.size();
        byte[] result = new byte[len * 7];
        List<Integer> indexList = new ArrayList<>(Ids.keySet());
        for (int i = 0; i < len; i++) {
            int index = indexList.get(i);
            String id = Ids.get(index);
            int offset = i * 7;
            result[offset] = ByteArrayUtil.toLittleBytes(index)[0];
            byte[] idByte = ByteArrayUtil.hexStringToBytes(id);
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < idByte.length; j++) {
                result[offset + j + 1] = idByte[j];
                stringBuilder.append(idByte[j]).append(" ");
            }
            Log.e(TAG, "getIdsFromMap() index " + index);
            Log.e(TAG, "result[offset] " + ByteArrayUtil.toLittleBytes(index)[0]);
            Log.e(TAG, "getIdsFromMap() id " + id);
            Log.e(TAG, "getIdsFromMap() offset " + offset);
            Log.e(TAG, "getIdsFromMap() idBytes " + stringBuilder.toString());
        }
        return result;
    }

    /**
     * app连接请求返回的smp id
     */
    @Serialize(offset = 10, size = 20)
    public byte[] smpId;

    /**
     * 设备连接请求返回的vkey
     */
    @Serialize(offset = 30, size = 20)
    public byte[] vkey;
}
