package com.pelvonix.iov.common.entity.kline;

import java.io.Serializable;

/**
 * Base of the K-line engine records.
 */
public abstract class Engine implements Serializable {
    /**
     * A fixed id keeps serialized records readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
