package com.drabetro.exception;

/**
 * Thrown by the older models when the data they are built from is missing or unusable.
 */
public class DataInvalidException extends Exception {
}
