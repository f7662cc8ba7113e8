/*
 * Holds a score string and an isopen value kept as a long.
 */
package com.drabetro.zswz.entity;

public class UserScore {
    public String score;
    public long isopen;
}
