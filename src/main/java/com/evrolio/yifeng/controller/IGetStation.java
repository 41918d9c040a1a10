/*
 * Service station callback that hands back, in one call, a list of WorkOrderTotal, a list of lists
 * of NetResponseStationList, an int code and a NetError.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.WorkOrderTotal;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStationList;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

public interface IGetStation {
    /**
     * 获取服务站回调
     * @param netOrderTotals
     * @param netResponseStationLists
     * @param code
     * @param error
     */
    void getAllStation(List<WorkOrderTotal> netOrderTotals, List<List<NetResponseStationList>> netResponseStationLists, int code, NetError error);
}
