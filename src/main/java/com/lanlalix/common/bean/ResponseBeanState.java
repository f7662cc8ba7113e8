package com.lanlalix.common.bean;

/**
 * Envelope of the answers whose state is not a boolean (static JSON files, quotations).
 */
public class ResponseBeanState {
    public String state;
    public String message;
    public Object data;
}
