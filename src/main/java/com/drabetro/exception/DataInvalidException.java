package com.drabetro.exception;

/**
 * Data from the server that an item can't be made from.
 */
public class DataInvalidException extends Exception {

    public DataInvalidException() {
    }

    public DataInvalidException(String message) {
        super(message);
    }
}
