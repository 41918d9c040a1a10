package com.pelvonix.iov.common.entity.can;

import java.io.Serializable;

/**
 * Base of the decoded CAN records; canType is the CAN id the record was read from.
 */
public class Can implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Nothing in this class sets canType or canTypeString.
     */
    protected int canType;
    protected String canTypeString;

    /**
     * Sets the member named key from its raw bytes; records that support it override this.
     */
    public void setValue(String key, byte[] value) {
    }
}
