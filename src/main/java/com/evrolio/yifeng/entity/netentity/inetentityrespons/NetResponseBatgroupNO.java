/*
 * Extends NetResponsBody with one string, groupno, exposed through a plain getter and setter.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseBatgroupNO extends NetResponsBody {
    String groupno;

    public String getGroupno() {
        return groupno;
    }

    public void setGroupno(String groupno) {
        this.groupno = groupno;
    }
}
