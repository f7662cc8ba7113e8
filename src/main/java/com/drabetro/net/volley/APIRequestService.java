/*
 * Lazily created singleton that adds Volley requests to the queue held by DrabeTroVolley and
 * cancels them by tag. Requests get one of two kinds of tag. requestParams tags them with the
 * caller's Context, so cancleRequest can drop every request a screen started. addToRequestQueue
 * tags them with a string that defaults to TAG, and cancelPendingRequests cancels by such a tag.
 */
package com.drabetro.net.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/**
 * 请求服务类
 * 
 */
public class APIRequestService {
	
	public static final String TAG = "VolleyPatterns";
	private static APIRequestService requestService =null;
	
	public static APIRequestService getInstance(){
		// The outer test skips locking once the instance exists, and the inner test stops two
		// threads that both passed the outer test from each creating one.
		if(requestService ==null){
			synchronized (APIRequestService.class){
				if(requestService ==null){
					requestService =new APIRequestService();
				}
			}
		}
		
		return requestService ;
	}
	
	/**
	 * 取消指定Tag请求
	 * 
	 * @param context
	 */
	public void cancleRequest(Context context) {
		RequestQueue q = DrabeTroVolley.getRequestQueue();
		q.cancelAll(context);
	}

	/**
	 * 添加请求到队列
	 * 
	 * @param context
	 * @param request
	 */
	public void requestParams(Context context, StringRequest request) {
		RequestQueue q = DrabeTroVolley.getRequestQueue();
		// Sets a 20000 ms initial timeout and one retry. With multiplier 1.0, Volley adds the
		// current timeout to itself on retry, so the retry waits 40000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(20000,
				1,
				1.0F));
		request.setTag(context);
		q.add(request);
	}

	/**
	 * 错误回调处理
	 * 
	 * @param context
	 * @param l
	 * @return
	 */
	private Response.ErrorListener createMyReqErrorListener(
			final Context context, final RequestInterface<?> l) {
		// Turns the VolleyError into a user-facing message through VolleyErrorHelper and hands it
		// to onFailure.
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				l.onFailure(VolleyErrorHelper.getMessage(error, context));
			}
		};
	}
	
	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// set the default tag if tag is empty
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		DrabeTroVolley.getRequestQueue().add(req);
	}

	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		DrabeTroVolley.getRequestQueue().add(req);
	}

	public void cancelPendingRequests(Object tag) {
		// Cancelling is skipped when DrabeTroVolley returns no queue, rather than calling
		// cancelAll on null.
		if (DrabeTroVolley.getRequestQueue() != null) {
			DrabeTroVolley.getRequestQueue().cancelAll(tag);
		}
	}

}
