/*
 * Builds the complete power-up or power-down command by passing an UpDownPowerSimpleCmd and the
 * current VkeyK to the inherited getCompleteData each time getData runs.
 */
package com.evrolio.yifeng.bms.completecmd;

import com.evrolio.yifeng.bms.Command;
import com.evrolio.yifeng.bms.simplecmd.UpDownPowerSimpleCmd;
import com.evrolio.yifeng.service.bluetooth.entity.VkeyK;

public class UpDownPowerCompleteCmd extends Command {

    private UpDownPowerSimpleCmd upDownPowerSimpleCmd;
    private VkeyK mVkeyK;

    public UpDownPowerCompleteCmd(String carType, int upOrdown , VkeyK vkeyK) {
        this.upDownPowerSimpleCmd = new UpDownPowerSimpleCmd(carType, upOrdown);
        this.mVkeyK = vkeyK;
    }

    public VkeyK getmVkeyK() {
        return mVkeyK;
    }

    /**
     * Replacing the key changes what the next getData call passes on, while the payload builder
     * stays the same.
     */
    public void setmVkeyK(VkeyK mVkeyK) {
        this.mVkeyK = mVkeyK;
    }

    @Override
    public byte[] getData() {
        return getCompleteData(upDownPowerSimpleCmd, mVkeyK);
    }

}
