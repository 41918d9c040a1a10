/*
 * Implements all twenty-four Logger methods with empty bodies, so it can be passed wherever a
 * Logger is required and every call is silently discarded.
 */
package com.pelvonix.bluetooth.simplevnmp.log;

/**
 * Has no fields, so a single instance can serve any number of callers.
 */
public class NullLog implements Logger {
    @Override
    public void t(String message) {}

    @Override
    public void t(Throwable t) {}

    @Override
    public void d(String message) {}

    @Override
    public void d(Throwable t) {}

    @Override
    public void i(String message) {}

    @Override
    public void i(Throwable t) {}

    @Override
    public void w(String message) {}

    @Override
    public void w(Throwable t) {}

    @Override
    public void e(String message) {}

    @Override
    public void e(Throwable t) {}

    @Override
    public void f(String message) {}

    @Override
    public void f(Throwable t) {}

    /**
     * The format string is never combined with its arguments, yet the caller still builds the
     * varargs array before the call.
     */
    @Override
    public void t(String message, Object... agrs) {}

    @Override
    public void d(String message, Object... agrs) {}

    @Override
    public void i(String message, Object... agrs) {}

    @Override
    public void w(String message, Object... agrs) {}

    @Override
    public void e(String message, Object... agrs) {}

    @Override
    public void f(String message, Object... agrs) {}

    /**
     * Any Throwable passed in is neither printed nor rethrown.
     */
    @Override
    public void t(String message, Throwable t) {}

    @Override
    public void d(String message, Throwable t) {}

    @Override
    public void i(String message, Throwable t) {}

    @Override
    public void w(String message, Throwable t) {}

    @Override
    public void e(String message, Throwable t) {}

    @Override
    public void f(String message, Throwable t) {}
}
