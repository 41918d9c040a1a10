package com.pelvonix.common.protocol;

/**
 * Receives each frame a wrapper splits out of the received bytes.
 */
public interface WrapperCallback<T> {

    /**
     * An exception thrown here stops WrapperBSC.split in the middle of the buffer and propagates.
     */
    void exec(T data) throws Exception;
}
