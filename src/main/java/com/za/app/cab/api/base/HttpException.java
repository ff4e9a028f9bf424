package com.za.app.cab.api.base;

/**
 * An answer of the server whose code is not ApiManage.CODE_RESPONSE_OK, with the code and the
 * message the server sent.
 */
public class HttpException extends RuntimeException {
    private final int errorCode;
    private final String errorMessage;

    public HttpException(int errorCode, String errorMessage) {
        super(errorCode + ": " + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
