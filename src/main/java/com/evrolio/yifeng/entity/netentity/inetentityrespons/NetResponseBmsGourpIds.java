/*
 * Extends NetResponsBody with a battery group number string and a private list of
 * BmsBatteryGroupInfo entries. Both can be supplied together through the constructor or separately
 * through setters.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

import java.util.List;

public class NetResponseBmsGourpIds extends NetResponsBody {
    String batteryGroupNo;

    private List<BmsBatteryGroupInfo> batterys;

    /**
     * Stores both arguments as given. The no-argument constructor below leaves both fields null
     * for filling through setters.
     */
    public NetResponseBmsGourpIds(String batteryGroupNo, List<BmsBatteryGroupInfo> batterys) {
        this.batteryGroupNo = batteryGroupNo;
        this.batterys = batterys;
    }

    public NetResponseBmsGourpIds() {
    }

    public String getBatteryGroupNo() {
        return batteryGroupNo;
    }

    public void setBatteryGroupNo(String batteryGroupNo) {
        this.batteryGroupNo = batteryGroupNo;
    }

    public List<BmsBatteryGroupInfo> getBatterys() {
        return batterys;
    }

    public void setBatterys(List<BmsBatteryGroupInfo> batterys) {
        this.batterys = batterys;
    }
}
