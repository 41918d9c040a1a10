/*
 * Response envelope holding a body of any type and a NetResponsHeader, with plain accessors and a
 * toString that prints both through their own toString.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetResponse<T> implements Serializable{
    T body;
    NetResponsHeader header;

    public T getBody() {
        return body;
    }

    public NetResponsHeader getHeader() {
        return header;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setHeader(NetResponsHeader header) {
        this.header = header;
    }

    @Override
    public String toString() {
        // A null body or header prints as the text null, because string concatenation accepts
        // nulls.
        return "NetResponse{" +
                "body=" + body +
                ", header=" + header +
                '}';
    }
}
