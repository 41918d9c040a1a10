/*
 * Builds the complete single charge-up command: the constructor turns its arguments into a
 * SingleUpPowerSimpleCmd, and getData passes that with the VkeyK to the inherited getCompleteData.
 */
package com.evrolio.yifeng.bms.completecmd;

import com.evrolio.yifeng.bms.Command;
import com.evrolio.yifeng.bms.simplecmd.SingleUpPowerSimpleCmd;
import com.evrolio.yifeng.service.bluetooth.entity.VkeyK;

/**
 *  单次充电升电
 */

public class SingleUpPowerCompleteCmd extends Command {
    private VkeyK vkeyK;

    private SingleUpPowerSimpleCmd singleUpPowerSimpleCmd;

    public SingleUpPowerCompleteCmd(String energyNo, int energyIndex ,int uporDown, String carType, VkeyK vkeyK) {
        this.vkeyK = vkeyK;
        // energyIndex is passed through as given, because SingleUpPowerSimpleCmd adds one to it
        // itself.
        singleUpPowerSimpleCmd = new SingleUpPowerSimpleCmd(energyNo,energyIndex, uporDown, carType);
    }


    @Override
    public byte[] getData() {
        return getCompleteData(singleUpPowerSimpleCmd,vkeyK);
    }
}
