package com.pelvonix.bluetooth.simplevnmp.handle;

import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BatteryIDRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.Bms0X23Rsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BmsBaseConfigRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BmsConfigRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BmsVersionRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.SingleBatteryRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseICUCheck;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseICUQuery;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseICUVersion;

/**
 * @Distription:业务逻辑
 */
public interface IBluetoothDataHandle {
    /**
     * 处理响应的数据
     *
     * @param result
     */
    void handleData(byte[] result);

    /**
     * 开锁结果
     */
    void openDoorResult(int result);

    /**
     * 关锁结果
     */
    void closeDoorResult(int result);

    /**
     * 查询固件版本
     *
     * @param responseICUVersion
     */
    void queryICUVersion(ResponseICUVersion responseICUVersion);

    /**
     * 获取结果
     *
     * @param responseICUCheck
     */
    void icuCheckResult(ResponseICUCheck responseICUCheck);

    /**
     * 获取ICU信息的跳转结果
     *
     * @param responseICUQuery
     */
    void queryICUInfo(ResponseICUQuery responseICUQuery);

    /**
     * 获取BMS设备的关键参数信息
     *
     * @param bmsConfigRsp
     */
    void bmsConfigRsp(BmsConfigRsp bmsConfigRsp, byte[] bytes);

    /**
     * 获取单节电池的电信信息
     *
     * @param singleBatteryRsp
     */
    void bmsSingleBatteryRsp(SingleBatteryRsp singleBatteryRsp);

    /**
     * 获取BMS版本号()
     *
     * @param bmsVersionRsp
     */
    void bmsVersionRsp(BmsVersionRsp bmsVersionRsp);

    /**
     * 获取BMS基本配置()
     *
     * @param bmsBaseConfigRsp
     */
    void bmsBaseConfigRsp(BmsBaseConfigRsp bmsBaseConfigRsp);

    /**
     * 获取BMS电池ID信息()
     *
     * @param batteryIDRsp
     */
    void bmsBatteryIdRsp(BatteryIDRsp batteryIDRsp);

    /**
     * 获取BMS0x23()
     *
     * @param bms0X23Rsp
     */
    void bms0X23Rsp(Bms0X23Rsp bms0X23Rsp);
}
