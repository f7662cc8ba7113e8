/*
 * Plain holder of one notice's text content.
 */
package com.drabetro.zswz.entity;

public class NoticeEntity {

    public String content;
}
