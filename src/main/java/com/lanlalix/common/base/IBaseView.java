package com.lanlalix.common.base;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * What a presenter may ask of its activity.
 */
public interface IBaseView {

    <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event);

    void toast(String msg);

    void showProgress();

    void hideProgress();
}
