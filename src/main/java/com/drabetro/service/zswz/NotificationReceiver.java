/*
 * Handles a push payload whose JSON carries contentid and modelid. If a task of the app is
 * running, the content opens directly through ActivityTool. Otherwise the item is stored via
 * Tool.storeIsFromPush and the app's launch activity is started.
 */
package com.drabetro.service.zswz;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drabetro.db.DbUsingHelp;
import com.drabetro.model.News;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.Tool;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without extras or a "payload" byte array is ignored.
		if (intent.getExtras() == null || intent.getByteArrayExtra("payload") == null) {
			return;
		}
		byte[] payloadByte = intent.getByteArrayExtra("payload");
		// The bytes are decoded with the platform default charset.
		String payloadStr = new String(payloadByte);
		System.out.println("NotificationReceiver=======" + payloadStr);
		int contentid;
		int modelid;
		try {
			JSONObject jsonObject = new JSONObject(payloadStr);
			// optInt gives 0 when a key is missing or not numeric.
			contentid = jsonObject.optInt("contentid");
			modelid = jsonObject.optInt("modelid");
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// 判断应用是否已经启动，如果正在运行则直接跳转，否则先启动应用
		boolean isRunning = Tool.getRunningProcess(context);
		if (isRunning) {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Inspects up to 20 tasks, with index 0 being the one on top. Only the app's own tasks
			// are listed: none while it has no task, and then it is started first.
			List<ActivityManager.RunningTaskInfo> task_info = am.getRunningTasks(20);
			// 判断应用是否在最上层
			if (!task_info.isEmpty() && "com.drabetro.zswz".equals(task_info.get(0).topActivity.getPackageName())) {
				DbUsingHelp.setNotificationContentIsRead(context, 1, contentid);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("contentid", contentid);
				ActivityTool.JumpActivity(context, intent, modelid);
				return;
			}
			int len = task_info.size();
			for (int i = 0; i < len; i++) {
				if ("com.drabetro.zswz".equals(task_info.get(i).topActivity.getPackageName())) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("contentid", contentid);
					ActivityTool.JumpActivity(context, intent, modelid);
					return;
				}
			}
		}
		// 处理正在启动跳转的情况
		News news = new News(contentid, modelid, true);
		Tool.storeIsFromPush(context, news);
		// 先启动app在跳转
		Intent runAppIntent = context.getPackageManager().getLaunchIntentForPackage(
				"com.drabetro.zswz");
		// A new-task flag is required because a receiver's context is not an activity.
		runAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(runAppIntent);
	}
}
