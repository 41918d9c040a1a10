/*
 * Holds the single returnUrl string, read-only through its getter.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

/**
 * The uploaded picture's URL.
 */
public class NetFileUpload implements Serializable {
    String returnUrl;

    public String getReturnUrl() {
        return returnUrl;
    }
}
