/*
 * Event with no payload type; subscribers match it by class alone.
 */
package com.evrolio.yifeng.eventbus;

public class SystemMessageEvent extends BaseEvent {
}
