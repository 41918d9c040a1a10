/*
 * Callback for a page of the user's cars: the list with a null error on success, or null and the
 * error.
 */
package com.evrolio.yifeng.business.my.car;

import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

public interface QueryMyCarListControl {
    void controlQueryMyCarList(List<WorkCar> workCarList,NetError netError);
}
