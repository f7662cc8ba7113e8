package com.drabetro.exception;

/**
 * The server refused the request's verification.
 */
public class VerifyErrorException extends Exception {

    public VerifyErrorException() {
    }

    public VerifyErrorException(String message) {
        super(message);
    }
}
