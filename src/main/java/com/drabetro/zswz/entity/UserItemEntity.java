package com.drabetro.zswz.entity;

/**
 * A member-centre service item (channel/membercenter): islogin/ismobile "1" ask for a login or a
 * bound phone first.
 */
public class UserItemEntity {
    public String title;
    public String icon;
    public String type;
    public String islogin;
    public String ismobile;
    public String url;
}
