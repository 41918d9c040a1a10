/*
 * Builds the full-format commands, each using the stored VkeyK, so setVkeyK must be called before
 * any factory method. When no key is set, each factory shows a toast and returns null instead of a
 * command, so callers need a null check. initTreaty runs the given task on a new thread and does
 * nothing for null.
 */
package com.evrolio.yifeng.bms;

import com.evrolio.yifeng.bms.completecmd.BmsStateCompleteCmd;
import com.evrolio.yifeng.bms.completecmd.CheckVoltageElectricCompleteCmd;
import com.evrolio.yifeng.bms.completecmd.SingleUpPowerCompleteCmd;
import com.evrolio.yifeng.bms.completecmd.UpDownPowerCompleteCmd;
import com.evrolio.yifeng.service.bluetooth.entity.VkeyK;
import com.evrolio.yifeng.utils.ToastUtils;

public class TreatyFull extends Treaty {
    private VkeyK vkeyK;

    public VkeyK getVkeyK() {
        return vkeyK;
    }

    public void setVkeyK(VkeyK vkeyK) {
        this.vkeyK = vkeyK;
    }
    @Override
    void initTreaty(Runnable runnable) {
        if(runnable != null){
            new Thread(runnable).start();
        }

    }

    @Override
    Command getUPDownCommand(String vehicleModels, int upordown) {
        Command cmd = null;
        if(vkeyK == null){
            ToastUtils.makeText("VKey不能为null");
        }else{
            cmd = new UpDownPowerCompleteCmd(vehicleModels, upordown ,vkeyK);
        }

        return cmd;
    }

    /**
     * Passes the battery count text, the number, a fixed 1 and the model, in that order, to the
     * constructor, with the key last.
     */
    @Override
    Command getSetEnergyCommand(String vehicleModels, int num, String batteryCounts) {

        Command cmd = null ;
        if(vkeyK == null){
            ToastUtils.makeText("VKey不能为null");
        }else{
            cmd = new SingleUpPowerCompleteCmd(batteryCounts,num,1,vehicleModels, vkeyK);
        }


        return cmd ;
    }



    @Override
    Command getBmsStateCommand(String vehicleModels) {
        Command cmd = null ;
        if(vkeyK == null){
            ToastUtils.makeText("VKey不能为null");
        }else{
            cmd = new BmsStateCompleteCmd(vehicleModels, vkeyK);
        }


        return cmd ;
    }

    @Override
    Command checkVoltageElectric() {
        Command cmd = null ;
        if(vkeyK == null){
            ToastUtils.makeText("VKey不能为null");
        }else{
            cmd = new CheckVoltageElectricCompleteCmd(vkeyK);
        }


        return cmd ;
    }
}
