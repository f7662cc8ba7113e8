/*
 * Pairs a view with a new AppModel and offers no request methods; its View interface adds nothing
 * to IBaseView.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.model.AppModel;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;

public class LinkWebViewPresenter implements IBasePresenter {

    LinkWebViewPresenter.View view;
    AppModel appModel;

    public LinkWebViewPresenter(LinkWebViewPresenter.View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public interface View extends IBaseView {

    }
}
