/*
 * Callback reporting the outcome of a car delete, update or add, with a null error on success.
 */
package com.evrolio.yifeng.business.my.car;

import com.evrolio.yifeng.net.NetError;

public interface ManagerWorkCarControler {

    enum MANAGER_TYPE{
        DELETE,UPDATE,ADD
    };

    void controlerManager(MANAGER_TYPE type, NetError e);
}
