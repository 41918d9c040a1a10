/*
 * Extends NetResponsBody with one StartCarToWorkInfo value in the usecarinfo field. The field is
 * null until setUsecarinfo assigns it, and the getter returns that reference unchanged.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.StartCarToWorkInfo;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseStartCarToWork extends NetResponsBody {
    StartCarToWorkInfo usecarinfo;

    public StartCarToWorkInfo getUsecarinfo() {
        return usecarinfo;
    }

    public void setUsecarinfo(StartCarToWorkInfo usecarinfo) {
        this.usecarinfo = usecarinfo;
    }
}
