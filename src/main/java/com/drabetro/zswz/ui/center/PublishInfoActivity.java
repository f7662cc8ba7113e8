/*
 * Opens a screen that only sets the activity_publish_info layout; actionStart launches it from any
 * Context.
 */
package com.drabetro.zswz.ui.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.zswz.R;

public class PublishInfoActivity extends AppCompatActivity {


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PublishInfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_info);
    }
}
