/*
 * Request body carrying the key, the user and a begin and end time. The constructor sets all four
 * fields, and nothing changes them later because no setters exist.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Achievement query; the times are "yyyy-MM-dd HH:mm:ss".
 */
public class NetRequestAchievement extends NetRequestBody {
    String key;
    String userid;
    String begintime;
    String endtime;

    public NetRequestAchievement(String key, String userid, String begintime, String endtime) {
        this.key = key;
        this.userid = userid;
        this.begintime = begintime;
        this.endtime = endtime;
    }
}
