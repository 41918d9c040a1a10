/*
 * Holds a decoded vehicle-status reply, with fixed fields read at their annotated offsets. The
 * annotated byte overload of setVehicle_Status unpacks a bit field into four derived values:
 * doorStatus, acc, handBrakeStatus and canBusStatus. Those derived fields have no offsets of their
 * own and stay at the int default of 0 until that setter runs. Plain getters and setters expose
 * all ten fields, and toString prints all of them.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;

import java.io.Serializable;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BluetoothVstatusRespond extends Respond implements Serializable {
    /**
     * 应答结果
     */
    @Serialize(offset = 10, size = 1)
    public int Result;

    /**
     * 服务器当前时间戳
     */
    @Serialize(offset = 11, size = 4)
    public int time;

    /**
     * 车辆状态
     */
    @Serialize(offset = 15, size = 1)
    public int Vehicle_Status;

    /**
     * 设备状态1
     */
    @Serialize(offset = 16, size = 1)
    public int DeviceStatus1;

    /**
     * 报警个数
     */
    @Serialize(offset = 17, size = 1)
    public int Alarm_Num;

    /**
     * 报警代码
     */
    @Serialize(offset = 18, size = -1)
    public int Alarm_Code;

    /**
     * 车门状态
     */
    public int doorStatus;
    /**
     * acc点火状态
     */
    public int acc;
    /**
     * 手刹状态
     */
    public int handBrakeStatus;
    /**
     * can总线状态
     */
    public int canBusStatus;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * This overload writes only the derived fields and leaves Vehicle_Status itself unchanged. The
     * int overload further down is the one that stores the raw value.
     */
    @Serialize(offset = 16, size = 1)
    public void setVehicle_Status(byte Vehicle_Status) {

        /**
         * 车门状态
         */

        if ((Vehicle_Status & 0x02) == 0x02) {

            // The two low bits give doorStatus directly: 0x02 with 0x01 gives 3, 0x02 alone gives
            // 2, 0x01 alone gives 1, and neither gives 0. For example, 0x06 yields doorStatus 2
            // and acc 1.
            if ((Vehicle_Status & 0x01) == 0x01) {
                this.doorStatus = 3;
            } else {
                this.doorStatus = 2;
            }
        } else {
            if ((Vehicle_Status & 0x01) == 0x01) {
                this.doorStatus = 1;
            } else {
                this.doorStatus = 0;
            }
        }
        /**
         * acc 状态
         */
        if ((Vehicle_Status & 0x04) == 0x04) {
            // Bit 0x04 maps to acc, 0x08 to handBrakeStatus and 0x10 to canBusStatus. Each is 1
            // when its bit is set and 0 when it is clear, and bits above 0x10 are ignored.
            this.acc = 1;
        } else {
            this.acc = 0;
        }
        /**
         * 检测手刹
         */
        if ((Vehicle_Status & 0x08) == 0x08) {
            this.handBrakeStatus = 1;
        } else {
            this.handBrakeStatus = 0;
        }
        /**
         * can总线 状态
         */
        if ((Vehicle_Status & 0x10) == 0x10) {
            this.canBusStatus = 1;
        } else {
            this.canBusStatus = 0;
        }


    }

    public int getVehicle_Status() {
        return Vehicle_Status;
    }

    /**
     * Stores the raw value only. The derived door, acc, brake and bus fields are not recomputed
     * here.
     */
    public void setVehicle_Status(int vehicle_Status) {
        Vehicle_Status = vehicle_Status;
    }

    public int getDeviceStatus1() {
        return DeviceStatus1;
    }

    public void setDeviceStatus1(int deviceStatus1) {
        DeviceStatus1 = deviceStatus1;
    }

    public int getAlarm_Num() {
        return Alarm_Num;
    }

    public void setAlarm_Num(int alarm_Num) {
        Alarm_Num = alarm_Num;
    }

    public int getAlarm_Code() {
        return Alarm_Code;
    }

    public void setAlarm_Code(int alarm_Code) {
        Alarm_Code = alarm_Code;
    }

    public int getDoorStatus() {
        return doorStatus;
    }

    public void setDoorStatus(int doorStatus) {
        this.doorStatus = doorStatus;
    }

    public int getAcc() {
        return acc;
    }

    public void setAcc(int acc) {
        this.acc = acc;
    }

    public int getHandBrakeStatus() {
        return handBrakeStatus;
    }

    public void setHandBrakeStatus(int handBrakeStatus) {
        this.handBrakeStatus = handBrakeStatus;
    }

    public int getCanBusStatus() {
        return canBusStatus;
    }

    public void setCanBusStatus(int canBusStatus) {
        this.canBusStatus = canBusStatus;
    }

    @Override
    public String toString() {
        return "BluetoothVstatusRespond{" +
                "Result=" + Result +
                ", time=" + time +
                ", Vehicle_Status=" + Vehicle_Status +
                ", DeviceStatus1=" + DeviceStatus1 +
                ", Alarm_Num=" + Alarm_Num +
                ", Alarm_Code=" + Alarm_Code +
                ", doorStatus=" + doorStatus +
                ", acc=" + acc +
                ", handBrakeStatus=" + handBrakeStatus +
                ", canBusStatus=" + canBusStatus +
                '}';
    }
}
