/*
 * Loads one page of topics for a picker screen. The request sends the universal parameters and the
 * page number, with no userid. Its subscription ends at the activity's DESTROY event. Each outcome
 * reaches the View through setMyTopicEntityList, with the parsed list on success.
 */
package com.drabetro.zswz.presenter.soking;

import com.drabetro.zswz.entity.MyTopicEntity;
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

public class SelectTopicPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public SelectTopicPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * page is sent as its decimal string; for example 3 goes as "3". The callback does not return
     * the page, so the caller keeps track of it.
     */
    public void getMyTopicList(int page) {
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(new HashMap<>());
        uniparams.put("page", String.valueOf(page));
        //&controller=newcontent&action=getTopicList
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getTopicList", uniparams)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // The TypeToken keeps the MyTopicEntity element type through Gson's
                            // parse of the re-serialised data.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<MyTopicEntity> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<MyTopicEntity>>() {
                            }.getType());
                            view.setMyTopicEntityList(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error gives an empty list, as does a failed request.
                            view.setMyTopicEntityList(new ArrayList<>());
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // An empty list here can mean there are no topics or that the request
                        // failed.
                        view.setMyTopicEntityList(new ArrayList<>());
                    }
                });
    }

    /**
     * A single callback receives every outcome of getMyTopicList.
     */
    public interface View extends IBaseView {
        void setMyTopicEntityList(List<MyTopicEntity> list);
    }
}
