/*
 * Plain holder for a comment row with no parsing of its own: ids and counts are ints, while times,
 * names, titles and texts are strings.
 */
package com.drabetro.zswz.entity;

public class CommentsMeEntity {
    public int commentid;
    public int followid;
    public int createdby;
    public int supports;
    public String created;
    public String myname;
    public String title;
    public String thumb;
    public String commentname;
    public int contentid;
    public String comment;
    public int modelid;
    public int commentsnum;

}
