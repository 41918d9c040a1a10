/*
 * Response body with a list of orders and a separate count. Count is an int, so it reads 0 when
 * absent, and it need not equal the list size.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import java.util.List;

public class NetResponseOrderListBody extends NetResponsBody {
    List<NetOrder> list;
    int count;

    public List<NetOrder> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
