/*
 * Backs a topic or circle detail screen. It loads the header entity, pages the moments shown under
 * it, and sends like, add-moment and add-circle actions, each as a POST built from the universal
 * parameters plus its own keys and passed to AppModel.generalPostReq. Every request is tied to the
 * activity's DESTROY event, so responses that arrive after that are dropped. getTopicDetail and
 * getCircleDetail both deliver a MyTopicEntity through setTopicDetail. userAddCircle calls
 * getCircleDetail again after a successful response so that the header is reloaded.
 */
package com.drabetro.zswz.presenter.soking;

import android.text.TextUtils;

import com.drabetro.zswz.entity.MyMomentEntity;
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

public class TopicDetailsPresenter implements IBasePresenter {
    /**
     * Receives every result; its bindUntilEvent also limits each request to the activity's
     * lifetime.
     */
    View view;
    AppModel appModel;

    public TopicDetailsPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * Both id and name are put into the map as given, with no emptiness check, unlike the optional
     * keys in getMomentList.
     */
    public void getTopicDetail(String id, String name) {
        Map<String, String> params = new HashMap<>();
        params = GlobalConfig.setUniversalParameter(params);
        params.put("id", id);
        params.put("name", name);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getTopicDetail", params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            MyTopicEntity myTopicEntity = GsonUtils.getInstance().fromJson(data, MyTopicEntity.class);
                            view.setTopicDetail(myTopicEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse failure the view gets null, so setTopicDetail must accept
                            // null. A request failure instead only toasts and never calls
                            // setTopicDetail.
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

    /**
     * Loads a circle into the same setTopicDetail callback as getTopicDetail, so a circle arrives
     * as a MyTopicEntity. The logged-in userid is sent with the circle id. No progress is shown
     * here; when called from userAddCircle, the indicator is hidden when userAddCircle's own
     * request ends, not when this one does.
     */
    public void getCircleDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params = GlobalConfig.setUniversalParameter(params);
        params.put("id", id);
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getCircleDetail", params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            MyTopicEntity myTopicEntity = GsonUtils.getInstance().fromJson(data, MyTopicEntity.class);
                            view.setTopicDetail(myTopicEntity);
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


                    }
                });

    }

    /**
     * Pages moments for either a topic or a circle: topic_name and c_id are added only when
     * non-empty (TextUtils.isEmpty is true for null and ""). For example, getMomentList(1,
     * "travel", null) sends page "1", type "1", topic_name "travel" and userid, with no c_id.
     */
    public void getMomentList(int page, String topicName, String circleId) {
        Map<String, String> params = new HashMap<>();
        params = GlobalConfig.setUniversalParameter(params);
        params.put("page", String.valueOf(page));
        params.put("type", "1");
        if (!TextUtils.isEmpty(topicName)) {
            params.put("topic_name", topicName);
        }
        if (!TextUtils.isEmpty(circleId)) {
            params.put("c_id", circleId);
        }
        // Here userid is the logged-in account, whereas the profile screen's moment list sends the
        // profile owner under the same key.
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getMomentList", params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            // The TypeToken keeps the element type so Gson builds MyMomentEntity
                            // objects rather than generic maps.
                            List<MyMomentEntity> myMomentEntities = GsonUtils.getInstance().fromJson(data, new TypeToken<List<MyMomentEntity>>() {
                            }.getType());
                            view.setMomentEntity(myMomentEntities);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.setMomentEntity(new ArrayList<MyMomentEntity>());
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // A failed request gives an empty list, as a parse error does.
                    @Override
                    public void OnFail(ApiException e) {
                        view.setMomentEntity(new ArrayList<MyMomentEntity>());
                    }
                });

    }

    /**
     * Sends the like for moment id as the logged-in user. position only travels back to
     * userLikeMomentSuccess, and the server message is toasted whatever state is.
     */
    public void userLikeMoment(int position, String id) {
        view.showProgress();
        Map<String, String> params = new HashMap<>();
        params = GlobalConfig.setUniversalParameter(params);
        params.put("id", String.valueOf(id));
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userLikeMoment", params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        view.toast(String.valueOf(responseBean.message));
                        try {
                            if (responseBean.state) {
                                view.userLikeMomentSuccess(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.hideProgress();
                        view.toast(String.valueOf(e.getMsg()));
                    }
                });
    }


    /**
     * Same flow as userLikeMoment against the userAddMoment action, echoing position to
     * userAddMomentSuccess.
     */
    public void userAddMoment(int position, String id) {
        view.showProgress();
        Map<String, String> params = new HashMap<>();
        params = GlobalConfig.setUniversalParameter(params);
        params.put("id", String.valueOf(id));
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userAddMoment", params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        view.toast(String.valueOf(responseBean.message));
                        try {
                            if (responseBean.state) {
                                view.userAddMomentSuccess(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.hideProgress();
                        view.toast(String.valueOf(e.getMsg()));
                    }
                });
    }


    /**
     * Sends userAddCircle with the circle id and the logged-in userid. The server message is
     * toasted on every success response, and only a true state triggers the header reload.
     */
    public void userAddCircle(String id) {
        Map<String, String> params = new HashMap<>();
        params = GlobalConfig.setUniversalParameter(params);
        params.put("userid", UserInfoManager.getUser().userid);
        params.put("id", id);
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userAddCircle", params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        view.toast(String.valueOf(responseBean.message));
                        try {
                            if (responseBean.state) {
                                // Reuses id as the circle id for the refresh; getCircleDetail runs
                                // as a separate request with its own callbacks.
                                getCircleDetail(id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * setTopicDetail may receive null after a parse failure, and setMomentEntity may receive an
     * empty list for a failed or unparsable page.
     */
    public interface View extends IBaseView {

        void setTopicDetail(MyTopicEntity myTopicEntity);

        void setMomentEntity(List<MyMomentEntity> myMomentEntities);

        void userLikeMomentSuccess(int position);

        void userAddMomentSuccess(int position);

    }
}
