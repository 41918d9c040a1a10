/*
 * Extends NetResponsBody with three package-private parts: an order, a system configuration and a
 * NetVkey. Each sits behind a plain getter and setter.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetSysconfig;
import com.evrolio.yifeng.entity.netentity.NetVkey;

public class NetResponseExecuBody extends NetResponsBody {
    public NetOrder getOrder() {
        return order;
    }

    public void setOrder(NetOrder order) {
        this.order = order;
    }

    public NetSysconfig getSysconfig() {
        return sysconfig;
    }

    public void setSysconfig(NetSysconfig sysconfig) {
        this.sysconfig = sysconfig;
    }

    public NetVkey getVkey() {
        return vkey;
    }

    public void setVkey(NetVkey vkey) {
        this.vkey = vkey;
    }

    NetOrder order;
    NetSysconfig sysconfig;
    NetVkey vkey;


    /**
     * Appends super.toString() after the closing brace, so the output shows these three parts
     * followed by whatever the base class prints. Each part prints through its own toString, or as
     * null when unset.
     */
    @Override
    public String toString() {
        return "NetResponseExecuBody{" +
                "order=" + order +
                ", sysconfig=" + sysconfig +
                ", vkey=" + vkey +
                "} " + super.toString();
    }
}
