package com.drabetro.exception;

/**
 * The server asks for a newer version of the app.
 */
public class UpdateException extends Exception {

    public UpdateException() {
    }

    public UpdateException(String message) {
        super(message);
    }
}
