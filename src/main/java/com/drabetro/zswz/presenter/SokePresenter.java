/*
 * Holds a View and an AppModel for a screen whose View is a plain IBaseView with no added
 * callbacks, and issues no requests.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.model.AppModel;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;

public class SokePresenter implements IBasePresenter {
    AppModel appModel;
    public SokePresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    View view;

    public interface View extends IBaseView{

    }

}
