/*
 * Declares the refresh states a pull-to-refresh loading view can be in, with accessors for that
 * state, its content size and pull progress.
 */
package com.drabetro.view.refresh;

public interface ILoadingLayout {

    enum State {
        NONE,
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        RELEASE_TO_TWO,//释放上二楼模式
        REFRESHING,
        @Deprecated
        LOADING,
        NO_MORE_DATA,//没有数据时
    }

    public State getState();

    public void setState(final State state);

    public int getContentSize();

    public void onPull(float scale);
}
