package com.drabetro.net.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 错误信息工具类
 * 
 */
public class VolleyErrorHelper {
	private static  String no_internet = "无网络连接~！";
	private static  String generic_server_down = "连接服务器失败~！";
	private static  String generic_error = "网络异常,请稍后再试~！";
	private static  String time_out = "请求网络超时!";

	/**
	 * Returns appropriate message which is to be displayed to the user against
	 * the specified error object.
	 * 
	 * @param error
	 * @param context
	 * @return
	 */
	public static String getMessage(Object error, Context context) {
		// A client-side timeout shows the server-down text; time_out is used only when the server
		// itself answers 408.
		if (error instanceof TimeoutError) {
			return generic_server_down;
		} else if (isServerProblem(error)) {
			return handleServerError(error, context);
		} else if (isNetworkProblem(error)) {
			return no_internet;
		}
		return generic_error;
	}

	/**
	 * Determines whether the error is related to network
	 * 
	 * @param error
	 * @return
	 */
	private static boolean isNetworkProblem(Object error) {
		return (error instanceof NetworkError)
				|| (error instanceof NoConnectionError);
	}

	/**
	 * Determines whether the error is related to server
	 * 
	 * @param error
	 * @return
	 */
	private static boolean isServerProblem(Object error) {
		return (error instanceof ServerError)
				|| (error instanceof AuthFailureError);
	}

	/**
	 * Handles the server error, tries to determine whether to show a stock
	 * message or to show a message retrieved from the server.
	 * 
	 * @param err
	 * @param context
	 * @return
	 */
	private static String handleServerError(Object err, Context context) {
		// Only reached for ServerError or AuthFailureError, both VolleyError subclasses, so the
		// cast holds.
		VolleyError error = (VolleyError) err;

		NetworkResponse response = error.networkResponse;

		// With no response attached, the generic text is returned.
		if (response != null) {
			String message = null;
			switch (response.statusCode) {
			case 404:
			case 422:
			case 401:
				try {
					// Expects a JSON object of string values. A body such as {"error":"..."}
					// yields that text; anything else falls back to error.getMessage().
					Map<String, String> result = new Gson().fromJson(
							new String(response.data),
							new TypeToken<Map<String, String>>() {
							}.getType());
					if (result != null && result.containsKey("error")) {
						message = result.get("error");
						// Leaves the switch so the server's text is not overwritten below.
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				message = error.getMessage();
				// invalid request
				break;
			case 408:
				message = time_out;
				break;
			default:
				message = generic_server_down;
				break;
			}
			return message;
		}

		return generic_error;
	}
}
