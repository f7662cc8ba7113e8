/*
 * Opens a push deep link, reads contentid and modelid from URL-encoded JSON in its "action" query
 * parameter, and stores them through Tool.storeIsFromPush. It then starts the launcher activity of
 * com.drabetro.zswz in a new task and closes itself.
 */
package com.drabetro.service.zswz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.drabetro.model.News;
import com.drabetro.tool.Tool;

import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * 华为推送中间透传操作Activity
 */
public class HWPushTranslateActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        int contentid = 0;
        int modelid = 0;
        if (intent == null) {
            finish();
        } else {
            try {
                Uri uri = intent.getData();
                String action = uri.getQueryParameter("action");
                // For example, %7B%22contentid%22%3A5%2C%22modelid%22%3A2%7D decodes to
                // {"contentid":5,"modelid":2}.
                String jsonString = new String(URLDecoder.decode(action));
                JSONObject jsonObject = new JSONObject(jsonString);
                contentid = jsonObject.getInt("contentid");
                modelid = jsonObject.getInt("modelid");
            } catch (Exception e) {
                // A missing URI or parameter, bad JSON or an absent key ends here, so nothing is
                // stored or launched.
                e.printStackTrace();
                finish();
                return;
            }
        }

        Tool.storeIsFromPush(this, new News(contentid, modelid, true));


        Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage("com.drabetro.zswz");
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
        finish();
    }
}
