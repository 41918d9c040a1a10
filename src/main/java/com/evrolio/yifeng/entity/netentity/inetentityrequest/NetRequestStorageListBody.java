package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Storage records by date or by record number (the other one is empty).
 */
public class NetRequestStorageListBody extends NetRequestBody {
    String userid;
    String key;
    String date;
    String recordno;
    /**
     * page is passed through unchecked. Callers fill exactly one of date and recordno and leave
     * the other empty.
     */
    int page;

    public NetRequestStorageListBody(String userid, String key, String date, String recordno, int page) {
        this.userid = userid;
        this.key = key;
        this.date = date;
        this.recordno = recordno;
        this.page = page;
    }
}
