package com.evrolio.yifeng;

/**
 * Result of a local input check: ok, or the message to show.
 */
public class BusinessError {
    boolean isOk;
    String mError;

    /**
     * A new result is not ok and has no message until the setters are called.
     */
    public static BusinessError obten() {
        return new BusinessError();
    }

    public boolean isOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public String getmError() {
        return mError;
    }

    public void setmError(String mError) {
        this.mError = mError;
    }
}
