/*
 * Shows a NewsFirstFragment under a title bar coloured by BgTool, with the title taken from the
 * intent's "titleName" extra. GSYVideoPlayer.releaseAllVideos runs on resume, pause and destroy,
 * so no video from another screen or from this one keeps playing across these transitions.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.tool.BgTool;
import com.drabetro.view.drag.NewsFirstFragment;
import com.drabetro.zswz.R;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

public class ShiPinActivity extends FragmentActivity {

    private RelativeLayout titleBar;
    private TextView cancel_btn;
    private TextView title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipin_activity);

        titleBar=(RelativeLayout) findViewById(R.id.titleBar);
        titleBar.setBackgroundColor(BgTool.getTitleBgColor(this));

        cancel_btn=(TextView) findViewById(R.id.cancel_btn);
        // The back button is hidden, yet its icon is still set below.
        cancel_btn.setVisibility(View.GONE);
        BgTool.setTextBgIcon(ShiPinActivity.this,cancel_btn,R.string.txicon_goback_btn);
        title_tv=(TextView) findViewById(R.id.title_tv);
        // getExtras must not be null, so the caller has to pass extras; a missing title becomes an
        // empty string.
        String titleName=getIntent().getExtras().getString("titleName","");
        title_tv.setText(titleName);

        // The title is read back from the TextView; commitAllowingStateLoss lets the transaction
        // commit even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,NewsFirstFragment.newInstance(27,title_tv.getText().toString(), true, false)).commitAllowingStateLoss();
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
