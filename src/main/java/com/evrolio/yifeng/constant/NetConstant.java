/*
 * Holds server result codes as strings, such as 1000 for success.
 */
package com.evrolio.yifeng.constant;

public class NetConstant {

    public static final String SUCCESS="1000";
    public static final String WORK_ORDER_PAYED="7031";
    //不在工作时间内
    public static final String NOT_IN_WORK_TIME = "7034";

}
