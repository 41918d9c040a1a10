/*
 * Paged request body for the user's partners. page and pagesize are ints passed as given, so the
 * caller decides whether pages count from 0 or 1.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestPartnerList extends NetRequestBody {
    String userid;
    String key;
    int page;
    int pagesize;

    public NetRequestPartnerList(String userid, String key, int page, int pagesize) {
        this.userid = userid;
        this.key = key;
        this.page = page;
        this.pagesize = pagesize;
    }
}
