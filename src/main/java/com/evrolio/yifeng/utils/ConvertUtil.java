/*
 * Static helpers that convert any object's toString() text to int, double, float, long or String.
 * Null, empty or whitespace-only text and unparsable text all return the caller's default.
 */
package com.evrolio.yifeng.utils;

public class ConvertUtil {

    /**
     * When integer parsing fails, the text is parsed as a double and truncated. "3.7" gives 3,
     * "1e3" gives 1000, and "3000000000" clamps to Integer.MAX_VALUE. Text that neither parse
     * accepts returns defValue.
     */
    public static final int convertToInt(Object obj, int defValue) {
        if (obj == null || "".equals(obj.toString().trim()))
            return defValue;
        int temp = defValue;
        try {
            temp = Integer.valueOf(obj.toString());
        } catch (Exception e) {
            try {
                temp = Double.valueOf(obj.toString()).intValue();
            } catch (Exception ex) {

            }
        }
        return temp;
    }

    public static final double convertToDouble(Object obj, double defValue) {
        if (obj == null || "".equals(obj.toString().trim()))
            return defValue;
        double temp = defValue;
        try {
            temp = Double.valueOf(obj.toString());
        } catch (Exception e) {

        }
        return temp;
    }

    public static final float convertToFloat(Object obj, float defValue) {
        if (obj == null || "".equals(obj.toString().trim()))
            return defValue;
        float temp = defValue;
        try {
            temp = Float.valueOf(obj.toString());
        } catch (Exception e) {

        }
        return temp;
    }

    /**
     * Same two-step fallback as convertToInt: "2.9" gives 2, and out-of-range values clamp to the
     * long limits.
     */
    public static final long convertToLong(Object obj, long defValue) {
        if (obj == null || "".equals(obj.toString().trim()))
            return defValue;
        long temp = defValue;
        try {
            temp = Long.valueOf(obj.toString());
        } catch (Exception e) {
            try {
                temp = Double.valueOf(obj.toString()).longValue();
            } catch (Exception e1) {
            }
        }
        return temp;
    }

    /**
     * Only the blank check trims. Non-blank text is returned untrimmed, so " a " stays " a ".
     */
    public static final String convertToString(Object obj, String defValue) {
        if (obj == null || "".equals(obj.toString().trim()))
            return defValue;
        String temp = defValue;
        try {
            temp = String.valueOf(obj.toString());
        } catch (Exception e) {

        }
        return temp;

    }
}
