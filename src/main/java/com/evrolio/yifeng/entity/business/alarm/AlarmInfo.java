/*
 * Fixed set of alarm kinds, each with a numeric code, a short title and a longer message. The
 * getters are package-private, so only code in this package can read them.
 */
package com.evrolio.yifeng.entity.business.alarm;

public enum AlarmInfo  {
    NO_ALARM(0, "无告警", "无告警"),
    ALARM_1(1, "压差告警", "换下电池组本轮使用过程中组内压差≥6V,回站后请移交站长处理");


    int value;
    String alarmTitle;
    String alarmInfo;

    AlarmInfo(int value, String title, String info) {
        this.value = value;
        this.alarmTitle = title;
        this.alarmInfo = info;
    }

    int getValue() {
        return value;
    }

    String getTitle() {
        return alarmTitle;
    }

    String getAlarmInfo(){
        return alarmInfo;
    }
}
