package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Body with just the user; the no-arg form sends {}.
 */
public class NetRequestEmpty extends NetRequestBody {
    String userid;
    String key;

    /**
     * Leaves userid and key null; per the class note this sends {}.
     */
    public NetRequestEmpty() {
    }

    public NetRequestEmpty(String userid, String key) {
        this.userid = userid;
        this.key = key;
    }
}
