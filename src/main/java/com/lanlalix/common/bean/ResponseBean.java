package com.lanlalix.common.bean;

/**
 * The server's answer envelope: state is the success flag, data the payload (callers serialise it
 * again and parse it into their entity), more tells whether a list has further pages.
 */
public class ResponseBean {
    public boolean state;
    public String message;
    public Object data;
    public String time;
    public boolean more;
    public String key;
    public String mobile;
}
