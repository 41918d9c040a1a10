package com.pelvonix.iov.common.enums;

/**
 * A coded enum: its wire value and its Chinese label.
 */
public interface BaseEnum<T> {
    T getValue();

    /**
     * Returns the display label; getValue is the value that is encoded.
     */
    String toChiness();
}
