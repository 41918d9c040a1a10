/*
 * Extends NetResponsBody with a single private Achievement result, which is read and replaced only
 * through its getter and setter.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.Achievement;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseAchievement extends NetResponsBody {
    private Achievement result;

    public Achievement getResult() {
        return result;
    }

    public void setResult(Achievement result) {
        this.result = result;
    }
}
