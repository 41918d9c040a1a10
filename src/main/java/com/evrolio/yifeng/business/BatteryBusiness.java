/*
 * Declares batteryWithdList with an empty body and uses the no-argument base constructor, so
 * context and loginBody stay null.
 */
package com.evrolio.yifeng.business;

public class BatteryBusiness extends BaseBusiness {

    public void batteryWithdList(String bmsId){
    }

}
