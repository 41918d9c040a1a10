package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

/**
 * Version record; the callers read the same fields flat on NetResponseAppVersion.
 */
public class AppVersion implements Serializable {
    /**
     * With no accessors, these fields are reachable only from this package or by reflection.
     */
    int versionNo;
    int isForce;
    String releaseNotes;
    String[] releaseContents;
    String url;
}
