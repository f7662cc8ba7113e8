package com.drabetro.exception;

/**
 * Thrown by the older models when a list they parse has no entries.
 */
public class ListAreEmptyException extends Exception {
}
