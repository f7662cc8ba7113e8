/*
 * Stand-in for ShareSDK (cn.sharesdk), served only from its vendor's own repository, not by the registry:
 * one social platform (WeChat, QQ, ...). Sign-in and sharing go through the platform's own app, which
 * is not installed on this device, so both end in onError on the main thread, as on a phone without
 * that app; no user is ever signed in.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(db.getToken());
    }

    /** Whether to sign in through the platform's app (single sign-on) or its web page; both need the app here. */
    public void SSOSetting(boolean disableSSO) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in (when needed) and reads the user's profile. */
    public void showUser(String account) {
        reportNotInstalled(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        reportNotInstalled(ACTION_SHARE);
    }

    private void reportNotInstalled(int action) {
        PlatformActionListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    current.onError(this, action, new IllegalStateException(name + " client is not installed")));
        }
    }

    /** What is shared: title, its link, text and image. */
    public static class ShareParams {

        private final Map<String, String> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }
    }
}
