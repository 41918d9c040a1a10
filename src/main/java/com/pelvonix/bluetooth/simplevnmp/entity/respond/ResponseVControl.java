/*
 * Control reply with three single-byte payload fields, ControlType at 11, Reason at 12 and
 * CurrentStatus at 13, after its own int Result at offset 10.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.respond;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class ResponseVControl extends Respond {
    /**
     * Shares offset 10 with the inherited result byte; getResult and setResult use only this int.
     */
    @Serialize(offset = 10, size = 1)
    public int Result;

    @Serialize(offset = off_respond + 0, size = 1)
    public byte ControlType;

    @Serialize(offset = off_respond + 1, size = 1)
    public byte Reason;

    @Serialize(offset = off_respond + 2, size = 1)
    public byte CurrentStatus;

    /**
     * Leaves both result fields at their default 0, whereas ErrorRsp presets the inherited result
     * to 1.
     */
    public ResponseVControl() {
 
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public byte getControlType() {
        return ControlType;
    }

    public void setControlType(byte controlType) {
        ControlType = controlType;
    }

    public byte getReason() {
        return Reason;
    }

    public void setReason(byte reason) {
        Reason = reason;
    }

    public byte getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(byte currentStatus) {
        CurrentStatus = currentStatus;
    }
}
