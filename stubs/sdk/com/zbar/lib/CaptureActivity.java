package com.zbar.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the ZBar scanner screen (ZBar is not served by the registry, and this host has no camera): it says
 * that no camera can be used; a real scan hands its text to ScannerResultActivity ("text").
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("没有可用的相机");
        setContentView(message);
    }
}
