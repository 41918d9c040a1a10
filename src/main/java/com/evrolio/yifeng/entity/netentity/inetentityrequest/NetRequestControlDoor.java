/*
 * Request body for a door command on the car of a work order. It carries the user, key and session
 * key, and the constructor sets all six fields.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Opens (0x11) or closes (0x10) the car's door.
 */
public class NetRequestControlDoor extends NetRequestBody {
    /**
     * The byte is stored exactly as passed. The constructor does not limit it to the two
     * documented values.
     */
    byte controltype;
    String key;
    String sessionkey;
    String userid;
    String vid;
    String workorderid;

    public NetRequestControlDoor(byte controltype, String key, String sessionkey, String userid, String vid, String workorderid) {
        this.controltype = controltype;
        this.key = key;
        this.sessionkey = sessionkey;
        this.userid = userid;
        this.vid = vid;
        this.workorderid = workorderid;
    }
}
