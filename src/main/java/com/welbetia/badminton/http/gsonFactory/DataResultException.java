package com.welbetia.badminton.http.gsonFactory;

/**
 * Thrown while reading a response whose envelope code is not a success code; carries the
 * server's code (e.g. 401 for a missing or expired token) and message.
 */
public class DataResultException extends RuntimeException {

    private final String msg;
    private final int code;

    public DataResultException(String msg, int code) {
        // The text also goes to super, so getMessage and getMsg agree. From the converter it may
        // be empty but is never null.
        super(msg);
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
