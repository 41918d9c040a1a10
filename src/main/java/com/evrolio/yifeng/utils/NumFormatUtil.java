/*
 * Formats numbers as strings with exactly two decimals or with no decimals, using DecimalFormat
 * patterns. The String and BigDecimal overloads convert to double and reuse the double version.
 */
package com.evrolio.yifeng.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumFormatUtil {


    /**
     * 只保留两位小数
     *
     * @param num
     * @return
     */
    public static String keepTwoDecimal(double num) {

        // "#.00" prints no integer digit for values below 1, so 0.5 would be ".50". The branch
        // below prefixes "0" to give "0.50", and zero returns "0.00" directly.
        DecimalFormat df = new DecimalFormat("#.00");


        if (num == 0){
            return "0.00";
        }else if (num < 1 && num > 0) {
            return "0" + df.format(num);
        } else{
            return df.format(num);
        }

    }

    /**
     * 只保留两位小数
     *
     * @param num
     * @return
     */
    public static String keepTwoDecimal(String num) throws NumberFormatException{

        // Non-numeric text throws NumberFormatException and null throws NullPointerException
        // before any formatting.
        double temp = Double.valueOf(num);

        return keepTwoDecimal(temp);

    }

    /**
     * 只保留两位小数
     *
     * @param num
     * @return
     */
    public static String keepTwoDecimal(BigDecimal num) {

        double temp = num.doubleValue();

        return keepTwoDecimal(temp);

    }

    /**
     * 保留整数
     *
     * @param num
     * @return
     */
    public static String keepIntegerDecimal(double num) {

        // DecimalFormat's default half-even rounding applies, so 2.5 formats as "2" and 3.5 as
        // "4".
        DecimalFormat df = new DecimalFormat("###");

        double temp = Double.valueOf(num);

        return df.format(temp);
    }

    /**
     * 保留整数
     *
     * @param num
     * @return
     */
    public static String keepIntegerDecimal(String num) {

        DecimalFormat df = new DecimalFormat("###");
        double temp = Double.valueOf(num);

        return df.format(temp);
    }
}
