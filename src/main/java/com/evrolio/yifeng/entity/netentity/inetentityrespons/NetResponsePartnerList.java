/*
 * Response body with a list of partners and a separate count. Count reads 0 when absent, and it
 * need not equal the list size.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.Partner;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import java.util.List;

public class NetResponsePartnerList extends NetResponsBody {
    List<Partner> list;
    int count;

    public List<Partner> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
