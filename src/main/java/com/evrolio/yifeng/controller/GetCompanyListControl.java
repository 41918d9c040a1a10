/*
 * Callback that delivers a list of Company entries to the caller, with a NetError.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.Company;
import com.evrolio.yifeng.net.NetError;

import java.util.List;

public interface GetCompanyListControl {
    void onGetCompanyList(List<Company> companies, NetError error);
}
