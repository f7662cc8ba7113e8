/*
 * Fetches a list of BeUseEntity items from the general request endpoint and hands it to a fragment
 * view. getBeUse builds the query map and sends it through AppModel until the fragment's DESTROY
 * event. The result reaches the view either as setBeUse with the parsed list or as showFail(0).
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.entity.BeUseEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeUseFragmentPresenter implements IBasePresenter {

    BeUseFragmentPresenter.View view;
    AppModel appModel;

    public BeUseFragmentPresenter(BeUseFragmentPresenter.View view) {
        this.view = view;
        // Each instance constructs its own AppModel rather than receiving one from the caller.
        this.appModel = new AppModel();
    }

    public void getBeUse() {
        Map<String, String> maps = new HashMap<>();
        maps.put("app", "mobile");
        maps.put("controller", "convenie");
        maps.put("action", "index");
        maps = GlobalConfig.setUniversalParameter(maps);
        // bindUntilEvent ties the request to the fragment lifecycle, so once the fragment reaches
        // DESTROY the subscription ends and none of the callbacks below touch the view.
        appModel.generalReq(maps).compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // data arrives as a generic object, so it is written back to JSON text
                            // and reread with a TypeToken to get a typed List<BeUseEntity>.
                            String stringList = GsonUtils.getInstance().toJson(responseBean.data);
                            List<BeUseEntity> beUseEntityList = GsonUtils.getInstance().fromJson(stringList, new TypeToken<List<BeUseEntity>>() {
                            }.getType());
                            view.setBeUse(beUseEntityList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showFail(0);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // Request failures and parse failures both use code 0, so the view cannot
                        // tell them apart by the code alone.
                        view.showFail(0);
                    }
                });

    }


    public interface View extends IBaseFragmentView {
        void showFail(int code);

        void setBeUse(List<BeUseEntity> beUseEntityList);

    }
}
