/*
 * Serializable record of one stored energy station: its number, a list of group identifiers, a
 * numeric status and a storage string. The static getEnergyStatusStr turns a status code into a
 * Chinese label for display and uses no instance state.
 */
package com.evrolio.yifeng.entity.business;

import java.io.Serializable;
import java.util.List;

/*仓库中能源站储存*/
public class Energy implements Serializable {

    // "J24060124|J24060125|J24060126|J24060127|J24060128|J24060129|J24060130|J24060137|J24060139|J24060140|J24060141|J24060142",
    List<String> energygroup;
    String energyno;
    //1：正常，2：异常
    int energystatus;
    //"storage": "12:100|15:0"
    String storage;

    public List<String> getEnergygroup() {
        return energygroup;
    }

    public void setEnergygroup(List<String> energygroup) {
        this.energygroup = energygroup;
    }

    public String getEnergyno() {
        return energyno;
    }

    public void setEnergyno(String energyno) {
        this.energyno = energyno;
    }

    public int getEnergystatus() {
        return energystatus;
    }

    public void setEnergystatus(int energystatus) {
        this.energystatus = energystatus;
    }


    public String getStorage() {
        return storage;
    }

    /**
     * Kept as raw text; splitting its entries is left to callers.
     */
    public void setStorage(String storage) {
        this.storage = storage;
    }

    /**
     * Maps -1, 1 and 2 to their labels. Any other code, including 0, matches no case and returns
     * the empty string it started with, so callers cannot tell an unknown code from a blank label.
     */
    public static String getEnergyStatusStr(int status) {
        String energyStatus = "";
        switch (status) {
            case -1:
                energyStatus = "不存在";
                break;
            case 1:
                energyStatus = "正常";
                break;
            case 2:
                energyStatus = "异常";
                break;
        }
        return energyStatus;
    }
}
