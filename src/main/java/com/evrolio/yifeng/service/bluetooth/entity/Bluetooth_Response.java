/*
 * Holds a decoded vehicle-control reply: a result byte at offset 10, the command at offset 11, a
 * failure reason at offset 12 and a status byte at offset 13. The command and status bytes pass
 * through annotated byte setters, which convert them to ControlCmd and DoorStatus. Typed overloads
 * of the same setters let callers assign the enums directly.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.Head;
import com.pelvonix.iov.common.entity.icu.enums.ControlCmd;
import com.pelvonix.iov.common.entity.icu.enums.DoorStatus;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class Bluetooth_Response extends Head {
    /**
     * 应答结果
     */
    @Serialize(offset = 10, size = 1)
    public int Result;
    /**
     * 控制类型
     */
    public ControlCmd controlCmd;

    /**
     * 应答失败原因
     */
    @Serialize(offset = 12, size = 1)
    public byte Reason;

    /**
     * 当前状态
     */
    public DoorStatus currentStatus = DoorStatus.unknown;

    @Serialize(offset = 11, size = 1)
    public void setControlCmd(byte b) {

        this.controlCmd = ControlCmd.valueOf(b);
    }

    /**
     * currentStatus stays DoorStatus.unknown until this setter runs. Only a byte with both 0x02
     * and 0x01 set gives lock, and every other pattern gives open. So 0x03 is lock, while 0x01,
     * 0x02 and 0x00 are all open, and higher bits are ignored.
     */
    @Serialize(offset = 13, size = 1)
    public void setCurrentStatus(byte Vehicle_Status) {

        /**
         * 车门状态
         */

        if ((Vehicle_Status & 0x02) == 0x02) {

            if ((Vehicle_Status & 0x01) == 0x01) {
                this.currentStatus = DoorStatus.lock;
            } else {
                this.currentStatus = DoorStatus.open;
            }
        } else {
            this.currentStatus = DoorStatus.open;

        }

    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public ControlCmd getControlCmd() {
        return controlCmd;
    }

    public void setControlCmd(ControlCmd controlCmd) {
        this.controlCmd = controlCmd;
    }

    public byte getReason() {
        return Reason;
    }

    public void setReason(byte reason) {
        Reason = reason;
    }

    public DoorStatus getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(DoorStatus currentStatus) {
        this.currentStatus = currentStatus;
    }

    @Override
    public String toString() {
        return "Bluetooth_Response{" +
                "Result=" + Result +
                ", ControlType=" + controlCmd +
                ", Reason=" + Reason +
                ", CurrentStatus=" + currentStatus +
                '}';
    }
}
