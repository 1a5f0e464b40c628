package com.syridex.corelib.http.exception;

/**
 * A request that failed: a non-zero code from the server, or (code -1) a network or parse failure.
 */
public class ApiException extends RuntimeException {

    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
