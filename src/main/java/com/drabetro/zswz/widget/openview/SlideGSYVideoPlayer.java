/*
 * A GSY video player with its own layout that can overlay a large image. showSlideBigIV loads and
 * shows the image, and the overlay is hidden again whenever the seek bar reports a progress
 * change.
 */
package com.drabetro.zswz.widget.openview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SlideGSYVideoPlayer extends StandardGSYVideoPlayer {

    public SlideGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SlideGSYVideoPlayer(Context context) {
        super(context);
    }

    public SlideGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SlideGSYVideoPlayerDelegate{
        void onProgressChanged(int progress);
    }

    SlideGSYVideoPlayerDelegate slideGSYVideoPlayerDelegate;

    /**
     * Overlay image found in init; showSlideBigIV loads into it, and progress changes hide it.
     */
    public ImageView slideBigIV;

    @Override
    protected void init(Context context) {
        super.init(context);
        slideBigIV = findViewById(R.id.big_iv);
    }

    @Override
    protected void updateStartImage() {
        ImageView imageView = ((ImageView) mStartButton);
        // The stop icon appears only while playing; every other state shows the play icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.mipmap.gsy_stop_btn);

        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.mipmap.gsy_play_btn);
        } else {
            imageView.setImageResource(R.mipmap.gsy_play_btn);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_slide_gsyvideoplayer;
    }

    /**
     * If the view has not been found yet, this call only looks it up and shows it, without loading
     * bigImgUrl; the image is fit-centred when it is loaded.
     */
    public void showSlideBigIV(String bigImgUrl) {
        if (slideBigIV != null) {
            HImageLoader.glideLoadImage(getContext(), bigImgUrl, slideBigIV, true, ImageView.ScaleType.FIT_CENTER, 0, 0);
        } else {
            slideBigIV = findViewById(R.id.big_iv);
        }
        slideBigIV.setVisibility(VISIBLE);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        System.out.println("=======释放位置==进度=="+progress);
        // Any non-negative progress update, whether from the user or from playback, hides the
        // overlay.
        if (slideBigIV != null && progress >=0) {
            slideBigIV.setVisibility(GONE);
        }
    }

    /**
     * Lets callers set the inherited mTouchingProgressBar flag; because the Boolean is unboxed,
     * null throws.
     */
    public void setMTouchingProgressBar(Boolean bool) {
        mTouchingProgressBar =bool;
    }
}
