package com.lanlalix.common.base;

/**
 * Marker of the presenters; BaseActivity, BaseFragment and BaseDialogFragment build theirs through
 * its constructor that takes the view.
 */
public interface IBasePresenter {
}
