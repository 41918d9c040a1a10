/*
 * Turns raw vehicle telemetry codes into Chinese display labels and carries one snapshot of a
 * vehicle's runtime state. The static helpers map door/lock, hand-brake and key codes to text, and
 * each ends in an unknown label for codes it does not list. The string overload of getCarKeyStatus
 * parses its input and delegates to the int overload. The instance fields are plain storage with
 * getters and setters, and nothing in the class links them to the helpers.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetCarRunTimeInfo implements Serializable {
    /**
     * 0----门开，锁开
     * 1----门开，锁关
     * 2----门关，锁开
     * 3----门关，锁关
     * 其他----未知状态
     */
    public static String getDoorStatus(int status) {
        String doorStatus;
        switch (status) {
            case 0:
                doorStatus = "门开，锁开";
                break;
            case 1:
                doorStatus = "门开，锁关";
                break;
            case 2:
                doorStatus = "门关，锁开";
                break;
            case 3:
                doorStatus = "门关，锁关";
                break;
            default:
                doorStatus = "未知状态";
        }
        return doorStatus;
    }
    /**
     * 0----拉起
     * 1----松开
     * 其他----未知状态
     */
    public static String getHandBrakeStatus(int status) {
        String handBrakeStatus;
        switch (status) {
            case 0:
                handBrakeStatus = "拉起";
                break;
            case 1:
                handBrakeStatus = "松开";
                break;
            default:
                handBrakeStatus = "未知状态";

        }
        return handBrakeStatus;
    }

    /**
     * 车辆的解锁锁定状态
     */
    public static String getCarKeyStatus(String status) {
        String carKeyStatus = "未知状态";
        // Only null and the empty string short-circuit to 未知状态. Anything else must parse as an
        // int, so text such as "a", or " 1" with a leading space, makes Integer.parseInt throw
        // NumberFormatException.
        if (status != null && !"".equals(status)) {

            int intStatus = Integer.parseInt(status);
            // Delegates to the int overload, whose fallback for unlisted numbers is 未知 rather than
            // 未知状态, so "7" and "" produce different unknown labels.
            carKeyStatus = getCarKeyStatus(intStatus);

        }
        return carKeyStatus;

    }



    /**
     * 车辆的解锁锁定状态
     */
    public static String getCarKeyStatus(int status) {
        String carKeyStatus;

        switch (status) {
            case 0:
                carKeyStatus = "解锁";
                break;
            case 1:
                carKeyStatus = "锁定";
                break;
            default:
                carKeyStatus = "未知";
        }
        return  carKeyStatus;

    }



    //车门状态
    private int cheMen;
    //手刹状态
    private int handBrakeStatus;
    //设备状态
    private boolean deviceStatus;
    //设备状态解释
    private String deviceStatusName;
    //电位置
    private String dwName;
    //soc
    private String soc;
    //钥匙
    private String yaoShi;
    //上电电压
    private String upVoltage;

    public int getCheMen() {
        return cheMen;
    }

    public void setCheMen(int cheMen) {
        this.cheMen = cheMen;
    }

    public int getHandBrakeStatus() {
        return handBrakeStatus;
    }

    public void setHandBrakeStatus(int handBrakeStatus) {
        this.handBrakeStatus = handBrakeStatus;
    }

    /**
     * This is a raw flag, and deviceStatusName holds its text form through a separate setter, so
     * the two can disagree if only one of them is set.
     */
    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceStatusName() {
        return deviceStatusName;
    }

    public void setDeviceStatusName(String deviceStatusName) {
        this.deviceStatusName = deviceStatusName;
    }

    public String getDwName() {
        return dwName;
    }

    public void setDwName(String dwName) {
        this.dwName = dwName;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getYaoShi() {
        return yaoShi;
    }

    public void setYaoShi(String yaoShi) {
        this.yaoShi = yaoShi;
    }

    public String getUpVoltage() {
        return upVoltage;
    }

    public void setUpVoltage(String upVoltage) {
        this.upVoltage = upVoltage;
    }
}
