/*
 * Builds the complete battery-property query: each getData call hands a BmsStateSimpleCmd for the
 * given car type, together with the stored VkeyK, to the inherited getCompleteData.
 */
package com.evrolio.yifeng.bms.completecmd;

import com.evrolio.yifeng.bms.Command;
import com.evrolio.yifeng.bms.simplecmd.BmsStateSimpleCmd;
import com.evrolio.yifeng.service.bluetooth.entity.VkeyK;

/**
 * 查询电池属性
 */

public class BmsStateCompleteCmd extends Command {
    private BmsStateSimpleCmd simpleCmd;
    private VkeyK vkeyK;

    public BmsStateCompleteCmd(String carType, VkeyK vkeyK) {
        simpleCmd = new BmsStateSimpleCmd(carType);
        this.vkeyK = vkeyK;
    }

    @Override
    public byte[] getData() {
        return getCompleteData(simpleCmd, vkeyK);
    }
}
