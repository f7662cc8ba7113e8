package com.lanlalix.common.exception;

/**
 * A failed request as AbSubscriber hands it to OnFail: a code (the HTTP status for HTTP errors)
 * and a message to show.
 */
public class ApiException extends Exception {
    private final int code;
    private final String msg;

    public ApiException(int code, String msg, Throwable cause) {
        super(msg, cause);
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
