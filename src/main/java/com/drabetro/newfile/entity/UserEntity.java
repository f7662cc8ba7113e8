package com.drabetro.newfile.entity;

/**
 * The user as a web page asks for it (getUserInfo): sign-in state, name, id, phone, picture and key.
 */
public class UserEntity {
    private int tag;
    private String name;
    private String userid;
    private String userphone;
    private String usericon;
    private String key;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public void setUsericon(String usericon) {
        this.usericon = usericon;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
