/*
 * Event posted without a typed payload; subscribers tell it apart by class.
 */
package com.evrolio.yifeng.eventbus;

public class BackCarEvent extends BaseEvent {
}
