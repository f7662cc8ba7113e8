/*
 * Loads one page of circles for a picker screen and hands the list to the View. The request sends
 * the universal parameters from GlobalConfig plus the page number. Its subscription ends at the
 * activity's DESTROY event. Every outcome is reported through setMyCircleEntityList, with the
 * parsed list on success.
 */
package com.drabetro.zswz.presenter.soking;

import com.drabetro.zswz.entity.MyCircleEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCirclePresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public SelectCirclePresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * page is sent as its decimal string; for example 2 becomes "2". The callback does not echo
     * the page, so the caller must track which page it asked for.
     */
    public void getCircleList(int page) {
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(new HashMap<>());
        uniparams.put("page", String.valueOf(page));
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getCircleList", uniparams)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // t.data is turned back into JSON and read with a TypeToken, so Gson
                            // builds MyCircleEntity elements instead of generic maps.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<MyCircleEntity> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<MyCircleEntity>>() {
                            }.getType());
                            view.setMyCircleEntityList(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error gives an empty list, and so does a failed
                            // request, so the view always gets a callback.
                            view.setMyCircleEntityList(new ArrayList<>());
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Because failures also give an empty list, the view sees no difference
                        // between an empty page and a failed one.
                        view.setMyCircleEntityList(new ArrayList<>());
                    }
                });
    }

    /**
     * A single callback receives every outcome of getCircleList.
     */
    public interface View extends IBaseView {
        void setMyCircleEntityList(List<MyCircleEntity> list);
    }
}
