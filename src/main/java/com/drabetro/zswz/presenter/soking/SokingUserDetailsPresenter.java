/*
 * Backs a user profile screen. Each public method builds a POST parameter map from the universal
 * parameters plus its own keys, sends it through AppModel.generalPostReq to a newcontent action,
 * and reports the outcome through the View callbacks. Every request is bound to the host
 * activity's DESTROY event, so a response that arrives after the activity is destroyed is not
 * delivered. The four write actions (follow, like, add, delete) show progress first and call their
 * success callback only when the response's state flag is true. The two read actions parse
 * responseBean.data into entities.
 */
package com.drabetro.zswz.presenter.soking;

import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.SokingUserInfoEntity;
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

public class SokingUserDetailsPresenter implements IBasePresenter {
    /**
     * Receives every result and also supplies the bindUntilEvent used by each request.
     */
    View view;
    /**
     * Created in the constructor; all six requests go through its generalPostReq.
     */
    AppModel appModel;

    public SokingUserDetailsPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * Sends two ids: userid is the profile being shown (the argument) and login_userid is the
     * logged-in account from UserInfoManager, so viewing another user sends two different values.
     */
    public void getUserInfo(String userId) {
        Map<String, String> params = new HashMap<>();
        // The returned map replaces params, so the keys added below go into whatever map
        // setUniversalParameter hands back. A key set below overrides a universal key of the same
        // name.
        params = GlobalConfig.setUniversalParameter(params);
        params.put("userid", userId);
        params.put("login_userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getUserInfo", params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // responseBean.data has no fixed type here, so it is serialized back
                            // to JSON and parsed again to bind it to SokingUserInfoEntity.
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            SokingUserInfoEntity sokingUserInfoEntity = GsonUtils.getInstance().fromJson(data, SokingUserInfoEntity.class);
                            view.setUserInfo(sokingUserInfoEntity);
                        } catch (Exception e) {
                            // A parse failure is only logged; setUserInfo is not called, so the
                            // view keeps what it already showed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // passing null to toast.
                        view.toast(String.valueOf(e.getMsg()));
                    }
                });
    }


    /**
     * Sends the userFollow action with the target id and the logged-in userid. The progress shown
     * here is hidden in both OnCompleted and OnFail.
     */
    public void userFollow(String id) {
        view.showProgress();
        Map<String, String> params = new HashMap<>();
        params = GlobalConfig.setUniversalParameter(params);
        params.put("id", String.valueOf(id));
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userFollow", params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // The server message is toasted whether or not the action succeeded; only
                        // state decides whether userFollowSuccess runs.
                        view.toast(String.valueOf(responseBean.message));
                        try {
                            if (responseBean.state) {
                                view.userFollowSuccess();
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
     * Fetches one page of moments for userId with type fixed at "2", where the topic screen sends
     * "1". Failures are silent: a request failure or a parse error yields an empty list.
     */
    public void getMomentList(int page, String userId) {
        Map<String, String> params = new HashMap<>();
        params = GlobalConfig.setUniversalParameter(params);
        params.put("page", String.valueOf(page));
        params.put("type", "2");
        // Here userid is the profile owner passed in, not the logged-in account that the other
        // actions send under the same key.
        params.put("userid", userId);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getMomentList", params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            // The TypeToken keeps the List element type at runtime; without it
                            // Gson would build generic maps instead of MyMomentEntity objects.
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

                    @Override
                    public void OnFail(ApiException e) {
                        view.setMomentEntity(new ArrayList<MyMomentEntity>());
                    }
                });

    }


    /**
     * Sends the like for moment id as the logged-in user. position is not sent to the server; it
     * is handed back so the view can update that row. For example, userLikeMoment(2, "15") calls
     * userLikeMomentSuccess(2) when state is true.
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
     * Same flow as userLikeMoment against the userAddMoment action, with position echoed to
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
     * Sends userDelSoKing with id and the logged-in userid. Unlike the like and add actions it
     * takes no position, so its success callback carries no row index.
     */
    public void userDelSoKing(String id) {
        view.showProgress();
        Map<String, String> params = new HashMap<>();
        params = GlobalConfig.setUniversalParameter(params);
        params.put("id", String.valueOf(id));
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userDelSoKing", params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        view.toast(String.valueOf(responseBean.message));
                        try {
                            if (responseBean.state) {
                                view.userDelSoKingSuccess();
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
     * setUserInfo and setMomentEntity deliver parsed data, and each Success method fires only when
     * a write action's response has state true. setMomentEntity may receive an empty list for a
     * failed or unparsable page.
     */
    public interface View extends IBaseView {

        void setUserInfo(SokingUserInfoEntity sokingUserInfoEntity);

        void userFollowSuccess();

        void setMomentEntity(List<MyMomentEntity> myMomentEntity);

        void userLikeMomentSuccess(int position);

        void userAddMomentSuccess(int position);

        void userDelSoKingSuccess();
    }
}
