/*
 * Serializable holder for the single service string that NetRequest.setHeaderServer writes into
 * each new header.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetRequestHeadr implements Serializable{

    String service;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
