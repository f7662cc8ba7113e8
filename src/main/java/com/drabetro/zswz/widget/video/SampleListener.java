/*
 * Gives the video player a callback that ignores preparation and fullscreen entry and exit, for
 * callers that need no reaction or override only some of these.
 */
package com.drabetro.zswz.widget.video;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * 播放器回调的空实现，使用处只重写需要的方法
 */
public class SampleListener implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
