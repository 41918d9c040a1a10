/*
 * Single callback that passes the response body of a BackCar request with its NetError.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.net.NetError;

public interface BackCarControl {
    void onBackCar(NetResponsBody responsBody, NetError error);

}
