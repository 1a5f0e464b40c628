package com.syridex.corelib.http.retrofit;

/**
 * The server's envelope: {"code": 0, "msg": "...", "result": ...}. Code 0 is success.
 */
public class HttpResponse<T> {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
