/*
 * Holds values for paged order queries: gdzt, key, station id, user id, keywords, ispay and
 * repository id, with page starting at 1 and pagesize at PAGE_SIZE. Five constructors each fill a
 * different subset, and any field a constructor skips stays null.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestQueryOrderByStation extends NetRequestBody {
    String gdzt;

    String key;
    int page = 1;
    /**
     * PAGE_SIZE is a static compile-time constant, so it is already 20 when this instance
     * initializer runs, even though it is declared further down.
     */
    int pagesize = PAGE_SIZE;
    String stationid;
    String userid;
    String keywords;
    String ispay;
    public static final int PAGE_SIZE = 20;
    /**
     * Only the six-argument constructor sets this, and no getter or setter for it appears here.
     */
    String repositoryid;

    public NetRequestQueryOrderByStation(String key, int page, String stationid, String userid) {
        this.key = key;
        this.page = page;
        this.stationid = stationid;
        this.userid = userid;
    }

    /**
     * Forces gdzt to "3" whatever the caller wants and leaves stationid null; called with ispay
     * "1" and page 2, the object holds gdzt "3", ispay "1" and page 2.
     */
    public NetRequestQueryOrderByStation(String key, String ispay, int page, String userid) {
        this.key = key;
        gdzt = "3";
        this.ispay = ispay;
        this.page = page;
        this.userid = userid;
    }

    public NetRequestQueryOrderByStation(String gdzt, String key, int page, String stationid, String userid) {
        this.gdzt = gdzt;
        this.key = key;
        this.page = page;
        this.stationid = stationid;
        this.userid = userid;
    }

    public NetRequestQueryOrderByStation(String gdzt, String key, int page, String stationid, String userid, String repositoryid) {
        this.gdzt = gdzt;
        this.key = key;
        this.page = page;
        this.stationid = stationid;
        this.userid = userid;
        this.repositoryid = repositoryid;
    }

    /**
     * Told apart from the five-argument station constructor only by where the int sits: (gdzt,
     * key, page, stationid, userid) versus (gdzt, key, userid, keyword, page); moving the int
     * selects the other overload, which puts the same strings into different fields.
     */
    public NetRequestQueryOrderByStation(String gdzt, String key, String userid,String keyword, int page) {
        this.gdzt = gdzt;
        this.key = key;
        this.page = page;
        this.userid = userid;
        this.keywords = keyword;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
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
}
