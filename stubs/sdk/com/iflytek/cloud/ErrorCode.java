/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar with native code that no registry serves:
 * the result codes of its calls.
 */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** Nothing was heard before the end-of-speech timeout. */
    public static final int ERROR_NO_SPEECH = 20001;
    /** The text to speak is empty. */
    public static final int ERROR_EMPTY_TEXT = 20002;
    /** A session is already running. */
    public static final int ERROR_BUSY = 20003;
}
