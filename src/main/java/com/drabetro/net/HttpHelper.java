/*
 * Holds process-wide static HTTP settings, a host name and an Android Context, which Request.run
 * reads when it needs a localized error string.
 */
package com.drabetro.net;

import android.content.Context;

public class HttpHelper {
	static private String host;

	static private Context context;

	public static void initHttp(Context context) {
		HttpHelper.setContext(context);
		// initHttp overwrites any host stored earlier through setHost, so call it before setHost.
		host = "backend.portal.example";
	}

	public static String getHost() {
		return host;
	}

	/**
	 * 设置主机
	 * 
	 * @param host
	 */
	public static void setHost(String host) {
		HttpHelper.host = host;
	}

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context context) {
		HttpHelper.context = context;
	}

}
