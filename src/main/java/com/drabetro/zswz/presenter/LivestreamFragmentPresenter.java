/*
 * Loads live-stream data for a fragment. getLiveList fetches the current live data as one
 * LiveStreamEntity, and getHistoryLiveList fetches a page of past streams as a list of
 * HistoryLiveEntity. Both send GlobalConfig's universal parameters to a fixed newcontent action
 * through AppModel and stop at the fragment's DESTROY event. Both rebuild the generic data field
 * as a typed object through a Gson round trip.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.entity.HistoryLiveEntity;
import com.drabetro.zswz.entity.LiveStreamEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivestreamFragmentPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public LivestreamFragmentPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public void getLiveList() {
        Map<String, String> maps = new HashMap<>();
        // No extra keys are added: the routing is carried by the query string, and the body holds
        // only the universal parameters.
        maps = GlobalConfig.setUniversalParameter(maps);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getLiveList", maps).compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        LiveStreamEntity liveStreamEntity;
                        try {
                            // data is read as a single LiveStreamEntity object, so data that is a
                            // JSON array fails to parse and lands in the catch.
                            String liveStreamStr = GsonUtils.getInstance().toJson(responseBean.data);
                            liveStreamEntity = GsonUtils.getInstance().fromJson(liveStreamStr, LiveStreamEntity.class);
                            view.setLiveStreamEntity(liveStreamEntity);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // A parse failure reaches the view as setLiveStreamEntity(null). A request
                            // failure leaves the view untouched.
                            view.setLiveStreamEntity(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {

                    }
                });
    }

    public void getHistoryLiveList(int page) {
        Map<String, String> maps = new HashMap<>();
        maps = GlobalConfig.setUniversalParameter(maps);
        // page is the only added key; no page size is sent, so the server decides how many items
        // each page holds.
        maps.put("page", String.valueOf(page));
        // Here Java infers the bindUntilEvent type argument instead of it being written out as
        // ResponseBean, as getLiveList does; it is the same lifecycle binding.
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getHistoryLiveList", maps).compose(view.bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String historyStreamStr = GsonUtils.getInstance().toJson(responseBean.data);
                            // A TypeToken carries the generic List<HistoryLiveEntity> type to
                            // Gson, which a plain class literal cannot express.
                            List<HistoryLiveEntity> historyStreamList = GsonUtils.getInstance().fromJson(historyStreamStr, new TypeToken<List<HistoryLiveEntity>>() {
                            }.getType());
                            view.setHistoryLiveEntity(historyStreamList);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Parse and request failures both reach the view as
                            // an empty history list.
                            view.setHistoryLiveEntity(new ArrayList<HistoryLiveEntity>());
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        view.setHistoryLiveEntity(new ArrayList<HistoryLiveEntity>());
                    }
                });
    }

    public interface View extends IBaseFragmentView {
        void setHistoryLiveEntity(List<HistoryLiveEntity> historyLiveEntity);

        void setLiveStreamEntity(LiveStreamEntity streamEntity);
    }
}
