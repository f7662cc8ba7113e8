/*
 * Hosts a single news-list fragment under a themed title bar whose text comes from the launching
 * intent's titleName extra, with the back button hidden. On resume, pause and destroy it calls
 * GSYVideoPlayer.releaseAllVideos, so no video keeps playing across those lifecycle steps.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.tool.BgTool;
import com.drabetro.view.drag.NewsFirstFragment;
import com.drabetro.zswz.R;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

/**
 * 直播
 */
public class ZhiBoActivity extends FragmentActivity {

    private TextView cancel_btn, title_tv;

    private RelativeLayout titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhibo_activity);

        titleBar = (RelativeLayout) findViewById(R.id.titleBar);
        titleBar.setBackgroundColor(BgTool.getTitleBgColor(this));
        cancel_btn = (TextView) findViewById(R.id.cancel_btn);
        // The back button is hidden but still given its icon below.
        cancel_btn.setVisibility(View.GONE);
        BgTool.setTextBgIcon(this, cancel_btn, R.string.txicon_goback_btn);
        title_tv = (TextView) findViewById(R.id.title_tv);

        Bundle bundle = this.getIntent().getExtras();
        // An absent titleName gives an empty title; the extras bundle itself is expected to be
        // present.
        String titleName = bundle.getString("titleName", "");
        title_tv.setText(titleName);
        Fragment fragment = NewsFirstFragment.newInstance(59, title_tv.getText().toString(), true, false);
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // accepting that the transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
    }
}
