/*
 * Plain holder for an invite code record made of string fields. getShareUrl builds a share link
 * from the current user's userid and this code.
 */
package com.drabetro.zswz.entity;

import com.drabetro.zswz.service.UserInfoManager;

public class UserCodeEntity {

    public String code;
    public String bind;
    public String message;
    public String codeid;
    public String state;
    public String addtime;
    public String userid;
    public String bindtime;
    public String shareContext;
    public String shareImg;
    public String shareTitle;
    public String shareUrl;

    /**
     * Ignores the shareUrl field and joins a fixed base with UserInfoManager.getUser().userid and
     * code. It therefore depends on getUser returning a user; with code null, the link ends in
     * "code=null".
     */
    public String getShareUrl() {
        return  "http://app.newsportal.example/?app=mobile&controller=invite&action=index&userid="+UserInfoManager.getUser().userid
                +"&code="+code;
    }
}
