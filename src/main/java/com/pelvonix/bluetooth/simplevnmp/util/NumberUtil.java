/*
 * Converts an arbitrary object to a boxed number: an object already of the target type is returned
 * as is, otherwise its String.valueOf text is parsed.
 */
package com.pelvonix.bluetooth.simplevnmp.util;

public class NumberUtil {
    public static  Short toShort(Object obj) {
        // Null input becomes the text null, which fails to parse and throws NumberFormatException;
        // only an empty string yields null.
        return obj instanceof Short ? (Short) obj : (String.valueOf(obj) != null && !"".equals(String.valueOf(obj)) ? Short.valueOf(String.valueOf(obj)) : null);
    }
    public static Byte toByte(Object obj) {
        return obj instanceof Byte ? (Byte) obj : (String.valueOf(obj) != null && !"".equals(String.valueOf(obj)) ? Byte.valueOf(String.valueOf(obj)) : null);
    }

    public static Integer toInteger(Object obj) {
        // Parsing goes through text, so toInteger(5L) gives 5 but toInteger(3.0) throws because
        // 3.0 is not integer text.
        return obj instanceof Integer ? (Integer) obj : (String.valueOf(obj) != null && !"".equals(String.valueOf(obj)) ? Integer.valueOf(String.valueOf(obj)) : null);
    }

    public static Long toLong(Object obj) {
        return obj instanceof Long ? (Long) obj : (String.valueOf(obj) != null && !"".equals(String.valueOf(obj)) ? Long.valueOf(String.valueOf(obj)) : null);
    }

    public static Float toFloat(Object obj) {
        return obj instanceof Float ? (Float) obj : (String.valueOf(obj) != null && !"".equals(String.valueOf(obj)) ? Float.valueOf(String.valueOf(obj)) : null);
    }

    public static Double toDouble(Object obj) {
        return obj instanceof Double ? (Double) obj : (String.valueOf(obj) != null && !"".equals(String.valueOf(obj)) ? Double.valueOf(String.valueOf(obj)) : null);
    }
}
