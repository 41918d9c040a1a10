/*
 * Order-creation event with no payload type; its class alone identifies it.
 */
package com.evrolio.yifeng.eventbus;

public class CreateOrderEvent extends BaseEvent {
}
