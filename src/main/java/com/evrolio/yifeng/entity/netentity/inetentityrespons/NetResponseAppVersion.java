/*
 * Extends NetResponsBody with version data held two ways. An AppVersion object sits in body, and
 * flat fields hold the version number, force flag, release notes, release content lines and a url.
 * Each flat field has its own getter and setter, independent of body, so setting one never changes
 * the other.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.AppVersion;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseAppVersion extends NetResponsBody {
    private AppVersion body;

    /**
     * Defaults to 0 when no value is ever set.
     */
    int versionNo = 0;
    int isForce;
    String releaseNotes;
    String[] releaseContents;
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String[] getReleaseContents() {
        return releaseContents;
    }

    public void setReleaseContents(String[] releaseContents) {
        this.releaseContents = releaseContents;
    }

    public AppVersion getBody() {
        return body;
    }

    public void setBody(AppVersion body) {
        this.body = body;
    }

    /**
     * getData and setData alias body, so a value set under either name is read back under the
     * other.
     */
    public AppVersion getData() {
        return body;
    }

    public void setData(AppVersion data) {
        this.body = data;
    }
}
