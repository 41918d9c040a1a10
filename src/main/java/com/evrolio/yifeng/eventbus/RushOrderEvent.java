/*
 * Event whose payload is a single NetRushOrder, read through getmData().
 */
package com.evrolio.yifeng.eventbus;

import com.evrolio.yifeng.entity.netentity.NetRushOrder;

public class RushOrderEvent extends BaseEvent<NetRushOrder> {
}
