/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the standard player
 * view that the app subclasses. It inflates the subclass's layout (getLayoutId) and finds its parts by
 * the id names the library's layouts use: start, fullscreen, title, back, thumb, surface_container,
 * progress. Playback runs on android.media.MediaPlayer into a TextureView; a source that cannot be
 * played puts the player in CURRENT_STATE_ERROR. Full-screen windows, orientation handling and the
 * list bookkeeping (tag, position) of the library are not part of the stand-in.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected View mStartButton;
    protected View mFullscreenButton;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected AudioManager mAudioManager;
    protected boolean mTouchingProgressBar;

    private TextView titleView;
    private ImageView backButton;
    private ViewGroup thumbContainer;
    private ViewGroup surfaceContainer;
    private SeekBar progressBar;
    private TextureView textureView;
    private Surface surface;
    private MediaPlayer player;
    private String url;
    private String title;
    private long seekOnStart;
    private VideoAllCallBack videoAllCallBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && player != null && progressBar != null && !mTouchingProgressBar) {
                int duration = player.getDuration();
                progressBar.setProgress(duration > 0 ? (int) (player.getCurrentPosition() * 100L / duration) : 0);
            }
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    /**
     * fullFlag is ignored here; the library uses it to mark the full-screen copy of a player.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns 0 here, unlike the library's standard player, which inflates its own layout. A
     * subclass that does not override this gets no layout, and init falls back to new views that
     * are never added to the screen.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mStartButton = part("start");
        mFullscreenButton = part("fullscreen");
        titleView = part("title");
        backButton = part("back");
        thumbContainer = part("thumb");
        surfaceContainer = part("surface_container");
        progressBar = part("progress");
        if (mStartButton == null) {
            mStartButton = new ImageView(context);
        }
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
        }
        if (titleView == null) {
            titleView = new TextView(context);
        }
        if (backButton == null) {
            backButton = new ImageView(context);
        }
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(this);
        }
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else {
                startPlayLogic();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T part(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /**
     * cacheWithPlay and cachePath are ignored by every setUp here; the library, with cacheWithPlay
     * set, caches the stream to disk while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    /** The older API: the title is the first of the objects. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        return setUp(url, cacheWithPlay, objects.length > 0 ? String.valueOf(objects[0]) : "");
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        this.title = title;
        titleView.setText(title);
        return !TextUtils.isEmpty(url);
    }

    public void setThumbImageView(View view) {
        ViewGroup container = thumbContainer != null ? thumbContainer : this;
        if (thumbContainer != null) {
            thumbContainer.removeAllViews();
        }
        container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /** The older API's name for setVideoAllCallBack. */
    public void setStandardVideoAllCallBack(VideoAllCallBack callBack) {
        setVideoAllCallBack(callBack);
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return (ImageView) mFullscreenButton;
    }

    // Orientation, full-screen animation and list bookkeeping: not part of the stand-in.
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setPlayTag(String playTag) {
    }

    public void setPlayPosition(int playPosition) {
    }

    /** Full screen stays in place here; only the callback is told. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, title, this);
        }
        return this;
    }

    /** Prepares the source and plays it once prepared; this becomes the manager's current player. */
    public void startPlayLogic() {
        release();
        if (TextUtils.isEmpty(url)) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setCurrent(this);
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> onPrepared());
        player.setOnCompletionListener(mp -> {
            setState(CURRENT_STATE_AUTO_COMPLETE);
            GSYVideoManager.instance().clearCurrent(this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            setState(CURRENT_STATE_ERROR);
            return true;
        });
        addSurface();
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            setState(CURRENT_STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setState(CURRENT_STATE_ERROR);
        }
    }

    public void onPrepared() {
        if (player == null) {
            return;
        }
        player.start();
        if (seekOnStart > 0) {
            player.seekTo((int) seekOnStart);
            seekOnStart = 0;
        }
        if (thumbContainer != null) {
            thumbContainer.setVisibility(GONE);
        }
        setState(CURRENT_STATE_PLAYING);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url, title, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && player != null) {
            player.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && player != null) {
            player.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Seeks when the source is playing or paused; before that, playback will start there. */
    public void seekTo(long position) {
        if (player != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            player.seekTo((int) position);
        } else {
            seekOnStart = position;
        }
    }

    public int getCurrentPositionWhenPlaying() {
        if (player != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /** Stops and frees the source; the thumb shows again. */
    public void release() {
        handler.removeCallbacks(progressTicker);
        if (player != null) {
            player.release();
            player = null;
        }
        if (textureView != null) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (thumbContainer != null) {
            thumbContainer.setVisibility(VISIBLE);
        }
        GSYVideoManager.instance().clearCurrent(this);
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            setState(CURRENT_STATE_NORMAL);
        }
    }

    /**
     * Only the selected flag changes here, so a selector drawable on the button shows play or
     * pause; the library sets the button's image or animation itself.
     */
    protected void updateStartImage() {
        mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    /**
     * Never reports a buffering state here, unlike the library, which has one while the stream
     * stalls.
     */
    private void setState(int state) {
        mCurrentState = state;
        updateStartImage();
        if (state == CURRENT_STATE_PLAYING) {
            handler.removeCallbacks(progressTicker);
            handler.post(progressTicker);
        }
    }

    private void addSurface() {
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) {
                    player.setSurface(null);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        ViewGroup container = surfaceContainer != null ? surfaceContainer : this;
        container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seeks on every change the user drags through, while the library waits for
        // onStopTrackingTouch and seeks once.
        if (fromUser && player != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            player.seekTo((int) ((long) player.getDuration() * progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
    }
}
