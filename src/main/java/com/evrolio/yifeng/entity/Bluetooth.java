/*
 * Holds one name, set at construction and only read afterwards.
 */
package com.evrolio.yifeng.entity;

public class Bluetooth {
    String name;

    public Bluetooth(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
