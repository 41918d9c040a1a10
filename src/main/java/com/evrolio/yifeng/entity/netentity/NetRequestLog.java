/*
 * Records one session as uppercase hex text in two lists, one for frames sent and one for frames
 * received, next to the user, key, license and battery ids set through setters. Each add call
 * converts one frame and appends it, so the lists keep frame order.
 */
package com.evrolio.yifeng.entity.netentity;

import java.util.ArrayList;
import java.util.List;

/**
 * Log of one BMS session sent to api/downuppowerlog: the frames sent and received, as hex text.
 */
public class NetRequestLog extends NetRequestBody {
    String userid;
    String key;
    String license;
    /**
     * Comma-joined battery ids, each followed by a comma.
     */
    String batteryIds;
    List<String> sendmessage = new ArrayList<>();
    List<String> resoutmessage = new ArrayList<>();

    public NetRequestLog() {
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getBatteryIds() {
        return batteryIds;
    }

    public void setBatteryIds(String batteryIds) {
        this.batteryIds = batteryIds;
    }

    public void addSendMessage(byte[] data) {
        sendmessage.add(toHex(data));
    }

    public void addResoutMessage(byte[] data) {
        resoutmessage.add(toHex(data));
    }

    /**
     * Masks each byte with 0xFF so negative bytes print as two hex digits, e.g. {0x01, (byte)
     * 0xAB} gives "01AB" and -1 gives "FF"; null or empty input gives "".
     */
    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }
}
