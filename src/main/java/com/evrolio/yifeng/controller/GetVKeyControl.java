/*
 * Callback for a vkey request that reuses the NetResponseExecuBody response type, with a NetError
 * alongside.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseExecuBody;
import com.evrolio.yifeng.net.NetError;

public interface GetVKeyControl {
    void onGetVkey(NetResponseExecuBody responseExecuBody, NetError netError);
}
