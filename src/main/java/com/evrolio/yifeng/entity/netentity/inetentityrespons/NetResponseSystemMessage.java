/*
 * Response body holding a list of SystemMessage rows from the db tables package. getList returns
 * the field itself.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.db.tables.SystemMessage;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import java.util.List;

public class NetResponseSystemMessage extends NetResponsBody {
    List<SystemMessage> list;

    public List<SystemMessage> getList() {
        return list;
    }
}
