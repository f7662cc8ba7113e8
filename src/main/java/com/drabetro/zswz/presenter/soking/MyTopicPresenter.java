/*
 * Presenter for an activity screen that lists the user's topics page by page and deletes them,
 * with results reported through its View interface. Both requests build their parameters from
 * GlobalConfig.setUniversalParameter plus the current user's userid. They are sent with
 * AppModel.generalPostReq and bound to the activity's DESTROY event. The list request hands the
 * view the parsed list, or an empty one on a parse error or failed request. The delete request
 * shows progress, toasts the server message, and calls delMyTopicSuccess only when the response
 * state is true.
 */
package com.drabetro.zswz.presenter.soking;

import com.drabetro.zswz.entity.MyTopicEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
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

public class MyTopicPresenter implements IBasePresenter{
    AppModel appModel;
    View view;

    public MyTopicPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Extends IBaseView, which supplies the ActivityEvent-based bindUntilEvent, toast and progress
     * methods used below.
     */
    public interface View extends IBaseView{
        void setMyTopicEntityList(List<MyTopicEntity> list);

        void delMyTopicSuccess();
    }

    /**
     * Fetches one page of topics. The page number goes out as a string, so page 1 is sent as "1".
     */
    public void getMyTopicList(int page) {
        Map<String, String> map = new HashMap<>();
        // Keys are added after this reassignment so they end up in the map the call returns.
        map = GlobalConfig.setUniversalParameter(map);
        map.put("page", String.valueOf(page));
        map.put("userid", UserInfoManager.getUser().userid);

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getMyTopicList", map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // Round-trips t.data through JSON so the TypeToken can give Gson the
                            // full List<MyTopicEntity> type.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<MyTopicEntity> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<MyTopicEntity>>() {
                            }.getType());
                            // The parsed list is passed on as is; only the exception and OnFail
                            // paths substitute an empty list.
                            view.setMyTopicEntityList(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.setMyTopicEntityList(new ArrayList<MyTopicEntity>());
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.setMyTopicEntityList(new ArrayList<MyTopicEntity>());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Deletes one topic by id for the current user, showing progress before the request is built.
     */
    public void delMyTopic(String id) {
        view.showProgress();
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);

        map.put("id", String.valueOf(id));
        map.put("userid", UserInfoManager.getUser().userid);

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=delMyTopic", map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // Toasted before the state check, so the user sees the server's
                            // message on both success and refusal; a null message shows as "null".
                            view.toast(String.valueOf(t.message));
                            if (t.state) {
                                view.delMyTopicSuccess();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The failure message is toasted and progress is hidden here, since
                        // completion is handled separately.
                        view.toast(String.valueOf(e.getMsg()));
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        // Hides the progress started in delMyTopic once the request stream
                        // completes.
                        view.hideProgress();
                    }
                });
    }

}
