package com.pelvonix.common.protocol;

/**
 * Frames a message for the link.
 */
public interface Wrapper<T> {

    /**
     * Returns data as framed for the link.
     */
    T wrap(T data);
}
