/*
 * A TimerTask that, when run, marks the pushed content read and opens it through ActivityTool with
 * contentid and modelid added to the intent. A modelid of 0 makes it do nothing.
 */
package com.drabetro.service.zswz;

import android.content.Context;
import android.content.Intent;

import com.drabetro.db.DbUsingHelp;
import com.drabetro.tool.ActivityTool;

import java.util.TimerTask;

public class PushDealTask extends TimerTask {

	// 上下文
	private Context context;
	// intent
	private Intent intent;
	// modelid
	private int modelid;
	// contentid
	private int contentid;

	public PushDealTask(Intent intent, Context context, int modelid, int contentid) {
		this.context = context;
		this.intent = intent;
		this.modelid = modelid;
		this.contentid = contentid;
	}

	@Override
	public void run() {
		if (modelid != 0) {
			DbUsingHelp.setNotificationContentIsRead(context, 1, contentid);
			// The new-task flag is needed when the stored context is not an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("contentid", contentid);
			intent.putExtra("modelid", modelid);
			ActivityTool.JumpActivity(context, intent, modelid);
		}
	}

}
