package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Settles an order; type is EnumPayMethod's type, companycode is empty unless paid on account.
 */
public class NetRequestGetMoney extends NetRequestBody {
    String userid;
    String key;
    String workorderid;
    /**
     * Takes EnumPayMethod.getType(), e.g. "4" for on account; only then does companycode name a
     * company, otherwise it is empty.
     */
    String type;
    String companycode;

    public NetRequestGetMoney(String userid, String key, String workorderid, String type, String companycode) {
        this.userid = userid;
        this.key = key;
        this.workorderid = workorderid;
        this.type = type;
        this.companycode = companycode;
    }
}
