/*
 * Holds one alarm record with getters only, so nothing here changes it once filled. Type, level,
 * status and result are all kept as strings.
 */
package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

/**
 * One battery alarm record from api/listBatteryAlarm; alarmTime is epoch ms, dealResult "0" means not handled.
 */
public class AlarmInfo implements Serializable {
    String id;
    String alarmType;
    String alarmTitle;
    String alarmLevel;
    String alarmDesc;
    /**
     * Boxed, so it can be null, and unboxing a null throws NullPointerException.
     */
    Long alarmTime;
    String dealResult;
    String alarmStatus;

    public String getId() {
        return id;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public Long getAlarmTime() {
        return alarmTime;
    }

    public String getDealResult() {
        return dealResult;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }
}
