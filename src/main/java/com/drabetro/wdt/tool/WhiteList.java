/*
 * Keeps a server-supplied list of allowed hosts and checks URLs against it. init posts a request
 * with no parameters and, on success, stores the raw response text under "white_list_key" through
 * SPUtil; a failed request leaves any earlier stored value in place. isWhite reads that stored
 * text back, expects a JSON object whose "data" array holds host entries, and tests each entry
 * with hostMatches. When nothing usable is stored, isWhite lets every URL through, so filtering
 * takes effect only after init has succeeded once.
 */
package com.drabetro.wdt.tool;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.drabetro.wdt.http.OnRequestListener;
import com.drabetro.wdt.http.RequestPostModel;
import com.drabetro.wdt.http.RequestPostModelImpl;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WhiteList {

    public static void init(final Context context) {
        RequestPostModel model = new RequestPostModelImpl();
        model.RequestPost(0, "http://api.example/App/getWhiteList", new HashMap<String, String>(), new OnRequestListener() {
            @Override
            public void onSuccess(int code, String data) {
                SPUtil.set(context, "white_list_key", data);
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    public static boolean isWhite(Context context, String url) {
        boolean isWhite = true;
        Resources res = context.getResources();
        if (res != null) {
            JSONArray jsonArray = new JSONArray();
            // Text that cannot be parsed makes the JSONObject constructor throw, and the catch
            // keeps the empty array created above.
            String list = (String) SPUtil.get(context, "white_list_key", "");
            try {
                JSONObject jsonObject = new JSONObject(list);
                // optJSONArray gives null when "data" is missing or is not an array, and the check
                // below treats that like an empty list.
                jsonArray = jsonObject.optJSONArray("data");
            } catch (Exception e) {

            }
            if (jsonArray == null || jsonArray.length() == 0)
                return true;
            for (int i = 0; i < jsonArray.length(); i++) {
                String adUrl = jsonArray.optString(i);
                if (hostMatches(url, adUrl)) {
                    return true;
                } else {
                    isWhite = false;
                }
            }
        }
        return isWhite;
    }

    private static boolean hostMatches(String url, String entry) {
        if (url == null || entry == null || entry.trim().isEmpty()) return false;
        String host = Uri.parse(url.trim()).getHost();
        String e = entry.trim();
        // Entries may be bare hosts or full URLs. A scheme is added to bare ones so Uri can
        // extract a host, e.g. "example.org/path" yields host "example.org".
        String entryHost = Uri.parse(e.contains("://") ? e : "http://" + e).getHost();
        if (host == null || entryHost == null || entryHost.isEmpty()) return false;
        host = host.toLowerCase();
        entryHost = entryHost.toLowerCase();
        // Matches the host itself or any subdomain of it. The leading dot stops "badexample.org"
        // from matching "example.org", and the lowercasing above lets "Example.ORG" match too.
        return host.equals(entryHost) || host.endsWith("." + entryHost);
    }
}
