package com.drabetro.api;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.model.SpecialNewsDetail;
import com.drabetro.zswz.model.GlobalConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older classes' requests to the app's server (GET <base>/mobile/index.php?app=mobile&...);
 * each answer is {state, message, data}.
 */
public class Api {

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
