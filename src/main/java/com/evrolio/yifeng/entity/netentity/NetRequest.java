/*
 * Generic request envelope that pairs a typed body with a header carrying only a service name,
 * built by chaining both setters.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetRequest<T extends NetRequestBody> implements Serializable{
    T body;
    NetRequestHeadr header;
    public NetRequest() {
    }

    public NetRequest setBody(T body) {
        this.body = body;
        return this;
    }

    /**
     * Each call replaces any earlier header with a fresh one.
     */
    public NetRequest setHeaderServer(String headerServer) {
        header = new NetRequestHeadr();
        header.setService(headerServer);
        return this;
    }
}
