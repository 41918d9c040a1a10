/*
 * Request body that changes one of the user's partners, chosen by numeric id. It carries a default
 * flag and a delete flag, both set in the constructor.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestManagerPartner extends NetRequestBody {
    String key;
    String userid;
    int partnerid;
    /**
     * isdefault and isdelete are plain ints sent as given. Nothing limits them to 0 or 1.
     */
    int isdefault;
    int isdelete;

    public NetRequestManagerPartner(String key, String userid, int partnerid, int isdefault, int isdelete) {
        this.key = key;
        this.userid = userid;
        this.partnerid = partnerid;
        this.isdefault = isdefault;
        this.isdelete = isdelete;
    }
}
