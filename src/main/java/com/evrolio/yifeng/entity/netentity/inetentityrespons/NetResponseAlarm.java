/*
 * Extends NetResponsBody with a list of AlarmInfo entries. The setter stores the caller's list
 * reference as is, and the field stays null until setBizBatteryAlarms is called.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.AlarmInfo;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

import java.util.List;

public class NetResponseAlarm extends NetResponsBody {
    List<AlarmInfo> bizBatteryAlarms;

    public List<AlarmInfo> getBizBatteryAlarms() {
        return bizBatteryAlarms;
    }

    public void setBizBatteryAlarms(List<AlarmInfo> bizBatteryAlarms) {
        this.bizBatteryAlarms = bizBatteryAlarms;
    }
}
