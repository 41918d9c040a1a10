/*
 * Callback that returns the WorkCar looked up by license, with no error argument.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.WorkCar;

public interface GetWorkCarByLicenseControler {
    void controlerWorkCarByLicense(WorkCar workCar);
}
