/*
 * Event whose payload is a single Boolean, read through getmData().
 */
package com.evrolio.yifeng.eventbus;

public class DrawerEvent extends BaseEvent<Boolean> {
}
