/*
 * Logs network connectivity changes and reads the push-enabled setting when a new connection
 * arrives. It acts only when there is an active network, background data is allowed, and the
 * network type differs from the last one handled by this receiver instance.
 */
package com.drabetro.service.zswz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabetro.tool.Tool;

public class NetConnectionReceiver extends BroadcastReceiver {

	/**
	 * Starts at -1 so the first network type seen is handled.
	 */
	private int lastType = -1;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			Tool.SystemOut("网络变化的action" + action);

			ConnectivityManager connectManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();
			if (networkInfo != null && connectManager.getBackgroundDataSetting()) {
				/** 防止在连接WiFi或者连接2G/3G网络的广播出现两次的情况 */
				int nowType = networkInfo.getType();
				// Repeated broadcasts for the same network type are skipped.
				if (nowType != lastType) {
					if (networkInfo.isConnected()) {
						Tool.SystemOut("the connection Starting....");
						boolean started = Tool.fetchPushEnable(context);
						if (started) {
							Tool.SystemOut("网络变化==开启推送");
						} else {
							Tool.SystemOut("网络变化==关闭推送");
						}
					} else {
						Tool.SystemOut("the connection was broken");
					}
					lastType = nowType;
				}
			} else {
				Tool.SystemOut("网络变化==已经断开");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
