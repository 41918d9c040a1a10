/*
 * Extends NetResponsBody with a list of BatteryGroupInfo items named lists. The field is null
 * until setLists assigns a list, which is kept by reference.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.BatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

import java.util.List;

public class NetResponseBatteryGroupInfo extends NetResponsBody {
    List<BatteryGroupInfo> lists;

    public List<BatteryGroupInfo> getLists() {
        return lists;
    }

    public void setLists(List<BatteryGroupInfo> lists) {
        this.lists = lists;
    }
}
