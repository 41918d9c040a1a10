/*
 * Callback that returns a single Partner read for the caller, together with a NetError.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.Partner;
import com.evrolio.yifeng.net.NetError;

public interface GetPartnerControl {
    /**
     * 读取合作人信息
    **/
    void onGetPartner(Partner partner,NetError error);
}
