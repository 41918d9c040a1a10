/*
 * Extends NetResponsBody with a versioncode string and three lists: NetCars entries under add and
 * mod, and Integer values under del.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetCars;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

import java.util.List;

public class NetResponseGetCarsBody extends NetResponsBody {
    String versioncode;
    List<NetCars> add;
    /**
     * Holds Integer values rather than NetCars objects, unlike add and mod, so each deletion
     * arrives as a bare number.
     */
    List<Integer> del;
    List<NetCars> mod;

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public List<NetCars> getAdd() {
        return add;
    }

    public void setAdd(List<NetCars> add) {
        this.add = add;
    }

    public List<Integer> getDel() {
        return del;
    }

    public void setDel(List<Integer> del) {
        this.del = del;
    }

    public List<NetCars> getMod() {
        return mod;
    }

    public void setMod(List<NetCars> mod) {
        this.mod = mod;
    }
}
