/*
 * Declares methods t, d, i, w, e and f, each overloaded to take a message, a message and a
 * Throwable, a Throwable alone, or a message with varargs arguments.
 */
package com.pelvonix.bluetooth.simplevnmp.log;

public interface Logger {

    void t(String message);

    /**
     * Passing a Throwable as the second argument selects this overload over the varargs one, since
     * Java prefers the more specific signature.
     */
    void t(String message, Throwable t);

    void t(Throwable t);

    void t(String message, Object... agrs);

    void d(String message);

    void d(String message, Throwable t);

    void d(Throwable t);

    void d(String message, Object... agrs);

    void i(String message);

    void i(String message, Throwable t);

    void i(Throwable t);

    void i(String message, Object... agrs);

    void w(String message);

    void w(String message, Throwable t);

    void w(Throwable t);

    void w(String message, Object... agrs);

    void f(String message);

    void f(String message, Throwable t);

    void f(Throwable t);

    void e(String message);

    void e(String message, Throwable t);

    void e(Throwable t);

    void e(String message, Object... agrs);

    void f(String message, Object... agrs);

}
