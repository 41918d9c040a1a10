/*
 * Event whose payload is a single NetOrder, read through getmData().
 */
package com.evrolio.yifeng.eventbus;

import com.evrolio.yifeng.entity.netentity.NetOrder;

public class OrderEvent extends BaseEvent<NetOrder> {
}
