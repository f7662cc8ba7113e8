/*
 * Pairs a fragment view with a new AppModel and defines no requests; its View interface only
 * inherits IBaseFragmentView, so the presenter sends nothing itself.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.model.AppModel;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;

public class LoadImageFragmentPresenter implements IBasePresenter {

    LoadImageFragmentPresenter.View view;
    AppModel appModel;

    public LoadImageFragmentPresenter(LoadImageFragmentPresenter.View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public interface View extends IBaseFragmentView {

    }
}
