/*
 * Enumerates Bluetooth adapter, scan, bonding and connection states; each constant's num equals
 * its ordinal, from 0 to 10.
 */
package com.pelvonix.bluetooth.enums;

/**
 * Description :蓝芽连接状态
 */
public enum BLUETOOTH_STATE {

    /**
     * 蓝芽打开了
     */
    OPEN(0),
    /**
     * 发现了新设备
     */
    FINDED(1),
    /**
     * 蓝牙设备正在扫描
     */
    SCANING(2),
    /**
     * 扫描结束
     */
    SCAN_FINISH(3),
    /**
     * 绑定失败
     */
    BOUND_FAILED(4),
    /**
     * 绑定中。。。
     */
    BOUNDING(5),
    /**
     * 绑定成功
     */
    BOUNDED(6),
    /**
     * 蓝芽连接中。
     */
    CONNING(7),
    /**
     * 蓝牙连接成功
     */
    CONNED(8),
    /**
     * 连接丢失
     */
    DISCONN(9),
    /**
     * 蓝牙关闭了
     */
    CLOSED(10);
    /**
     * MessageDispatchHandler turns msg.arg1 back into a constant with values()[arg1], so any new
     * constant must keep num and ordinal in step.
     */
    private int num = -1;

    BLUETOOTH_STATE(int btl1) {
        this.num = btl1;
    }

    public int getNum() {
        return num;
    }
}
