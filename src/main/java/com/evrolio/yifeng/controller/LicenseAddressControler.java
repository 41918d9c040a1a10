/*
 * Callback that delivers a list of Provincelist entries for license addresses, with a NetError for
 * the request.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.Provincelist;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

public interface LicenseAddressControler {
    void contolerLicenseAddress(List<Provincelist> list, NetError error);
}
