/*
 * Parses a BMS version reply. It reads three version numbers from bytes 5 to 7 only when byte 4 is
 * 0x03, and tags the result with VERSION_TYPE_HOST.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp;

/**
 * 描述：BMS版本信息应答
 */

public class BmsVersionRsp {
    /**
     * 主机
     */
    public static final int VERSION_TYPE_HOST = 0x01;

    /**
     * 版本类型
     */
    private int versionType;

    private int version1;
    private int version2;
    private int version3;

    public int getVersion1() {
        return version1;
    }

    public int getVersion2() {
        return version2;
    }

    public int getVersion3() {
        return version3;
    }

    /**
     * 构造函数
     * @param data 响应内容
     */
    public BmsVersionRsp(byte[] data) {
        //软件版本
        if (data[4] == 0x03) {
            // When byte 4 is anything other than 0x03, versionType and all three versions stay 0.
            versionType = VERSION_TYPE_HOST;
            //版本号按十进制解析
            version1 = Integer.parseInt(data[5] + "", 10);
            version2 = Integer.parseInt(data[6] + "", 10);
            version3 = Integer.parseInt(data[7] + "", 10);
        }
    }

    public int getVersionType() {
        return versionType;
    }
}
