/*
 * Holds a reply with a state string, a message and a data object carrying a username.
 */
package com.drabetro.zswz.entity;

public class BindCodeEntity {

    public String state;
    public DataBean data;
    public String message;

    public class DataBean {
        public String username;
    }

}
