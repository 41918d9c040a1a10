/*
 * Maps remote vehicle-control command bytes to constants and Chinese labels. The high nibble of
 * each code picks the target (1 door lock, 2 engine, 3 air conditioning), and the low nibble picks
 * on (1) or off (0); so lockDoor is 0x10 and unlockDoor is 0x11. Nothing here throws: unlisted
 * bytes become unknown, and unknown gets the unknown-status label.
 */
package com.pelvonix.iov.common.entity.icu.enums;

/**
 * 控制命令
 */
public enum ControlCmd {
    unlockDoor((byte) 0x11),//0x11：电控打开车锁
    lockDoor((byte) 0x10),//0x10：电控关车锁
    firing((byte) 0x21),//0x21：启动
    misfire((byte) 0x20),
    startAC((byte) 0x31),//打开空调
    stopAC((byte) 0x30),//关闭空调
    unknown((byte) 0xff);

    private byte value;

    private ControlCmd(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Any byte with no case, including unknown's own (byte) 0xff, reaches default and returns
     * unknown. So for every constant, passing its getValue result back in returns that same
     * constant.
     */
    public static ControlCmd valueOf(byte value) {
        ControlCmd DoorStatus = ControlCmd.unknown;

        switch (value) {
            case 0x11:
                DoorStatus = ControlCmd.unlockDoor;//电控打开车锁
                break;
            case 0x10:
                DoorStatus = ControlCmd.lockDoor;//电控关车锁
                break;
            case 0x21:
                DoorStatus = ControlCmd.firing;//点火
                break;
            case 0x20:
                DoorStatus = ControlCmd.misfire;//熄火
                break;
            case 0x31:
                DoorStatus = ControlCmd.startAC;
                break;
            case 0x30:
                DoorStatus = ControlCmd.stopAC;
                break;
            default:
                DoorStatus = ControlCmd.unknown;
                break;
        }
        return DoorStatus;
    }

    public String toChiness() {

        String doorStatus = "未知状态";

        // Switches on the constant rather than its byte, so no decoding step is needed and only
        // unknown reaches default.
        switch (this) {
            case unlockDoor:
                doorStatus = "打开车锁";//电控打开车锁
                break;
            case lockDoor:
                doorStatus = "关闭车锁";//电控关车锁
                break;
            case firing:
                doorStatus = "启动";//点火
                break;
            case misfire:
                doorStatus = "熄火";//熄火
                break;
            case startAC:
                doorStatus = "打开空调";//打开空调
                break;
            case stopAC:
                doorStatus = "关闭空调";//关闭空调
                break;
            default:
                doorStatus = "未知状态";
                break;
        }
        return doorStatus;
    }

}
