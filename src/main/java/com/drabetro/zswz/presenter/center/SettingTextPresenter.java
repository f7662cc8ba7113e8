/*
 * Pairs a view whose interface declares no methods beyond IBaseView with a new AppModel created in
 * the constructor.
 */
package com.drabetro.zswz.presenter.center;

import com.drabetro.zswz.model.AppModel;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;

public class SettingTextPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public SettingTextPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    public interface View extends IBaseView {

    }
}
