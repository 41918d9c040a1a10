/*
 * Response body describing changes tied to a versioncode string. add and mod carry full
 * NetWarehose objects, while del carries only Integer values. A caller applying it must therefore
 * match removals by those numbers, not by object. Each list, and the version, stays null when the
 * response leaves it out, so each must be null-checked before iterating.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetWarehose;

import java.util.List;

public class NetResponseWarehoseBody extends NetResponsBody {
    String versioncode;
    List<NetWarehose> add;
    /**
     * Integer elements here can be null after unboxing-sensitive use, so comparing them with ==
     * beyond small values compares references, not numbers.
     */
    List<Integer> del;
    List<NetWarehose> mod;

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public List<NetWarehose> getAdd() {
        return add;
    }

    public void setAdd(List<NetWarehose> add) {
        this.add = add;
    }

    public List<Integer> getDel() {
        return del;
    }

    public void setDel(List<Integer> del) {
        this.del = del;
    }

    public List<NetWarehose> getMod() {
        return mod;
    }

    public void setMod(List<NetWarehose> mod) {
        this.mod = mod;
    }

    @Override
    public String toString() {
        return "NetResponseWarehoseBody{" +
                "versioncode='" + versioncode + '\'' +
                ", add=" + add +
                ", del=" + del +
                ", mod=" + mod +
                '}';
    }
}
