/*
 * Receives JPush callbacks. Opening a notification reads contentid and modelid from its extras
 * JSON and passes them to ActivityTool to open the matching screen, while registration and arrival
 * only defer to the base class.
 */
package com.drabetro.zswz.service.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.drabetro.zswz.utils.ActivityTool;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // Only command 10000 that carries extras is examined.
        if (cmdMessage != null && cmdMessage.cmd == 10000) {
            if (cmdMessage.extra != null) {
                String token = cmdMessage.extra.getString("token");
                int platform = cmdMessage.extra.getInt("platform");
            }
        }
    }

    @Override
    public void onRegister(Context context, String registerID) {
        super.onRegister(context, registerID);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            JSONObject jsonObject = new JSONObject(message.notificationExtras);
            // optInt yields 0 when a key is missing or not numeric, so a notification without
            // modelid reaches ActivityTool with 0.
            int contentid = jsonObject.optInt("contentid");
            int modelid = jsonObject.optInt("modelid");
            // Opens the pushed content on its detail screen, as a list item does.
            Intent intent = new Intent();
            // The receiver's context is not an activity, and starting an activity from such a
            // context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("contentid", contentid);
            ActivityTool.jumpActivity(context, intent, modelid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断App是否在后台
     */
    public static boolean isBackground(Context context) {
        return true;
    }
}
