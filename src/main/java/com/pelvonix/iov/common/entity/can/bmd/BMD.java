package com.pelvonix.iov.common.entity.can.bmd;

import com.pelvonix.iov.common.entity.can.Can;

/**
 * Base of the battery-management CAN records.
 */
public class BMD extends Can {
    /**
     * A fixed id keeps serialized records readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
