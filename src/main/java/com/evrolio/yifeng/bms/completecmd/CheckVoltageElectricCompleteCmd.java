/*
 * Builds the complete voltage and current query by passing a fixed payload builder and the stored
 * VkeyK to the inherited getCompleteData.
 */
package com.evrolio.yifeng.bms.completecmd;

import com.evrolio.yifeng.bms.Command;
import com.evrolio.yifeng.bms.simplecmd.CheckVoltageElectricSimpleCmd;
import com.evrolio.yifeng.service.bluetooth.entity.VkeyK;

public class CheckVoltageElectricCompleteCmd extends Command {

    /**
     * This builder takes no arguments, so it is created at declaration and reused by every getData
     * call.
     */
    private CheckVoltageElectricSimpleCmd simpleCmd = new CheckVoltageElectricSimpleCmd();
    private VkeyK vkeyK;

    public CheckVoltageElectricCompleteCmd(VkeyK vkeyK) {
        this.vkeyK = vkeyK;
    }

    @Override
    public byte[] getData() {
        return getCompleteData(simpleCmd, vkeyK);
    }
}
