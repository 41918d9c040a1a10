/*
 * Callback that passes only a repository order response, with no separate error argument.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseRepositoryOrder;

public interface GetRepositroyControl {
    void contrlRepostoryOrder(NetResponseRepositoryOrder repositoryOrder);
}
