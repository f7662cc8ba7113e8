/*
 * Turns a latitude/longitude pair into address components by calling a reverse-geocoding JSON web
 * service through an AsyncHttpClient, and reports back through a LocationRequestInterface
 * listener. getInstance lazily creates one shared instance. requestLocation builds the query,
 * starts the GET and returns the client at once, so results arrive later in the handler callbacks.
 * Every failure, whether transport, status or parsing, ends in listener.onFailure with the same
 * localized parsefail message. Success delivers the address components of the first result whose
 * first type is street_address.
 */
package com.drabetro.api.xutils;

import android.content.Context;

import com.drabetro.model.two.LocationBaseEntity;
import com.drabetro.tool.FastJsonTools;
import com.drabetro.zswz.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class APIRequestService {
    private static APIRequestService requestService = null;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock keeps two threads that both saw null from each creating an
     * instance.
     */
    public static APIRequestService getInstance() {
        if (requestService == null) {
            synchronized (APIRequestService.class) {
                if (requestService == null) {
                    requestService = new APIRequestService();
                }
            }
        }
        return requestService;
    }

    /**
     * 根据经纬度获取地址信息
     */
    public AsyncHttpClient requestLocation(final Context context, double latitude, double longitude, final APIRequestListenerInterface.LocationRequestInterface listener) {
        // Coordinates are appended as Java's default double text, so 31.2 and 121.5 give
        // latlng=31.2,121.5; the response language is fixed to Simplified Chinese.
        String url = "http://maps.google.cn/maps/api/geocode/json?latlng=" + latitude + "," + longitude + "&sensor=true&language=zh-CN";
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(context, url, new JsonHttpResponseHandler(listener) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                listener.onFailure(context.getString(R.string.parsefail));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                listener.onFailure(context.getString(R.string.parsefail));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                listener.onFailure(context.getString(R.string.parsefail));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONObject object = response;
                    // getString throws when the status key is missing, and the catch below turns
                    // that into a failure callback.
                    String statusString = object.getString("status");
                    if ("OK".equals(statusString)) {
                        ArrayList<LocationBaseEntity> baseEntityList = FastJsonTools.createJsonToListBean(object.getJSONArray("results").toString(), LocationBaseEntity.class);
                        if (baseEntityList != null) {
                            for (LocationBaseEntity locationBaseEntity : baseEntityList) {
                                // Only the first entry of each result's types is compared, and the
                                // return after the first match ensures the listener gets exactly
                                // one callback.
                                if (locationBaseEntity.getTypes().get(0).equals("street_address")) {
                                    listener.onSuccess(locationBaseEntity.getAddress_components());
                                    return;
                                }
                            }
                            // The list parsed, but none of its results was a street address.
                            listener.onFailure(context.getString(R.string.parsefail));
                        } else {
                            listener.onFailure(context.getString(R.string.parsefail));
                        }
                    } else {
                        listener.onFailure(context.getString(R.string.parsefail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure(context.getString(R.string.parsefail));
                }
            }
        });
        // Returned while the request is still pending; the listener fires later.
        return client;
    }
}
