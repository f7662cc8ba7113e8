package com.lanlalix.common.base;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * What a presenter may ask of its fragment.
 */
public interface IBaseFragmentView {

    <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event);

    void toast(String msg);

    void showProgress();

    void hideProgress();
}
