package com.evrolio.yifeng.service.bluetooth.entity;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;

import java.io.Serializable;

/**
 * GPS reply (VGPS_RSP): result at 10, 4-byte timestamp at 11, then latitude and longitude as
 * 4-byte millionths of a degree.
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BluetoothGpsResponse extends Respond implements Serializable {
    /**
     * 应答结果
     */
    @Serialize(offset = 10, size = 1)
    public int Result;

    /**
     * 定位时间戳
     */
    @Serialize(offset = 11, size = 4)
    public int time;

    /**
     * 纬度
     */
    @Serialize(offset = 15, size = 4, coefficient = 0.000001)
    public double latitude;

    /**
     * 经度
     */
    @Serialize(offset = 19, size = 4, coefficient = 0.000001)
    public double longitude;

    /**
     * The raw 4-byte value as decoded; no coefficient is applied to it.
     */
    public int getTime() {
        return time;
    }

    /**
     * Degrees after the coefficient is applied, e.g. a raw 31230416 gives 31.230416.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
