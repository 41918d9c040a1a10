/*
 * Vehicle status reply: a 4-byte time at offsets 11–14, then single bytes for vehicle status,
 * device status and alarm count at 15–17, and alarm codes from offset 18. The byte overload of
 * setVehicle_Status unpacks a status byte into four derived fields (doorStatus, acc,
 * handBrakeStatus, canBusStatus) that have no Serialize annotation of their own. The int overload
 * stores only the raw value.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.respond;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class ResponseVStatus extends Respond  {
    @Serialize(offset = 10, size = 1)
    public int Result; // 查询结果，1，所有信息查询失败，0，所有信息查询成功，2，信息ID类型传输错误

    @Serialize(offset = off_respond + 0, size = 4)
    public int time; // 单位:S

    @Serialize(offset = off_respond + 4, size = 1)
    public int Vehicle_Status;

    /**
     * Derived fields, written by setVehicle_Status(byte) or their own setters.
     */
    public int doorStatus;
    public int acc;
    public int handBrakeStatus;
    public int canBusStatus;

    @Serialize(offset = off_respond + 5, size = 1)
    public int DeviceStatus1;

    @Serialize(offset = off_respond + 6, size = 1)
    public int Alarm_Num;// 报警数量,目前为从0-6，故报警编码字节长度为1，若超过6则报警编码解析将存在问题

    /**
     * Starts at offset 18, with size -1 rather than a fixed width.
     */
    @Serialize(offset = off_respond + 7, size = -1)
    public int Alarm_Code;// 车辆报警层级编码BYTE,0:1级，1：2级，2：3级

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
     * Annotated to read the byte at off_respond + 5, offset 16. Bits 0 and 1 give doorStatus as
     * their two-bit value, bit 2 gives acc, bit 3 handBrakeStatus and bit 4 canBusStatus; higher
     * bits are ignored and Vehicle_Status itself is left unchanged. Example 0x0B (binary 01011):
     * bits 1 and 0 set give doorStatus 3, bit 2 clear gives acc 0, bit 3 set gives handBrakeStatus
     * 1, bit 4 clear gives canBusStatus 0.
     */
    @Serialize(offset = off_respond+5, size=1)
    public void setVehicle_Status(byte vehicle_Status) {

        // Bit 1 counts as 2 and bit 0 as 1, so doorStatus equals vehicle_Status & 0x3.
        if ((vehicle_Status&0x2) ==0x2) {
            if ((vehicle_Status&0x1) == 0x1) {
                doorStatus = 3;
            } else {
                doorStatus = 2;
            }
        } else {
            if ((vehicle_Status&0x1) == 0x1) {
                doorStatus = 1;
            } else {
                doorStatus = 0;
            }
        }

        if ((vehicle_Status&0x4) ==0x4) {
            acc = 1;
        } else {
            acc = 0;
        }

        if ((vehicle_Status&0x8) ==0x8) {
            handBrakeStatus = 1;
        } else {
            handBrakeStatus = 0;
        }



        if ((vehicle_Status&0x10) ==0x10) {
            canBusStatus = 1;
        } else {
            canBusStatus = 0;
        }
    }

    public int getVehicle_Status() {
        return Vehicle_Status;
    }

    /**
     * Stores the raw value without decoding, so the four derived fields keep whatever values they
     * had.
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
