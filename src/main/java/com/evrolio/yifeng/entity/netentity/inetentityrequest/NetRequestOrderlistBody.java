/*
 * Holds paging and filter values for an order list: session key, gdzt, key, sort, station id and
 * user id, with page starting at 1 and pagesize set to "10".
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestOrderlistBody extends NetRequestBody {
    /**
     * Kept as the string "10" while page is an int; no method here reads or changes it.
     */
    String pagesize = "10";
    int page = 1;
    String sessionkey;
    String gdzt;
    String key;
    String sort;
    String stationid;
    String userid;

    /**
     * Leaves page at 1 and every string field null.
     */
    public NetRequestOrderlistBody() {
    }

    /**
     * Sets page from the argument, replacing the default of 1; stationid is not a parameter and
     * stays null unless setStationid is called.
     */
    public NetRequestOrderlistBody(String sessionkey, String gdzt, String key, String sort, String userid, int page) {
        this.sessionkey = sessionkey;
        this.gdzt = gdzt;
        this.key = key;
        this.sort = sort;
        this.userid = userid;
        this.page = page;
    }

    public String getGdzt() {
        return gdzt;
    }

    public void setGdzt(String gdzt) {
        this.gdzt = gdzt;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSessionkey() {
        return sessionkey;
    }

    public void setSessionkey(String sessionkey) {
        this.sessionkey = sessionkey;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
