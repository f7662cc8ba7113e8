/*
 * Callbacks that VideoController invokes for its buttons, back navigation and the end of a
 * seek-bar drag.
 */
package com.drabetro.zswz.widget.video;

public interface VideoControllerDelegate {
    public void playOnClick();//播放按钮点击代理
    public void volumeOnClick();//静音按钮
    public void fullOnClick();//全屏按钮
    public void timeSliderChange();//时间进度条变化
    public void inductionOnClick();
    public void locationOnClick();
    public void backOnClick();
}
