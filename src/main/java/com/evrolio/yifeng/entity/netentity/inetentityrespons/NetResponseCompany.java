/*
 * Response body holding a list of companies. getList returns the field itself, so callers share
 * that list.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.Company;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import java.util.List;

public class NetResponseCompany extends NetResponsBody {
    List<Company> list;

    public List<Company> getList() {
        return list;
    }
}
