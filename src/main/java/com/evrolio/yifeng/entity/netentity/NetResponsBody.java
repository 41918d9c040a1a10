/*
 * Empty serializable class with no fields or behaviour of its own.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetResponsBody implements Serializable{
    public NetResponsBody() {
    }
}
