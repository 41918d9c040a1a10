/*
 * Scan event with no payload type; subscribers match it by class.
 */
package com.evrolio.yifeng.eventbus;

public class ScanEventBus extends BaseEvent {
}
