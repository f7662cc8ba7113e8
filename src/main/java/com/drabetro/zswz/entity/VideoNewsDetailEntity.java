/*
 * Holds video article details and maps the thumbnail URL to a local path.
 */
package com.drabetro.zswz.entity;

public class VideoNewsDetailEntity {
    public String title;
    public String source;
    public int allowcomment;
    public int topicid;
    public String shareurl;
    //发布时间
    public String published;
    //缩略图
    public String thumb;
    //视频地址url
    public String video;
    //播放量
    public String pv;


    public String getLocalThumb(String basePath){
        try {
            return basePath+"/"+thumb.split("\\/\\/")[1];
        }catch (Exception e){
            return "";
        }
    }
}
