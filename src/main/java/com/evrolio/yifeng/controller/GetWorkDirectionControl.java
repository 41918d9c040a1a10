/*
 * Callback that delivers the list of WorkDirection entries and a NetError reporting how the
 * request went.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.WorkDirection;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

public interface GetWorkDirectionControl {

    void onGetWorkDirection(List<WorkDirection> workDirections, NetError error);
}
