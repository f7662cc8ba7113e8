/*
 * Carries read, like and success flags as ints for one article id. The three-argument constructor
 * sets the read and success flags, the two-argument one sets the like flag, and any field a
 * constructor skips stays 0.
 */
package com.drabetro.zswz.entity;

public class NewsDealEntity {
    //文章id
    public int contentid;
    //是否在某些操作后标记已读
    public int isRead;
    //是否在某些操作后标记点赞
    public int isDing;
    //点赞操作是否成功
    public int dealSuccess;

    public NewsDealEntity(int contentid, int isRead, int dealSuccess) {
        this.contentid = contentid;
        this.dealSuccess = dealSuccess;
        this.isRead = isRead;
    }

    public NewsDealEntity(int contentid, int isDing) {
        this.contentid = contentid;
        this.isDing = isDing;
    }

    public NewsDealEntity() {
    }

    public int getContentid() {
        return contentid;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsDing() {
        return isDing;
    }

    public void setIsDing(int isDing) {
        this.isDing = isDing;
    }

    public int getDealSuccess() {
        return dealSuccess;
    }

    public void setDealSuccess(int dealSuccess) {
        this.dealSuccess = dealSuccess;
    }
}
