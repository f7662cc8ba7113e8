/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk), a vendor jar that no registry serves.
 * It keeps topics, comments, replies, "ding" counts and the signed-in account in its own store (the app's
 * SharedPreferences "cyan_sdk", as JSON), so what is written stays written across restarts. Every answer
 * reaches the listener on the main thread, as the SDK's did.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CyanSdk {

    public enum CommentActionType {
        DING
    }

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
     * Finds the topic of this page (keyed by its url, else its source id), creating it on first use.
     * Paging and ordering arguments are kept for the call's shape; comments are read by the app elsewhere.
     */
    public void loadTopic(String topicUrl, String topicSourceId, String topicTitle, String topicCategoryId,
                          int pageSize, int hotSize, String orderBy, int subSize, int depth,
                          CyanRequestListener<TopicLoadResp> listener) {
        String key = !TextUtils.isEmpty(topicUrl) ? topicUrl : (topicSourceId == null ? null : topicSourceId.trim());
        if (TextUtils.isEmpty(key)) {
            fail(listener, "topic url or source id is required");
            return;
        }
        try {
            JSONObject topics = child(store, "topics");
            if (!topics.has(key)) {
                long id = nextId();
                topics.put(key, id);
                JSONObject topic = new JSONObject();
                topic.put("title", topicTitle);
                topic.put("comments", new JSONArray());
                child(store, "topic_data").put(String.valueOf(id), topic);
                save();
            }
            TopicLoadResp resp = new TopicLoadResp();
            resp.topic_id = topics.getLong(key);
            succeed(listener, resp);
        } catch (JSONException e) {
            fail(listener, e.getMessage());
        }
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
        try {
            JSONObject comment = findComment(topicId, commentId);
            if (comment == null) {
                fail(listener, "no comment " + commentId + " in topic " + topicId);
                return;
            }
            int count = comment.optInt("support_count") + 1;
            comment.put("support_count", count);
            save();
            CommentActionResp resp = new CommentActionResp();
            resp.id = commentId;
            resp.topic_id = topicId;
            resp.count = count;
            succeed(listener, resp);
        } catch (JSONException e) {
            fail(listener, e.getMessage());
        }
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
        try {
            JSONObject topic = child(store, "topic_data").optJSONObject(String.valueOf(topicId));
            if (topic == null) {
                fail(listener, "no topic " + topicId);
                return;
            }
            if (replyId != 0 && findComment(topicId, replyId) == null) {
                fail(listener, "no comment " + replyId + " to reply to");
                return;
            }
            JSONObject comment = new JSONObject();
            long id = nextId();
            comment.put("comment_id", id);
            comment.put("reply_id", replyId);
            comment.put("content", content);
            comment.put("metadata", metadata);
            comment.put("isv_refer_id", userId);
            comment.put("nickname", nickname);
            comment.put("create_time", System.currentTimeMillis() / 1000);
            comment.put("support_count", 0);
            topic.getJSONArray("comments").put(comment);
            save();
            SubmitResp resp = new SubmitResp();
            resp.id = id;
            succeed(listener, resp);
        } catch (JSONException e) {
            fail(listener, e.getMessage());
        }
    }

    private JSONObject findComment(long topicId, long commentId) {
        JSONObject topic = child(store, "topic_data").optJSONObject(String.valueOf(topicId));
        JSONArray comments = topic == null ? null : topic.optJSONArray("comments");
        for (int i = 0; comments != null && i < comments.length(); i++) {
            JSONObject comment = comments.optJSONObject(i);
            if (comment != null && comment.optLong("comment_id") == commentId) {
                return comment;
            }
        }
        return null;
    }

    private static JSONObject child(JSONObject parent, String name) {
        JSONObject child = parent.optJSONObject(name);
        if (child == null) {
            child = new JSONObject();
            try {
                parent.put(name, child);
            } catch (JSONException ignored) {
                // a non-null name cannot fail
            }
        }
        return child;
    }

    private long nextId() throws JSONException {
        long id = store.optLong("next_id", 1);
        store.put("next_id", id + 1);
        return id;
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
