package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.Partner;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

/** 
 * 获取合作人列表
 **/
public interface PartnerListControl {
    /**
     * 获取合作人列表
     **/
    void onGetPartnerList(int apiType,List<Partner> partners, NetError error);

}
