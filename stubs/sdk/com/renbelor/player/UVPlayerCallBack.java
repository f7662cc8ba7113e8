/*
 * Stand-in for the 360° (VR) video player SDK that the app carries under com.renbelor.player; its code is
 * not in the tree and no registry serves it:
 * what the player asks of its activity: build the player once the view is ready, show and hide the
 * buffering progress, and follow the play position.
 */
package com.renbelor.player;

public interface UVPlayerCallBack {
    void createEnv();

    void updateProgress(long position);

    void showProgress();

    void hideProgress();
}
