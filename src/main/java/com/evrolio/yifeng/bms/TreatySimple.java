/*
 * Builds the simple-format commands without any key, so each factory returns a new command object
 * and never null. initTreaty, like the full variant, starts the task on a new thread only if it is
 * non-null.
 */
package com.evrolio.yifeng.bms;

import com.evrolio.yifeng.bms.simplecmd.BmsStateSimpleCmd;
import com.evrolio.yifeng.bms.simplecmd.CheckVoltageElectricSimpleCmd;
import com.evrolio.yifeng.bms.simplecmd.SingleUpPowerSimpleCmd;
import com.evrolio.yifeng.bms.simplecmd.UpDownPowerSimpleCmd;

public class TreatySimple extends Treaty {
    @Override
    void initTreaty(Runnable runnable) {
        if(runnable != null){
            new Thread(runnable).start();
        }
    }

    @Override
    Command getUPDownCommand(String vehicleModels, int upordown) {
        return new UpDownPowerSimpleCmd(vehicleModels, upordown );
    }

    @Override
    Command getSetEnergyCommand(String vehicleModels, int num, String batteryCounts) {

        // Uses the same argument order as the full variant's energy command, with the same fixed 1
        // in third position but no key.
        return  new SingleUpPowerSimpleCmd(batteryCounts, num, 1 , vehicleModels );
    }

    @Override
    Command getBmsStateCommand(String vehicleModels) {
        return new BmsStateSimpleCmd(vehicleModels);
    }

    @Override
    Command checkVoltageElectric() {
        return new CheckVoltageElectricSimpleCmd();
    }
}
