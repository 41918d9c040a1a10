package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.net.NetError;

/**
 * The upload type is passed back so one listener can tell several operations apart.
 */
public interface ConfirmFeeControl {
    /**
     * 回调
     * @param uploadType 操作类型
     * @param orderCost
     * @param error
     */
    void onConfirmFee(int uploadType,NetOrderCost orderCost, NetError error);
}
