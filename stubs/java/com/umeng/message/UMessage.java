// Stand-in for UMeng push's UMessage: a pushed message; only the custom payload the app reads.
package com.umeng.message;

public class UMessage {
    /** The payload of a custom (pass-through) message. */
    public String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}
