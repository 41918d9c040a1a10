/*
 * Extends NetResponsBody with a list of BmsBatteryGroupInfo entries and a boolean flag that
 * defaults to false.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

import java.util.List;

public class NetResponseBmsBatteryGroupInfo extends NetResponsBody {
    List<BmsBatteryGroupInfo> list;
    boolean isGroup = false;

    public List<BmsBatteryGroupInfo> getList() {
        return list;
    }

    public void setList(List<BmsBatteryGroupInfo> list) {
        this.list = list;
    }

    /**
     * The flag's accessors follow boolean bean naming, isGroup and setGroup, so the property they
     * expose is named group.
     */
    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }
}
