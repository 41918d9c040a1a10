/*
 * Holds the server's error code and text, exposed through getters only; toString puts both values
 * in single quotes and prints null as null.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

/**
 * Header of every response; errorcode "1000" means success.
 */
public class NetResponsHeader implements Serializable {
    String errorcode;
    String errorinfo;

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrorinfo() {
        return errorinfo;
    }

    @Override
    public String toString() {
        return "NetResponsHeader{errorcode='" + errorcode + "', errorinfo='" + errorinfo + "'}";
    }
}
