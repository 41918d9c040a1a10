package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.net.NetError;

/** 
 * 增加合作人、编辑合作人、删除合作人回调control
 **/
public interface ManagerPartnerControl {
    /**
     * 管理合作人结果
     **/
    void onManagerPartner(NetError error);
}
