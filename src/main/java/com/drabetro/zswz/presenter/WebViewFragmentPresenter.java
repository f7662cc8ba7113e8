/*
 * Presenter that keeps the web-view fragment's view given to its constructor and creates its own
 * AppModel for requests.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.model.AppModel;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;

public class WebViewFragmentPresenter implements IBasePresenter {
    AppModel appModel;
    public WebViewFragmentPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    View view;

    /**
     * The view contract declares nothing beyond IBaseFragmentView.
     */
    public interface View extends IBaseFragmentView{

    }

}
