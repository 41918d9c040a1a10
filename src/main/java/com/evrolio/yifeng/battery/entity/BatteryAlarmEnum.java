package com.evrolio.yifeng.battery.entity;

/**
 * Battery alarm types by their numeric code, as entity.business.alarm.AlarmInfo lists them.
 */
public enum BatteryAlarmEnum {
    NO_ALARM(0, "无告警"),
    ALARM_1(1, "压差告警");

    /**
     * Codes must be unique, since valueOf(int) returns the first match.
     */
    final int value;
    final String title;

    BatteryAlarmEnum(int value, String title) {
        this.value = value;
        this.title = title;
    }

    /**
     * The alarm with this code, or null for an unknown code.
     */
    public static BatteryAlarmEnum valueOf(int value) {
        for (BatteryAlarmEnum alarm : values()) {
            if (alarm.value == value) {
                return alarm;
            }
        }
        return null;
    }
}
