package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;

/**
 * Whether the car has an alertor fitted.
 */
public class NetResponseAlertorStatus extends NetResponsBody {
    /**
     * The getter is isHasAlertor; an unset field stays at the default false.
     */
    boolean hasAlertor;

    public boolean isHasAlertor() {
        return hasAlertor;
    }
}
