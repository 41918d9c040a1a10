package com.pelvonix.iov.common.entity.icu.enums;

/**
 * wifi开关 (device status bit D3 set: enabled)
 */
public enum WifiStatus {
    /**
     * The ordinal equals bit D3: 0 is disabled, 1 is enabled. Keep this order.
     */
    disabled,
    enabled
}
