/*
 * Empty serializable base type that bounds the body of NetRequest.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetRequestBody implements Serializable {
    public NetRequestBody() {
    }
}
