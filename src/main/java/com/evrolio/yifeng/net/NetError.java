package com.evrolio.yifeng.net;

/**
 * An error from the server (its errorcode and errorinfo) or made on the client.
 */
public class NetError {
    /**
     * Tost is the default from the two-argument constructor; any other type must be passed
     * explicitly.
     */
    public enum ErrorType {
        Tost, besness
    }

    /**
     * Text, like NetResponsHeader's errorcode.
     */
    String errorCode;
    String errorInfo;
    ErrorType errorType;

    /**
     * The error is shown as a toast.
     */
    public NetError(String errorCode, String errorInfo) {
        this(errorCode, errorInfo, ErrorType.Tost);
    }

    public NetError(String errorCode, String errorInfo, ErrorType errorType) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.errorType = errorType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "NetError{errorCode='" + errorCode + "', errorInfo='" + errorInfo + "', errorType=" + errorType + '}';
    }
}
