/*
 * Presenter for a fragment screen that lists the user's circles and lets the user delete them,
 * with results reported through its View interface. Each request starts from the map returned by
 * GlobalConfig.setUniversalParameter, adds the current user's userid from UserInfoManager, and
 * posts through AppModel.generalPostReq. Each request is also bound to the fragment's DESTROY
 * event, so its stream is cut off when the fragment is destroyed. The list request turns every
 * outcome into a list for the view. Both delete requests show a progress indicator, toast the
 * server's message, and call the view's success method only when the response state is true.
 */
package com.drabetro.zswz.presenter.soking;

import com.drabetro.zswz.entity.MyCircleEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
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

public class MyJoinedCirclePresenter implements IBasePresenter {

    /**
     * Callbacks the presenter drives. The progress, toast and bindUntilEvent methods used below
     * also come from this view, through IBaseFragmentView.
     */
    public interface View extends IBaseFragmentView {
        void setMyCircleEntityList(List<MyCircleEntity> list);

        void userDelCircleSuccess();

        void delMyCircleSuccess();
    }

    AppModel appModel;
    View view;

    public MyJoinedCirclePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Requests one page of the user's circles, filtered by type. The page goes out as its decimal
     * string, so page 2 is sent as "2".
     */
    public void getMyCircleList(int page, String type) {
        Map<String, String> map = new HashMap<>();
        // The map is reassigned from the call's return value, and the page, userid and type keys
        // are added after this call so they land in whichever map it returns.
        map = GlobalConfig.setUniversalParameter(map);
        map.put("page", String.valueOf(page));
        map.put("userid", UserInfoManager.getUser().userid);
        map.put("type", type);

        // The action is named only in the query string; the body carries the universal parameters
        // plus page, userid and type.
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getMyCircleList", map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // t.data is serialized back to JSON and parsed again with a TypeToken,
                            // so Gson keeps the generic element type and builds a
                            // List<MyCircleEntity>.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<MyCircleEntity> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<MyCircleEntity>>() {
                            }.getType());
                            // The view never receives null from this request. A null parse result,
                            // a parse exception and a failed request each yield an empty list, so
                            // the view can treat empty as "no data".
                            view.setMyCircleEntityList(list != null ? list : new ArrayList<MyCircleEntity>());
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.setMyCircleEntityList(new ArrayList<MyCircleEntity>());
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request is not toasted here; the view only sees an empty list.
                        view.setMyCircleEntityList(new ArrayList<MyCircleEntity>());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Deletes the circle with the given id for the current user. Progress is shown before the
     * request is built and hidden in OnFail or OnCompleted.
     */
    public void userDelCircle(String id) {
        view.showProgress();
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);

        // String.valueOf turns a null id into the text "null" rather than storing null in the map.
        map.put("id", String.valueOf(id));
        map.put("userid", UserInfoManager.getUser().userid);

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userDelCircle", map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // The server message is toasted whether or not state is true, and a
                            // null message shows as the text "null" instead of throwing.
                            view.toast(String.valueOf(t.message));
                            if (t.state) {
                                view.userDelCircleSuccess();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On failure the error message is toasted first, then progress is hidden,
                        // because OnCompleted may not follow a failure.
                        view.toast(String.valueOf(e.getMsg()));
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        // Hides the progress shown at the start of userDelCircle once the stream
                        // completes.
                        view.hideProgress();
                    }
                });
    }

    /**
     * Same flow as userDelCircle, but against the delMyCircle action and ending in
     * delMyCircleSuccess; the two differ only in endpoint and callback.
     */
    public void delMyCircle(String id) {
        view.showProgress();
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);

        map.put("id", String.valueOf(id));
        map.put("userid", UserInfoManager.getUser().userid);

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=delMyCircle", map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            view.toast(String.valueOf(t.message));
                            if (t.state) {
                                view.delMyCircleSuccess();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.toast(String.valueOf(e.getMsg()));
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }
}
