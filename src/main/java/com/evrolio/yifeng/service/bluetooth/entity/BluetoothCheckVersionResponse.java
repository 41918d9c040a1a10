/*
 * Holds a decoded version reply: the firmware type byte at offset 10, a length byte at offset 11
 * and version bytes from offset 12. getVersions turns the raw version bytes into dotted strings,
 * one for each group of three bytes.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import android.util.Log;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.bluetooth.simplevnmp.entity.Head;

import java.util.ArrayList;
import java.util.List;

@Serialize(lenOffset = 0, lenSize = 2)
public class BluetoothCheckVersionResponse extends Head {

    public final String TAG = this.getClass().getSimpleName();

    /**
     * 固件类型
     */
    public EnumCheckVersionType Type;

    /**
     * 版本长度
     */
    @Serialize(offset = 11, size = 1)
    public byte Length;

    /**
     * 版本号
     */
    @Serialize(offset = 12, size = -1)
    public byte[] Version;

    /**
     * 读取固件类型
     *
     * @param type
     */
    @Serialize(offset = 10, size = 1)
    public void setType(byte type) {
        // Any byte with no match becomes EnumCheckVersionType.UNKNOWN instead of failing.
        this.Type = EnumCheckVersionType.valueOf(type);
    }

    /**
     * 获取固件类型
     *
     * @return
     */
    public EnumCheckVersionType getType() {
        return Type;
    }

    /**
     * 返回切分后的版本号
     *
     * @return
     */
    public List<String> getVersions() {
        List<String> versionsStr = new ArrayList<>();
        List<Integer> versionsInt = new ArrayList<>();
        int size = Version.length;
        // An empty array, or one whose length is not a multiple of three, is logged and yields an
        // empty list.
        if (size == 0 || size % 3 != 0) {
            String warm = "版本号数据长度不合法, 当前长度为" + size;
            Log.e(TAG, warm);
            return versionsStr;
        }
        for (int i = 0; i < size; i++) {
            Integer num = ByteArrayUtil.toInt(new byte[]{Version[i]});
            versionsInt.add(num);
        }
        size = versionsInt.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Positions 0 and 1 of each group append the number and a dot, because case 0 falls
            // through to case 1. Position 2 closes the group, stores it and clears the builder.
            // For bytes {1,2,3,4,5,6} the result is ["1.2.3", "4.5.6"].
            switch (i % 3) {
                case 0:
                    ;
                case 1:
                    sb.append(versionsInt.get(i)).append(".");
                    break;
                case 2:
                    sb.append(versionsInt.get(i));
                    versionsStr.add(sb.toString());
                    sb.delete(0, sb.length());
                    break;
            }
        }
        return versionsStr;
    }
}
