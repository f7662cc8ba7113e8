package com.drabetro.model;

/**
 * The signed-in user as the older classes read it (user id 0: nobody signed in).
 */
public class User {
    private int userid;
    private String userName;
    private String userphone;
    private String avatar;

    public User(int userid, String userName, String userphone, String avatar) {
        this.userid = userid;
        this.userName = userName;
        this.userphone = userphone;
        this.avatar = avatar;
    }

    public int getUserid() {
        return userid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserphone() {
        return userphone;
    }

    public String getAvatar() {
        return avatar;
    }
}
