package com.drabetro.zswz.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.service.UserInfoManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Where the app's server is, the URLs of its pages, and the parameters common to requests. The
 * API is getBaseUrl() + "/mobile/index.php" with app/controller/action parameters.
 */
public class GlobalConfig {
    /**
     * The app's own host. The system property "zswz.baseUrl" (read when this class loads) or
     * setBaseUrl points the requests elsewhere, e.g. at the stand-in server.
     */
    public static final String DEFAULT_BASE_URL = "http://api.newsapp.example";
    private static String baseUrl = System.getProperty("zswz.baseUrl", DEFAULT_BASE_URL);

    /** 用户协议 */
    public static final String YHXY_URL = DEFAULT_BASE_URL + "/html/yhxy.html";
    /** 隐私政策 */
    public static final String YSXY_URL = DEFAULT_BASE_URL + "/html/ysxy.html";
    /** 注销协议 */
    public static final String YHXY_CANCLE = DEFAULT_BASE_URL + "/html/zxxy.html";
    /** Share link of a community post: this prefix followed by the post id. */
    public static final String SHARE_TAPE_DYNAMICS = DEFAULT_BASE_URL + "/html/soking.html?id=";
    /** Tab url of the weibo tab. */
    public static final String WEIBO_URL = "app:weibo";
    /** Key of the Kstr signature that setWxtpUrlMD5 adds for the partner pages (shake, sign-up, wallet). */
    public static final String wx_vip_md5_key = "YOUR_WX_VIP_MD5_KEY";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getAboutUrl() {
        return getBaseUrl() + "/html/about.html";
    }

    /** 免责声明 */
    public static String getDisclaimer() {
        return getBaseUrl() + "/html/disclaimer.html";
    }

    public static String getMoreApp() {
        return getBaseUrl() + "/html/moreapp.html";
    }

    /** All sign-ups (活动报名), on the sign-up host. */
    public static String getBaoMingListUrl() {
        return "http://signup.example/index.php?g=Wap&m=Activity&a=index&token=YOUR_ACTIVITY_TOKEN";
    }

    /**
     * A url relative to the app's host (e.g. "/upload/a.png") made absolute; others unchanged.
     */
    public static String getFinallyUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("javascript:")) {
            return url;
        }
        return getBaseUrl() + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * Adds the parameters every request carries and returns the same map.
     */
    public static Map<String, String> setUniversalParameter(Map<String, String> map) {
        map.put("client", "android");
        return map;
    }

    /**
     * A new map holding the universal parameters.
     */
    public static Map<String, String> getGlobalMap() {
        return setUniversalParameter(new HashMap<>());
    }

    /**
     * For a logged-in user adds phone ("" when none is bound), userId and Kstr =
     * md5(phone + "|" + wx_vip_md5_key); logged out, leaves the map as it is. Returns the map.
     */
    public static Map<String, String> setWxtpUrlMD5(Map<String, String> map) {
        if (UserInfoManager.isLogin()) {
            LoginEntity user = UserInfoManager.getUser();
            String phone = TextUtils.isEmpty(user.userphone) ? "" : user.userphone;
            map.put("phone", phone);
            map.put("userId", user.userid);
            map.put("Kstr", md5(phone + "|" + wx_vip_md5_key));
        }
        return map;
    }

    public static boolean isNetworkReachable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
