package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.net.NetError;

/**
 * 同步仓库回调control
 **/
public interface Control_SyncRepository {
    /**
     * 同步仓库数据
     *
     * @param error
     */
    void onSyncRepository(NetError error);
}
