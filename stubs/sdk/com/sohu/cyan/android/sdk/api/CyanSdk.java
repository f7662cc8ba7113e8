/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk), a vendor jar that no registry serves.
 * Topics, comments, replies and "ding" counts go to the Changyan host over HTTP (here the stand-in server, which
 * keeps them with the app's other comments); the signed-in account stays in the SDK's own store (the app's
 * SharedPreferences "cyan_sdk", as JSON). Every answer reaches the listener on the main thread, as the SDK's did.
 */
package com.sohu.cyan.android.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class CyanSdk {

    public enum CommentActionType {
        DING
    }

    /** The Changyan host; topics, comments and "ding" counts live there. */
    private static final String HOST = "http://changyan.sohu.com/api/2/";

    private static CyanSdk instance;

    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private JSONObject store;

    private CyanSdk(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cyan_sdk", Context.MODE_PRIVATE);
        try {
            store = new JSONObject(prefs.getString("store", "{}"));
        } catch (JSONException e) {
            store = new JSONObject();
        }
    }

    /** Registers the app; both the app id and the app key are required. The settings change nothing here. */
    public static void register(Context context, String appId, String appKey, String redirectUrl, Config config)
            throws CyanException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            throw new CyanException("app id and app key are required");
        }
        getInstance(context);
    }

    public static synchronized CyanSdk getInstance(Context context) {
        if (instance == null) {
            instance = new CyanSdk(context);
        }
        return instance;
    }

    /**
     * Asks the Changyan host for the topic of this page (by its url, else its source id). Paging and ordering
     * arguments are kept for the call's shape; comments are read by the app elsewhere.
     */
    public void loadTopic(String topicUrl, String topicSourceId, String topicTitle, String topicCategoryId,
                          int pageSize, int hotSize, String orderBy, int subSize, int depth,
                          CyanRequestListener<TopicLoadResp> listener) {
        post("topic/load", "topic_url=" + enc(topicUrl) + "&topic_source_id=" + enc(topicSourceId == null ? "" : topicSourceId.trim())
                + "&topic_title=" + enc(topicTitle), listener, data -> {
            TopicLoadResp resp = new TopicLoadResp();
            resp.topic_id = data.getLong("topic_id");
            return resp;
        });
    }

    /** Comments as the signed-in account (setAccountInfo first). replyId 0 starts a thread, else replies. */
    public void submitComment(long topicId, String content, long replyId, String attachUrl, int from, float score,
                              String metadata, CyanRequestListener<SubmitResp> listener) throws CyanException {
        AccountInfo account = getAccountInfo();
        if (account == null) {
            throw new CyanException("not signed in");
        }
        addComment(topicId, content, replyId, metadata, account.isv_refer_id, account.nickname, listener);
    }

    /** Comments without an account. */
    public void anonymousSubmitComment(long topicId, String content, long replyId, String attachUrl, int from,
                                       float score, String metadata, String userInfo,
                                       CyanRequestListener<SubmitResp> listener) throws CyanException {
        addComment(topicId, content, replyId, metadata, "", "", listener);
    }

    /** DING adds one to the comment's support count. */
    public void commentAction(long topicId, long commentId, CommentActionType type,
                              CyanRequestListener<CommentActionResp> listener) {
        post("comment/action", "topic_id=" + topicId + "&comment_id=" + commentId + "&action_type=" + type, listener, data -> {
            CommentActionResp resp = new CommentActionResp();
            resp.id = commentId;
            resp.topic_id = topicId;
            resp.count = data.getInt("count");
            return resp;
        });
    }

    /** The signed-in account, or null before setAccountInfo. */
    public AccountInfo getAccountInfo() {
        JSONObject account = store.optJSONObject("account");
        if (account == null) {
            return null;
        }
        AccountInfo info = new AccountInfo();
        info.isv_refer_id = account.optString("isv_refer_id");
        info.nickname = account.optString("nickname");
        return info;
    }

    public void setAccountInfo(AccountInfo accountInfo, CallBack callBack) {
        if (accountInfo == null || TextUtils.isEmpty(accountInfo.isv_refer_id) || TextUtils.isEmpty(accountInfo.nickname)) {
            main.post(() -> callBack.error(new CyanException("account id and nickname are required")));
            return;
        }
        try {
            JSONObject account = new JSONObject();
            account.put("isv_refer_id", accountInfo.isv_refer_id);
            account.put("nickname", accountInfo.nickname);
            store.put("account", account);
            save();
            main.post(callBack::success);
        } catch (JSONException e) {
            main.post(() -> callBack.error(new CyanException(e.getMessage())));
        }
    }

    private void addComment(long topicId, String content, long replyId, String metadata, String userId,
                            String nickname, CyanRequestListener<SubmitResp> listener) throws CyanException {
        if (TextUtils.isEmpty(content) || content.trim().isEmpty()) {
            throw new CyanException("comment content is empty");
        }
        post("comment/submit", "topic_id=" + topicId + "&content=" + enc(content) + "&reply_id=" + replyId + "&metadata="
                + enc(metadata) + "&isv_refer_id=" + enc(userId) + "&nickname=" + enc(nickname), listener, data -> {
            SubmitResp resp = new SubmitResp();
            resp.id = data.getLong("id");
            return resp;
        });
    }

    /** Reads the JSON answer's data into the listener's answer. */
    private interface Answer<T> {
        T read(JSONObject data) throws JSONException;
    }

    /** One form POST to the Changyan host, off the main thread; the answer or the failure reaches the listener on it. */
    private <T> void post(String path, String form, CyanRequestListener<T> listener, Answer<T> answer) {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(HOST + path).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                    byte[] b = new byte[8192];
                    for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
                }
                JSONObject json = new JSONObject(body.toString("UTF-8"));
                if (json.optBoolean("state")) {
                    succeed(listener, answer.read(json.getJSONObject("data")));
                } else {
                    fail(listener, json.optString("message"));
                }
            } catch (IOException | JSONException e) {
                fail(listener, String.valueOf(e.getMessage()));
            }
        }).start();
    }

    private static String enc(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void save() {
        prefs.edit().putString("store", store.toString()).apply();
    }

    private <T> void succeed(CyanRequestListener<T> listener, T resp) {
        main.post(() -> listener.onRequestSucceeded(resp));
    }

    private void fail(CyanRequestListener<?> listener, String message) {
        main.post(() -> listener.onRequestFailed(new CyanException(message)));
    }
}
