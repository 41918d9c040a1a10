/*
 * Converts a Date to Unix seconds, dropping milliseconds and narrowing to int.
 */
package com.pelvonix.common.util;

import java.util.Date;

public class DateUtil {

    /**
     * Unix time in seconds.
     */
    public static int toUnixTimestamp(Date date) {
        return (int) (date.getTime() / 1000);
    }
}
