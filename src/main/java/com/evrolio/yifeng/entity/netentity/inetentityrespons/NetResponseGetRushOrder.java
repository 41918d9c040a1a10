/*
 * Extends NetResponsBody with a private list of NetRushOrder items, workOrderList. It stays null
 * until setWorkOrderList stores a list by reference.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetRushOrder;

import java.util.List;

public class NetResponseGetRushOrder extends NetResponsBody{
    private List<NetRushOrder> workOrderList;

    public List<NetRushOrder> getWorkOrderList() {
        return workOrderList;
    }

    public void setWorkOrderList(List<NetRushOrder> workOrderList) {
        this.workOrderList = workOrderList;
    }
}
