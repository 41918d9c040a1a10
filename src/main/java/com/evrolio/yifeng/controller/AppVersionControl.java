/*
 * Callback that delivers a NetResponseAppVersion result alongside a NetError, so a listener can
 * handle either outcome.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAppVersion;
import com.evrolio.yifeng.net.NetError;

public interface AppVersionControl {
    void onAppVersion(NetResponseAppVersion appVersion, NetError error);
}
