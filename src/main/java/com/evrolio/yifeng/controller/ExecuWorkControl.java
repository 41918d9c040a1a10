package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseExecuBody;
import com.evrolio.yifeng.net.NetError;

/**
 * Callback for an execute-work request, with the result body or an error.
 */
public interface ExecuWorkControl {
    /**
     * 回调
     * @param netResponseExecuBody 操作结果
     * @param error 错误
     **/
    void onExcuWork(NetResponseExecuBody netResponseExecuBody, NetError error);
}
