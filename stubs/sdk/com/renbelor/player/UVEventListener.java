/*
 * Stand-in for the 360° (VR) video player SDK that the app carries under com.renbelor.player; its code is
 * not in the tree and no registry serves it:
 * playback events: state changes (UVMediaPlayer.STATE_*), the video size, errors.
 */
package com.renbelor.player;

public interface UVEventListener {
    void onStateChanged(int state);

    void onVideoSizeChanged(int width, int height);

    void onError(Exception error, int errorCode);
}
