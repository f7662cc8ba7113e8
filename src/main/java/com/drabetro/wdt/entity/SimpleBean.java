package com.drabetro.wdt.entity;

/**
 * The wallet host's plain answer: ret "1001" for success, code the message.
 */
public class SimpleBean {
    private String ret;
    private String code;

    public String getRet() {
        return ret;
    }

    public String getCode() {
        return code;
    }
}
