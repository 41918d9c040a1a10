/*
 * Wraps one name string with a getter and no setter.
 */
package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

/**
 * A licence-plate province prefix.
 */
public class Provincelist implements Serializable {
    String name;

    public String getName() {
        return name;
    }
}
