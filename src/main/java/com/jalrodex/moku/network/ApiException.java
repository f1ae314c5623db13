package com.jalrodex.moku.network;

/**
 * The server answered, but with a status other than "success"; the message is the server's text.
 */
public class ApiException extends Exception {
    private final int errorCode;

    public ApiException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
