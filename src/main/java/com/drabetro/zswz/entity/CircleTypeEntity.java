/*
 * Holds a circle type's id and name plus a client-side isSelect flag, which is false until set.
 */
package com.drabetro.zswz.entity;

public class CircleTypeEntity {
    public String id;
    public String name;
    public boolean isSelect;
}
