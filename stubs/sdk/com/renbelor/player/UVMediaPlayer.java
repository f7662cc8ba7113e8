/*
 * Stand-in for the 360° (VR) video player SDK that the app carries under com.renbelor.player; its code is
 * not in the tree and no registry serves it: the player. It plays the source with android.media.MediaPlayer
 * into a TextureView in the given container, showing the panorama flat (no sphere projection, so the gyro
 * and perspective calls change nothing). The activity, when it is a UVPlayerCallBack, is asked to
 * createEnv once the player is made, sees buffering through showProgress/hideProgress and the position
 * each second through updateProgress. States reported: STATE_BUFFERING, STATE_READY, STATE_ENDED.
 */
package com.renbelor.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class UVMediaPlayer {

    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    private final Activity activity;
    private final RelativeLayout container;
    private final UVPlayerCallBack playerCallBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private TextureView textureView;
    private UVEventListener listener;
    private UVInfoListener infoListener;
    private boolean prepared;
    private boolean resumeOnResume;
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (isPlaying() && playerCallBack != null) {
                playerCallBack.updateProgress(getCurrentPosition());
            }
            if (isPlaying()) {
                main.postDelayed(this, 1000);
            }
        }
    };

    public UVMediaPlayer(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
        this.playerCallBack = activity instanceof UVPlayerCallBack ? (UVPlayerCallBack) activity : null;
        if (playerCallBack != null) {
            main.post(playerCallBack::createEnv);
        }
    }

    /** Makes the player and its video surface. */
    public void initPlayer() {
        release();
        player = new MediaPlayer();
        textureView = new TextureView(activity);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                if (player != null) {
                    player.setSurface(new Surface(texture));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        container.addView(textureView, 0, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The controls sit in the app's own toolbar layout; the player draws nothing over it. */
    public void setToolbar(RelativeLayout toolbar, Object topBar, Object bottomBar) {
    }

    public void setListener(UVEventListener listener) {
        this.listener = listener;
    }

    public void setInfoListener(UVInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    /** Loads the source; it plays once ready. */
    public void setSource(UVMediaType type, String url) {
        if (player == null) {
            initPlayer();
        }
        prepared = false;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playerCallBack != null) {
                playerCallBack.hideProgress();
            }
            if (infoListener != null) {
                infoListener.onLoadCompleted();
            }
            state(STATE_READY);
            play();
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (listener != null) {
                listener.onVideoSizeChanged(width, height);
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                state(STATE_BUFFERING);
                if (playerCallBack != null) {
                    playerCallBack.showProgress();
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                state(STATE_READY);
                if (playerCallBack != null) {
                    playerCallBack.hideProgress();
                }
            }
            return false;
        });
        player.setOnCompletionListener(mp -> state(STATE_ENDED));
        player.setOnErrorListener((mp, what, extra) -> {
            error(new IllegalStateException("cannot play the source (" + what + ", " + extra + ")"), what);
            return true;
        });
        if (infoListener != null) {
            infoListener.onLoadStarted();
        }
        state(STATE_BUFFERING);
        if (playerCallBack != null) {
            playerCallBack.showProgress();
        }
        try {
            player.setDataSource(activity, Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            error(e, -1);
        }
    }

    public void play() {
        if (prepared && !player.isPlaying()) {
            player.start();
            main.removeCallbacks(progressTicker);
            main.post(progressTicker);
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return prepared && player != null && player.isPlaying();
    }

    /** Milliseconds; 0 before the source is ready. */
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (prepared) {
            player.seekTo((int) position);
        }
    }

    public void replay() {
        if (prepared) {
            player.seekTo(0);
            play();
        }
    }

    public void stop() {
        release();
    }

    public void onPause() {
        resumeOnResume = isPlaying();
        pause();
    }

    public void onResume(Context context) {
        if (resumeOnResume) {
            play();
        }
    }

    // A flat view has no viewing direction to steer or reset.
    public void setGyroEnabled(boolean enabled) {
    }

    public void resetPerspective() {
    }

    private void state(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    private void error(Exception e, int code) {
        if (playerCallBack != null) {
            playerCallBack.hideProgress();
        }
        if (listener != null) {
            listener.onError(e, code);
        }
    }

    private void release() {
        main.removeCallbacks(progressTicker);
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
    }
}
