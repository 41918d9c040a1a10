package com.evrolio.yifeng.views;

/**
 * A key and its value for one HorizontalLineMapTextView row, handed over in one piece through
 * setValue.
 */
public class HorizontalValue {
    String keyStr;
    String valueStr;

    /**
     * Either value is stored as given, null included.
     */
    public HorizontalValue(String keyStr, String valueStr) {
        this.keyStr = keyStr;
        this.valueStr = valueStr;
    }
}
