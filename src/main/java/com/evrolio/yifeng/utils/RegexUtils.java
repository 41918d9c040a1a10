/*
 * Whole-string checks: 1, a digit 3 to 9 and nine more digits for a phone; one or more basic CJK
 * ideographs, so empty text fails.
 */
package com.evrolio.yifeng.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /**
     * 11位手机号码
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 全部为汉字
     */
    public static boolean isChinese(String str) {
        return str != null && Pattern.matches("[\\u4e00-\\u9fa5]+", str);
    }
}
