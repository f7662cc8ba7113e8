/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves:
 * the one-at-a-time playback manager. The player that starts playing becomes the current one (the
 * one before it is released); releaseAllVideos releases it.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        INSTANCE.current = null;
        if (player != null) {
            player.release();
        }
    }

    /** Called by a player when it starts; releases the one that played before. */
    public void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void clearCurrent(StandardGSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }
}
