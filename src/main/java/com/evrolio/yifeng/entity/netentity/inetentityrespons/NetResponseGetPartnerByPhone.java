/*
 * Response body wrapping a single partner. getPartner returns null if no partner was filled in.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.Partner;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseGetPartnerByPhone extends NetResponsBody {
    Partner partner;

    public Partner getPartner() {
        return partner;
    }
}
