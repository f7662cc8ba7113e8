/*
 * Backs an activity that shows one moment in detail, its comments and a hot list, and lets the
 * user like, collect or follow. Each method posts the universal parameters plus an id and/or the
 * user id to a newcontent action through AppModel. It binds the request to the activity's DESTROY
 * event and reports through View. The detail and hot-list loads fall back to null or an empty list
 * on a parse failure and ignore request failures, while the comment load toasts them. The three
 * actions share one pattern: show progress, toast the server message, signal success only when
 * state is true, and hide progress on failure and on completion.
 */
package com.drabetro.zswz.presenter.soking;

import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.SokingCommentEntity;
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

public class FollowDetailsPresenter  implements IBasePresenter {
    /**
     * Receives every result; its bindUntilEvent ties each request to ActivityEvent.DESTROY.
     */
    View view;
    AppModel appModel;

    public FollowDetailsPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Fetches a single moment by id for the current user; this method neither shows nor hides
     * progress.
     */
    public void getMomentDetail(String id) {
        Map<String, String> params =  GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("id", id);
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getMomentDetail",params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // Parsed as one MyMomentEntity object, not a list.
                            MyMomentEntity momentDetail =  GsonUtils.getInstance().fromJson(json
                                    ,MyMomentEntity.class);
                            view.setMomentDetail(momentDetail);
                        } catch (Exception e){
                            e.printStackTrace();
                            // A parse failure passes null, so setMomentDetail must handle a
                            // missing detail.
                            view.setMomentDetail(null);
                        }
                    }

                    // A request failure calls nothing on the view, unlike a parse failure, which
                    // passes null.
                    @Override
                    public void OnFail(ApiException apiException) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    //热榜
    public void getTopMomentList(){
        // Sends only the universal parameters and the user id, with no page or id, so the hot list
        // arrives in one request.
        Map<String, String> params =  GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getTopMomentList",params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // JSON round trip with a TypeToken yields List<MyMomentEntity> despite
                            // generic erasure.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<MyMomentEntity> myMomentList = GsonUtils.getInstance().fromJson(json,
                                    new TypeToken<List<MyMomentEntity>>(){}.getType());
                            view.setMomentEntity(myMomentList);
                        }catch (Exception e){
                            e.printStackTrace();
                            // A parse failure yields an empty list so the view can clear its hot
                            // list.
                            view.setMomentEntity(new ArrayList<MyMomentEntity>());
                        }
                    }

                    // A request failure calls nothing on the view, whereas a parse failure
                    // delivers an empty list.
                    @Override
                    public void OnFail(ApiException apiException) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    //動態點贊
    public void userLikeMoment(String id) {
        // Progress is shown before the parameters are built, and both OnFail and OnCompleted hide
        // it.
        view.showProgress();
        Map<String, String> params =  GlobalConfig.setUniversalParameter(new HashMap<>());
        // On a String id, String.valueOf only changes a null into the text "null".
        params.put("id", String.valueOf(id));
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userLikeMoment",params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        view.toast(String.valueOf(t.message));
                        try {
                            // Only a true state triggers userLikeMomentSuccess; otherwise the
                            // toast is the only feedback.
                            if(t.state){
                                view.userLikeMomentSuccess();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.hideProgress();
                        view.toast(String.valueOf(apiException.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    //动态收藏
    public void userAddMoment(String id) {
        // Same flow as userLikeMoment, against the userAddMoment action; success is reported
        // through userAddMomentSuccess when state is true.
        view.showProgress();
        Map<String, String> params =  GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("id", String.valueOf(id));
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userAddMoment",params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        view.toast(String.valueOf(t.message));
                        try {
                            if(t.state){
                                view.userAddMomentSuccess();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.hideProgress();
                        view.toast(String.valueOf(apiException.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }


    //动态关注
    public void userFollow(String id) {
        // Same flow against the userFollow action. The id is whatever the caller passes, and
        // success reaches the view through userFollowSuccess.
        view.showProgress();
        Map<String, String> params =  GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("id", String.valueOf(id));
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userFollow",params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        view.toast(String.valueOf(t.message));
                        try {
                            if(t.state){
                                view.userFollowSuccess();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.hideProgress();
                        view.toast(String.valueOf(apiException.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    //获取评论列表
    public void getCommentList(int page,String id) {
        // Same comment request as DialogCommentPresenter.getCommentList, bound to the activity
        // instead of a fragment. A parse failure yields an empty list, and a request failure only
        // toasts.
        Map<String, String> params = GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("id", String.valueOf(id));
        params.put("page", String.valueOf(page));
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getCommentList",params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<SokingCommentEntity> commentList =
                                    GsonUtils.getInstance().fromJson(json, new TypeToken<List<SokingCommentEntity>>() {}.getType());
                            view.setSokingCommentEntityList(commentList);
                        }catch (Exception e){
                            e.printStackTrace();
                            view.setSokingCommentEntityList(new ArrayList<SokingCommentEntity>());
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.toast(String.valueOf(apiException.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        // Progress is hidden on completion even though this method never shows it.
                        view.hideProgress();
                    }
                });
    }

    /**
     * Callbacks the hosting activity implements. IBaseView supplies toast, progress control and
     * the lifecycle binding used by each request above.
     */
    public interface View extends IBaseView {

        //获取动态详情
        void setMomentDetail(MyMomentEntity myMomentEntity);

        //热榜
        void setMomentEntity(List<MyMomentEntity> myMomentList);

        //动態點贊
        void userLikeMomentSuccess();

        //动态关注
        void userFollowSuccess();

        //动态收藏
        void userAddMomentSuccess();

        //获取评论列表
        void setSokingCommentEntityList(List<SokingCommentEntity> commentList);
    }
}
