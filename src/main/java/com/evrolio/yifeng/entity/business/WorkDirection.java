/*
 * An id and name pair. Only name can be set, and the no-argument constructor leaves both null.
 */
package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

public class WorkDirection implements Serializable {
    String id;
    String name;

    public WorkDirection() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
