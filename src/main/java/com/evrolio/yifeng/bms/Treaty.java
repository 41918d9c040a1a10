package com.evrolio.yifeng.bms;

/**
 * Shared command factory; subclasses choose whether frames carry vkey data.
 */
public abstract class Treaty {


    /**
     * 初始化协议
     * @param runnable
     */
    abstract void initTreaty(Runnable runnable);

    /**
     * 升降电命令
     * @param vehicleModels ：车型
     * @param upordown
     * @return
     */
    abstract Command getUPDownCommand(String vehicleModels, int upordown);

    /**
     * 设置电量
     * @param vehicleModels ： 车型
     * @param num
     * @param batteryCounts
     * @return
     */
    abstract Command getSetEnergyCommand(String vehicleModels, int num, String batteryCounts);

    /**
     * 获取bmsState 状态命令
     * @param vehicleModels ： 车型
     * @return
     */
    abstract  Command getBmsStateCommand(String vehicleModels);

    /**
     * 检测电压电流命令
     * @return
     */
    abstract  Command checkVoltageElectric();

}
