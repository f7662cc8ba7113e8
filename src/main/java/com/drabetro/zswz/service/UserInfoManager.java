/*
 * Holds the logged-in user as a static LoginEntity and mirrors it as JSON in shared preferences
 * under the key "user". initInstance creates the singleton and posts a message that reloads the
 * user from storage. updateUser saves a new user and clearUser drops it; when the field is null,
 * getUser rebuilds it from storage.
 */
package com.drabetro.zswz.service;

import android.text.TextUtils;

import com.drabetro.zswz.entity.LoginEntity;
import com.lanlalix.common.helper.WeakHandler;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

public class UserInfoManager {

    private static final String LOGIN_INFO = "user";
    private static UserInfoManager instance;
    private static LoginEntity user = new LoginEntity();

    private static WeakHandler handler = new WeakHandler(message -> {
        setLocalUser();
        return false;
    });

    private UserInfoManager() {
    }

    public static synchronized UserInfoManager getInstance() {
        // Returns null until initInstance has been called.
        return instance;
    }

    public static void initInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        handler.sendEmptyMessage(0);
    }

    private static void setLocalUser() {
        String loginInfo = SharedPreferencesHelper.getInstance().getString(LOGIN_INFO, "");
        if (loginInfo != null && loginInfo.length() > 0) {
            user = GsonUtils.getInstance().fromJson(loginInfo, LoginEntity.class);
        }
    }

    public static boolean isLogin() {
        // getUser is called up to three times here; the result is true only when it is non-null
        // and both userid and userauth are non-empty.
        return !(getUser() == null || TextUtils.isEmpty(getUser().userid) || TextUtils.isEmpty(getUser().userauth));
    }

    public static synchronized void updateUser(final LoginEntity user) {
        if (user != null) {
            UserInfoManager.user = user;
            String loginInfo = GsonUtils.getInstance().toJson(UserInfoManager.user);
            SharedPreferencesHelper.getInstance().put(LOGIN_INFO, loginInfo);
        }
    }

    public static synchronized void clearUser() {
        // After this, getUser finds the field null and the stored string empty, so it returns a
        // new LoginEntity on each call without caching it.
        user = null;
        SharedPreferencesHelper.getInstance().put(LOGIN_INFO, "");

    }

    public static synchronized LoginEntity getUser() {
        if (user != null) {
            return user;
        }
        String loginInfo = SharedPreferencesHelper.getInstance().getString(LOGIN_INFO, "");
        if (loginInfo != null && loginInfo.length() > 0) {
            user = GsonUtils.getInstance().fromJson(loginInfo, LoginEntity.class);
            return user;
        }
        return new LoginEntity();
    }
}
