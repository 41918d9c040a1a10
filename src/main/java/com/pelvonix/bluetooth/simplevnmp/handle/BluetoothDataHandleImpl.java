/*
 * Gives every callback of IBluetoothDataHandle an empty body, so a handler can extend this class
 * and override only the responses it needs; each method here ignores its argument and returns.
 */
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
 * @Distription:业务逻辑：复写此类处理数据
 */
public class BluetoothDataHandleImpl implements IBluetoothDataHandle {
    /**
     * The integer result code is ignored; overriding is the only way to react to it.
     */
    @Override
    public void openDoorResult(int result) {
    }

    @Override
    public void closeDoorResult(int result) {
    }

    @Override
    public void queryICUVersion(ResponseICUVersion responseICUVersion) {
    }

    @Override
    public void icuCheckResult(ResponseICUCheck responseICUCheck) {
    }

    @Override
    public void queryICUInfo(ResponseICUQuery responseICUQuery) {
    }

    /**
     * Both the decoded config object and the raw bytes it was built from arrive here, and both are
     * dropped.
     */
    @Override
    public void bmsConfigRsp(BmsConfigRsp bmsConfigRsp, byte[] datas) {
    }

    @Override
    public void bmsSingleBatteryRsp(SingleBatteryRsp singleBatteryRsp) {
    }

    @Override
    public void bmsVersionRsp(BmsVersionRsp bmsVersionRsp) {
    }

    @Override
    public void bmsBaseConfigRsp(BmsBaseConfigRsp bmsBaseConfigRsp) {
    }

    @Override
    public void bmsBatteryIdRsp(BatteryIDRsp batteryIDRsp) {
    }

    @Override
    public void bms0X23Rsp(Bms0X23Rsp bms0X23Rsp) {
    }

    /**
     * The raw response bytes are discarded here; nothing in this class passes them on to the typed
     * callbacks above.
     */
    @Override
    public void handleData(byte[] result) {
    }

}
