package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;

/**
 * Whether the car's alertor is online (api/alertorIsOpen).
 */
public class NetResponseAlertorOnline extends NetResponsBody {
    /**
     * If the response never sets it, the field stays at Java's default false.
     */
    boolean online;

    public boolean isOnline() {
        return online;
    }
}
