/*
 * Formats the current date, yesterday and the bounds of the current month as strings in the
 * default time zone, and parses strings back to dates.
 */
package com.evrolio.yifeng.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static int getNowHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 昨天
     */
    public static String getLastData() {
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year, so on 1 March 2024 this gives 2024-02-29.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return getDateTime(calendar.getTime(), DATE);
    }

    public static String getCurrentDate() {
        return getDateTime(new Date(), DATE);
    }

    public static String getCurrentDateTime() {
        return getDateTime(new Date(), DATE_TIME);
    }

    public static String getCurrentMonthStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Digits and colons in the pattern are printed as they stand, so the time part is always
        // midnight whatever the current time.
        return getDateTime(calendar.getTime(), "yyyy-MM-dd 00:00:00");
    }

    public static String getCurrentMonthEndTime() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum follows the month and leap years, e.g. 2024-02-29 23:59:59 for February
        // 2024.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getDateTime(calendar.getTime(), "yyyy-MM-dd 23:59:59");
    }

    public static String getDateTime(Date date, String pattern) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static long getMillis() {
        return System.currentTimeMillis();
    }

    public static Date changeStringToDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }
}
