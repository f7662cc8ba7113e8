package com.drabetro.api;

import android.content.Context;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.exception.UpdateException;
import com.drabetro.exception.VerifyErrorException;
import com.drabetro.model.GroupPic;
import com.drabetro.model.SpecialNewsDetail;
import com.drabetro.newfile.entity.BianMinEntity;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.model.GlobalConfig;
import com.lanlalix.common.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older classes' requests to the CMS API (GlobalConfig.getBaseUrl() + /mobile/index.php?app=mobile&controller=..
 * &action=..), each answered {state, message, data}. The calls block: the callers run them off the main thread.
 */
public class Api {
    private static Api instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized Api getInstance(Context context) {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /** The answer's JSON when its state is true; otherwise, and on a network or parse failure, an ApiException. */
    JSONObject get(String controller, String action, Map<String, String> params) throws ApiException {
        HttpUrl.Builder url = HttpUrl.get(GlobalConfig.getBaseUrl() + "/mobile/index.php").newBuilder()
                .addQueryParameter("app", "mobile")
                .addQueryParameter("controller", controller)
                .addQueryParameter("action", action);
        for (Map.Entry<String, String> e : params.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            if (!json.optBoolean("state")) {
                throw new ApiException(response.code(), json.optString("message", "加载失败"), null);
            }
            return json;
        } catch (IOException | JSONException e) {
            throw new ApiException(-1, "网络连接失败", e);
        }
    }

    /** The convenience services, group by group. */
    public List<BianMinEntity> getBianMin() throws ApiException {
        JSONArray groups = get("convenie", "index", new HashMap<>()).optJSONArray("data");
        List<BianMinEntity> list = new ArrayList<>();
        for (int i = 0; groups != null && i < groups.length(); i++) {
            list.add(new BianMinEntity(groups.optJSONObject(i)));
        }
        return list;
    }

    /**
     * A page of photo groups (picture/index), each stamped with the answer's time; the first page is kept
     * ({time, data}) for the next start to show before it loads.
     */
    public List<GroupPic> requestGroupPics(Context context, int page, String keyword, int catid)
            throws VerifyErrorException, ApiException, UpdateException {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("keyword", keyword);
        params.put("catid", String.valueOf(catid));
        JSONObject answer = get("picture", "index", params);
        String time = answer.optString("time");
        JSONArray data = answer.optJSONArray("data");
        List<GroupPic> list = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) {
            try {
                list.add(new GroupPic(data.optJSONObject(i), time));
            } catch (DataInvalidException e) {
                // an item that can't be read is left out
            }
        }
        if (page == 1 && data != null) {
            try {
                Tool.saveVideoAndGroupInfo(context, "first_page_group_info",
                        new JSONObject().put("time", time).put("data", data).toString());
            } catch (JSONException e) {
                // not kept
            }
        }
        return list;
    }

    /** The tag names of what the reader (user id, else device id) has read. */
    public List<String> getUserTag(Context context, String userId, String deviceId) throws ApiException {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("deviceid", deviceId);
        params.put("deviceidtype", "0");
        JSONArray tags = get("history", "gettags", params).optJSONArray("data");
        List<String> list = new ArrayList<>();
        for (int i = 0; tags != null && i < tags.length(); i++) {
            list.add(tags.optJSONObject(i).optString("tagname"));
        }
        return list;
    }

    /** phone, Kstr and userId of the signed-in user, as the web pages take them. */
    public Map<String, String> getPhoneMD5Map(Context context) {
        return GlobalConfig.setWxtpUrlMD5(new HashMap<String, String>());
    }

    /** The special topic: its header and its sections (catname, data: the section's news). */
    public SpecialNewsDetail requestSpecialContentList(int contentid)
            throws IOException, JSONException, DataInvalidException {
        JSONObject answer = get("controller=special&action=content&contentid=" + contentid);
        if (!answer.optBoolean("state")) {
            throw new DataInvalidException();
        }
        return new SpecialNewsDetail(answer.getJSONObject("data"));
    }

    private static JSONObject get(String query) throws IOException, JSONException {
        URL url = new URL(GlobalConfig.getBaseUrl() + "/mobile/index.php?app=mobile&" + query);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}
