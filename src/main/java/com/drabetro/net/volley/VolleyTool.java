package com.drabetro.net.volley;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Volley工具类
 *
 */
public class VolleyTool {
    /**
     * Charset used by URLEncoder for GET query values.
     */
    public static final String CODE_TYPE = "utf-8";

    public static RequestQueue getRequestQueue() {
        return DrabeTroVolley.getRequestQueue();
    }

    public static ImageLoader getImageLoader() {
        return DrabeTroVolley.getImageLoader();
    }

    /**
     * Post参数与返回值
     *
     * @param url          URL地址
     * @param params       (参数1，参数2......)
     * @param httpListener 请求成功回调
     * @param requestCode  请求代码
     * @param t            返回值Class类型
     **/
    public static <T> void post(Activity activity, String url, Map<String, String> params, HTTPListener httpListener, final int requestCode, final Class<T> t) {
        // requestCode is handed back unchanged to both listener callbacks, so one listener can
        // tell several requests apart.
        doRequest(activity, Request.Method.POST, url, params, httpListener, requestCode, t);
    }

    /**
     * Post参数与返回值
     *
     * @param url          URL地址
     * @param params       (参数1，参数2......)
     * @param httpListener 请求成功回调
     * @param t            返回值Class类型
     **/
    public static <T> void post(Activity activity, String url, Map<String, String> params, HTTPListener httpListener, Class<T> t) {
        doRequest(activity, Request.Method.POST, url, params, httpListener, 0, t);
    }


    /**
     * Post参数与返回值
     *
     * @param url          URL地址
     * @param params       (参数1，参数2......)
     * @param httpListener 请求成功回调
     **/
    public static <T> void post(Activity activity, String url, Map<String, String> params, HTTPListener httpListener) {
        // With no params map, the POST is sent without a form body.
        doRequest(activity, Request.Method.POST, url, params, httpListener, 0, null);
    }


    /**
     * 任意值获取
     *
     * @param url
     * @param httpListener
     */
    public static <T> void post(Activity activity, String url, HTTPListener httpListener) {
        doRequest(activity, Request.Method.POST, url, null, httpListener, 0, null);
    }



    /**
     * Get
     *
     * @param url          地址
     * @param params       (参数1，参数2......)
     * @param httpListener 回调
     * @param requestCode  请求代码
     * @param t            返回值类型
     */
    public static <T> void get(Activity activity, String url, Map<String, String> params, HTTPListener httpListener, int requestCode, Class<T> t) {
        final StringBuilder sb = new StringBuilder(url);
        if (params != null) {
            sb.append('?');
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    // Only values are encoded; keys are appended as given and must already be
                    // URL-safe.
                    sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), CODE_TYPE)).append('&');
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Removes the trailing '&', or the lone '?' when params is empty. For example, {a=1,
            // b="x y"} gives url?a=1&b=x+y.
            sb.deleteCharAt(sb.length() - 1);
        }

        // Parameters are already in the query string, so no body map is passed.
        doRequest(activity, Request.Method.GET, sb.toString(), null, httpListener, requestCode, t);
    }

    /**
     * Get
     *
     * @param url          地址
     * @param httpListener 回调
     * @param requestCode  请求代码
     * @param t            返回值类型
     */
    public static <T> void get(Activity activity, String url, HTTPListener httpListener, int requestCode, Class<T> t) {
        doRequest(activity, Request.Method.GET, url, null, httpListener, requestCode, t);
    }

    /**
     * Get
     *
     * @param url          地址
     * @param httpListener 回调
     * @param t            返回值类型
     */
    public static <T> void get(Activity activity, String url, HTTPListener httpListener, Class<T> t) {
        get(activity, url, httpListener, 0, t);
    }

    /**
     * Get
     *
     * @param url          地址
     * @param httpListener 回调
     */
    public static <T> void get(Activity activity, String url, HTTPListener httpListener) {
        get(activity, url, httpListener, null);
    }

    /**
     * 执行请求操作
     *
     * @param method       方法类型
     * @param url          URL地址
     * @param params       参数列表
     * @param httpListener 请求回调
     * @param requestCode  请求代码
     * @param t            返回值类型
     */
    private static <T> void doRequest(Activity context, int method, String url, final Map<String, String> params, final HTTPListener httpListener, final int requestCode, Class<T> t) {
        // getParams supplies params as the form body. Volley reads it only for methods that carry
        // a body, such as POST, so GET sends none, and a null map sends no body.
        @SuppressWarnings("deprecation")
        StringRequest postRequest = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null listener is allowed; the response is then dropped.
                        if (httpListener != null)
                            httpListener.onResponse(response, requestCode);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (httpListener != null)
                            httpListener.onErrorResponse(error, requestCode);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                return params;
            }
        };

        // Queued under the shared default TAG rather than the activity, so
        // APIRequestService.cancleRequest(activity) does not cancel it.
        APIRequestService.getInstance().addToRequestQueue(postRequest);
    }


    /**
     * 请求回调
     *
     */
    public interface HTTPListener {
        /**
         * 请求成功回调
         *
         * @param response
         * @param requestCode
         */
        <T> void onResponse(T response, int requestCode);

        /**
         * 请求失败回调
         *
         * @param error
         * @param requestCode
         */
        void onErrorResponse(VolleyError error, int requestCode);
    }
}
