/*
 * Callback for querying start-car records; it shares NetResponseStartCarToWork with
 * StartCarToWorkControl and adds a NetError.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStartCarToWork;
import com.evrolio.yifeng.net.NetError;

public interface QueryStartCarRecordControl {
    void onQueryStartCarRecord(NetResponseStartCarToWork netResponseStartCarToWork, NetError error);
}
