/*
 * Callbacks a VideoController makes: one per control button tap and one when the seek bar is
 * released.
 */
package com.drabetro.newfile.util;

/**
 * @ClassName: VideoControllerDelegate
 * @Description: 视频控制 UI 代理
 */

public interface VideoControllerDelegate {

    void backOnClick();
    void playOnClick();
    void volumeOnClick();
    void inductionOnClick();
    void locationOnClick();
    void fullOnClick();
    void timeSliderChange();

}
