package com.pelvonix.iov.common.entity.icu.enums;

/**
 * 车灯状态 (device status bit D6 set: unlight)
 */
public enum SignalLamp {
    /**
     * The ordinal equals bit D6: 0 is light, 1 is unlight. Keep this order.
     */
    light,
    unlight
}
