/*
 * Plays a video in a full-screen landscape player starting from a given position, then reports
 * where playback stopped. initViews reads title, thumb, videoUrl, type and currentPosition from
 * the extras and initPlayerLayout configures and starts the GSY player, but only when a "title"
 * extra is present. Leaving through the player's back button or the device Back key posts a
 * PlayerFinishEvent on EventBus carrying type and the current playback position, then finishes.
 * Playback pauses and resumes with the activity, and onDestroy releases all GSY players.
 */
package com.drabetro.zswz.ui.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.databinding.ActivityLandscapePlaybackVideoBinding;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.lanlalix.common.widget.bar.QMUIStatusBarHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;

public class LandscapePlaybackVideoActivity extends BaseActivity {

    private ActivityLandscapePlaybackVideoBinding mBinding;
    /**
     * Not used for playback; only echoed back in the PlayerFinishEvent.
     */
    private String type;

    @Override
    protected void initViews() {
        mBinding = ActivityLandscapePlaybackVideoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Bundle extras = getIntent().getExtras();
        // Without a "title" key the player is never set up.
        if (extras.containsKey("title")) {
            String title = extras.getString("title");
            String thumb = extras.getString("thumb");
            String videoUrl = extras.getString("videoUrl");
            type = extras.getString("type");
            // Start position handed to setPlaybackDuration before startPlayLogic.
            int currentPosition = extras.getInt("currentPosition");
            initPlayerLayout(title, thumb, videoUrl, currentPosition);
        }
    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception ignored) {

        }
    }

    public void initPlayerLayout(String title, String thumb, String videoUrl, int currentPosition) {
        // Thumbnail shown before playback starts, on a light grey background while the image
        // loads.
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
        HImageLoader.glideLoadImage(mContext, thumb, imageView, true, ImageView.ScaleType.FIT_XY, 0, 0);
        mBinding.videoPlayer.setThumbImageView(imageView);
        mBinding.videoPlayer.setUp(videoUrl, true, null, title);
        // The fullscreen toggle is hidden, so this screen never switches to the player's own
        // fullscreen mode.
        mBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        //设置返回按键功能
        mBinding.videoPlayer.getBackButton().setOnClickListener(v -> {
            // Same position report as onKeyDown; both exit routes post an identical event and must
            // be kept in step.
            int currentPositionWhenPlaying = mBinding.videoPlayer.getCurrentPositionWhenPlaying();
            EventBus.getDefault().post(new DrabeTroEvent.PlayerFinishEvent(type, currentPositionWhenPlaying));
            finish();
        });

        //横竖屏自动旋转
        mBinding.videoPlayer.setRotateViewAuto(true);
        // Locked to landscape while the player still follows device rotation.
        mBinding.videoPlayer.setLockLand(true);
        mBinding.videoPlayer.setPlayTag("TAG");
        mBinding.videoPlayer.setShowFullAnimation(false);
        mBinding.videoPlayer.setNeedLockFull(false);
        mBinding.videoPlayer.setPlayPosition(0);
        mBinding.videoPlayer.setMute(false);
        mBinding.videoPlayer.setPlaybackDuration(currentPosition);
        mBinding.videoPlayer.startPlayLogic();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Position read before finish so the event carries where the user stopped.
            int currentPositionWhenPlaying = mBinding.videoPlayer.getCurrentPositionWhenPlaying();
            EventBus.getDefault().post(new DrabeTroEvent.PlayerFinishEvent(type, currentPositionWhenPlaying));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBinding.videoPlayer != null) {
            mBinding.videoPlayer.onVideoPause();
        }
        // Playback is paused while the screen is in the background and resumed in onResume; all
        // GSY players are released on destroy.
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBinding != null && mBinding.videoPlayer != null) {
            mBinding.videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSY player, not only this one.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected Class getPresenterClass() {
        // No presenter or view interface is used, so both class lookups return null.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
