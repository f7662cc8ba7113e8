/*
 * Plain holder of an image path, its thumbnail and a list item type.
 */
package com.drabetro.zswz.entity;

public class ImageEntity {

    public String path;
    public String thumbImg;
    public int itemType;

}
