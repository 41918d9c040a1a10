package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

/**
 * Where the energy is put: type 1 is a storage repository, 2 a car.
 */
public class Energyput implements Serializable {
    String id;
    String name;
    int type;

    /**
     * type is not checked; any value other than 1 or 2 is stored as given.
     */
    public Energyput(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
