/*
 * Event whose payload is a single String, read through getmData().
 */
package com.evrolio.yifeng.eventbus;

public class ScanBatteryIdEvent extends BaseEvent<String> {
}
