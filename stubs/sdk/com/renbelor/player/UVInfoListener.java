/*
 * Stand-in for the 360° (VR) video player SDK that the app carries under com.renbelor.player; its code is
 * not in the tree and no registry serves it:
 * loading events of the source.
 */
package com.renbelor.player;

public interface UVInfoListener {
    void onLoadStarted();

    void onLoadCompleted();

    void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
}
