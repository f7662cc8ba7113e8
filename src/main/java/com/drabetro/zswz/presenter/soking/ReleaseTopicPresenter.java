/*
 * Runs the screen for creating or editing a topic. It uploads pictures, submits new or edited
 * topics, loads one topic's detail and fetches the circle types a topic can be filed under. The
 * only state kept is the type list: getTypeList stores the parsed list in circleTypeEntities, and
 * the type getters read it. While the list is null or empty, a getter starts a fetch and returns
 * null. The fetch answers asynchronously, so a caller that got null must ask again later to see
 * the list. Every subscription ends at the activity's DESTROY event and reports through the View
 * callbacks.
 */
package com.drabetro.zswz.presenter.soking;

import android.text.TextUtils;

import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.CircleTypeEntity;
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

import org.json.JSONObject;

public class ReleaseTopicPresenter implements IBasePresenter {
    View view;
    AppModel appModel;
    /**
     * Holds the result of the last successful type parse. It is null until then, and each later
     * parse replaces it whole.
     */
    private List<CircleTypeEntity> circleTypeEntities;

    /**
     * Returns the cached types. When the cache is null or empty, it starts a fetch and returns
     * null; the fetch only fills the cache for a later call and never answers this one.
     */
    public List<CircleTypeEntity> getCircleTypeEntities() {
        if (circleTypeEntities == null || circleTypeEntities.isEmpty()) {
            getTypeList(true);
            return null;
        } else {
            return circleTypeEntities;
        }
    }

    /**
     * Builds a new list of names in cached order, so index i here matches index i of
     * getCircleTypeEntities and getTypeIdPosition. A null name becomes the text "null".
     */
    public List<String> getCircleTypeData() {
        if (circleTypeEntities == null || circleTypeEntities.isEmpty()) {
            getTypeList(true);
            return null;
        } else {
            List<String> list = new ArrayList<>();
            for (CircleTypeEntity circleTypeEntity : circleTypeEntities) {
                list.add(String.valueOf(circleTypeEntity.name));
            }
            return list;
        }
    }

    /**
     * Returns the index of the item's typeId among the cached types, matching ids as strings; for
     * example typeId "7" against ids ["3","7"] gives 1. A null item, an empty typeId and an id
     * with no match all give 0, the same index as the first entry.
     */
    public int getTypeIdPosition(MyTopicEntity item) {
        if (item == null || TextUtils.isEmpty(item.typeId)) {
            return 0;
        } else {
            for (int i = 0; i < circleTypeEntities.size(); i++) {
                if (TextUtils.equals(item.typeId, circleTypeEntities.get(i).id)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public ReleaseTopicPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * Uploads one file and passes the caller's position back unchanged in uploadSuccess. A null or
     * empty path returns at once, with no progress and no callback.
     */
    public void uploadPic(final int position, String file) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        view.showProgress();

        appModel.uploadPic("?app=mobile&controller=upload&action=upload", file)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // The full response is serialised back to JSON for ApiBackPicEntity.
                            // If building it throws, progress is hidden and no success callback is
                            // made.
                            JSONObject response = new JSONObject(GsonUtils.getInstance().toJson(t));
                            ApiBackPicEntity apiBackPicEntity = new ApiBackPicEntity(response);
                            view.uploadSuccess(position, apiBackPicEntity);
                        } catch (Exception e) {
                            view.hideProgress();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.hideProgress();
                        view.toast(String.valueOf(e.getMsg()));
                    }
                });
    }

    /**
     * Submits a new topic made of the caller's params, the universal parameters and the current
     * userid. Any answer toasts its message; setAddTopicSuccess runs only when state is true.
     */
    public void addTopic(Map<String, String> params) {
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(params);
        uniparams.put("userid", UserInfoManager.getUser().userid);
        //&controller=newcontent&action=addTopic
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=addTopic", uniparams)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        // Progress is hidden as soon as an answer arrives, before the message is
                        // shown.
                        view.hideProgress();
                        try {
                            view.toast(String.valueOf(t.message));
                            if (t.state) {
                                view.setAddTopicSuccess();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.toast(String.valueOf(e.getMsg()));
                        view.hideProgress();
                    }
                });
    }

    //&controller=newcontent&action=editMyTopic
    public void editMyTopic(Map<String, String> params) {
        // Edits a topic with the same flow as addTopic. A true state also goes to
        // setAddTopicSuccess, so the view handles create and edit alike.
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(params);
        uniparams.put("userid", UserInfoManager.getUser().userid);

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=editMyTopic", uniparams)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        view.hideProgress();
                        try {
                            view.toast(String.valueOf(t.message));
                            if (t.state) {
                                view.setAddTopicSuccess();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.toast(String.valueOf(e.getMsg()));
                        view.hideProgress();
                    }
                });
    }

    /**
     * Loads one topic by id, with no userid and no progress shown. A parse failure gives
     * setTopicDetail(null). A failed request only shows a toast and makes no setTopicDetail call
     * at all.
     */
    public void getTopicDetail(String id) {
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(new HashMap<>());
        uniparams.put("id", id);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getTopicDetail", uniparams)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // t.data is turned back into JSON and parsed as MyTopicEntity.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            MyTopicEntity entity = GsonUtils.getInstance().fromJson(json, MyTopicEntity.class);
                            view.setTopicDetail(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.setTopicDetail(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.toast(String.valueOf(e.getMsg()));
                    }
                });
    }

    //&controller=newcontent&action=getTypeList
    public void getTypeList(boolean bool) {
        // Fetches every circle type using only the universal parameters. The view is not told when
        // the list arrives, so callers reach it through the getters.
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(new HashMap<>());
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getTypeList", uniparams)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // The TypeToken keeps the List<CircleTypeEntity> element type for
                            // Gson, which a plain List.class would lose to erasure. A parse error
                            // leaves the previous cache in place.
                            circleTypeEntities = GsonUtils.getInstance().fromJson(json, new TypeToken<List<CircleTypeEntity>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Only a toast is shown on failure. The cache stays as it was, so while it
                        // is empty the getters keep returning null and starting new fetches.
                        view.toast(e.getMsg());
                    }
                });
    }

    /**
     * Callbacks for the topic screen. uploadSuccess receives the position that was given to
     * uploadPic.
     */
    public interface View extends IBaseView {
        void uploadSuccess(int position, ApiBackPicEntity e);

        void setAddTopicSuccess();

        void setTopicDetail(MyTopicEntity getMyTopicEntity);

    }
}
