/*
 * Holds key strings for sp storage; RUSH_ORDER_ID ends with an underscore, so it reads as a key
 * prefix.
 */
package com.evrolio.yifeng.constant;

public class SPConstant {
    //sp里面保存的开工车信息
    public static final String START_CAR_TO_WORK_INFO = "start_car_to_work_info";

    public static final String COMPANY_LIST = "company_list";
    public static final String RUSH_ORDER_ID = "rush_order_id_";
}
