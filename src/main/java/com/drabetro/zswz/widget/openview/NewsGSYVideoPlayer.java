/*
 * A GSY video player with its own layout, a mute button and a resume position. The mute state
 * lives in the static MApplication.isMute, so every player shares it and onPrepared reapplies it.
 * setPlaybackDuration should be called before playback starts, because onPrepared seeks to that
 * stored position.
 */
package com.drabetro.zswz.widget.openview;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drabetro.zswz.MApplication;
import com.drabetro.zswz.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class NewsGSYVideoPlayer extends StandardGSYVideoPlayer {
    private ImageView soundOff;
    /**
     * Seek target used in onPrepared; it stays 0 unless setPlaybackDuration is called, so playback
     * starts from the beginning by default.
     */
    private int playbackDuration = 0;

    public NewsGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NewsGSYVideoPlayer(Context context) {
        super(context);
    }

    public NewsGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        soundOff = findViewById(R.id.sound_off);
        // Flips the shared mute flag and immediately applies it to the volume and the button icon.
        soundOff.setOnClickListener(view -> {
            MApplication.isMute = !MApplication.isMute;
            setStreamVolume(MApplication.isMute);
        });
    }

    @Override
    protected void updateStartImage() {
        ImageView imageView = ((ImageView) mStartButton);
        // The stop icon appears only while playing; the error state and every other state show the
        // play icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.mipmap.gsy_stop_btn);

        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.mipmap.gsy_play_btn);
        } else {
            imageView.setImageResource(R.mipmap.gsy_play_btn);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Seeks to the stored position on every prepare, then re-applies the shared mute state.
        this.seekTo(playbackDuration);
        this.setStreamVolume(MApplication.isMute);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_news_gsyvideoplayer;
    }

    /**
     * 需要设置回看进度暂时使用该方法
     *
     * @param seekTime 准备完成后跳转到的位置
     */
    @SuppressWarnings("SameParameterValue")
    public void setPlaybackDuration(int seekTime) {
        playbackDuration = seekTime;
    }


    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void showStart(int visiable) {
        mStartButton.setVisibility(visiable);
    }


    public void setFullscreen() {
        mFullscreenButton.setVisibility(GONE);
    }


    /**
     * Only updates the shared flag; volume and icon change on the next setStreamVolume call or the
     * next onPrepared.
     */
    public void setMute(boolean isMute) {
        MApplication.isMute = isMute;
    }

    /**
     * Changes the device's music stream volume, not just this player's. Unmuting sets it to half
     * the maximum with integer division, e.g. a max of 15 gives 7. With no audio manager, nothing
     * changes, including the icon.
     */
    public void setStreamVolume(boolean isMute) {
        if (mAudioManager == null)
            return;
        if (isMute) {
            soundOff.setImageResource(R.mipmap.icon_sound_close);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } else {
            soundOff.setImageResource(R.mipmap.icon_sound_open);
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }
}
