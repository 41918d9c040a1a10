/*
 * Request body carrying key, user and a millisecond timestamp. The timestamp is held as a long,
 * unlike the text times in other requests, and the constructor sets all three fields.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Messages newer than lastupdatetime (epoch ms).
 */
public class NetRequestSystemMessage extends NetRequestBody {
    String key;
    String userid;
    long lastupdatetime;

    public NetRequestSystemMessage(String key, String userid, long lastupdatetime) {
        this.key = key;
        this.userid = userid;
        this.lastupdatetime = lastupdatetime;
    }
}
