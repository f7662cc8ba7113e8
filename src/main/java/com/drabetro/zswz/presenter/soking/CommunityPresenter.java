/*
 * Drives a fragment's community feed: hot topics, hot circles, joining a circle and paged moments.
 * Every method posts the universal parameters plus its own fields to a newcontent action via
 * AppModel. It binds the request to the fragment's DESTROY event and turns the data field into
 * typed entities for the View callbacks. List loads fall back to an empty list when parsing fails,
 * while the single hot-circle object falls back to null. Only userAddCircle shows progress. The
 * topic and hot-circle loads hide it on completion, and the moment load never touches it.
 */
package com.drabetro.zswz.presenter.soking;

import android.text.TextUtils;

import com.drabetro.zswz.entity.HotCircleEntity;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.TopicHotEntity;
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

public class CommunityPresenter implements IBasePresenter {
    /**
     * Fragment view that receives all results; its bindUntilEvent ties each request to
     * FragmentEvent.DESTROY so callbacks stop after the fragment is destroyed.
     */
    View view;
    AppModel appModel;

    public CommunityPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    //话题列表获取
    public void getTopicHotList() {
        // The request carries only the universal parameters, with no user id or page.
        Map<String, String> params = GlobalConfig.setUniversalParameter(new HashMap<>());
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getTopicHotList",params)
                .compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // Round trip through JSON with a TypeToken so Gson can produce
                            // List<TopicHotEntity> despite type erasure.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<TopicHotEntity> topicHotList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<TopicHotEntity>>() {
                            }.getType());
                            view.setTopicHotEntity(topicHotList);
                        }catch (Exception e){
                            e.printStackTrace();
                           // A parse failure yields an empty list, so the view can treat it as no
                           // topics without a null check.
                           view.setTopicHotEntity(new ArrayList<TopicHotEntity>());
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.toast(String.valueOf(apiException.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    //热门圈子列表获取
    public void getHotCircleList() {
        Map<String, String> params = GlobalConfig.setUniversalParameter(new HashMap<>());
        // The user id is added only when non-empty, so hot circles load even without one.
        // TextUtils.isEmpty treats null as empty too.
        if(!TextUtils.isEmpty(UserInfoManager.getUser().userid)){
            params.put("userid", UserInfoManager.getUser().userid);
        }
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getHotCircleList",params)
                .compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // Parsed as one HotCircleEntity object rather than a list, unlike the
                            // other loads in this presenter.
                            HotCircleEntity hotCircleEntity = GsonUtils.getInstance().fromJson(json, HotCircleEntity.class);
                            view.setHotCircleEntity(hotCircleEntity);
                        }catch (Exception e){
                            e.printStackTrace();
                            // A parse failure passes null, so setHotCircleEntity must accept null,
                            // unlike the list callbacks, which receive an empty list.
                            view.setHotCircleEntity(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.toast(String.valueOf(apiException.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });

    }

    //添加圈子
    public void userAddCircle(int position,String id) {
        // Same request as CircleMorePresenter.userAddCircle, but bound to the fragment lifecycle.
        // The user id is put in without an emptiness check, unlike the two loads.
        Map<String, String> params =  GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("userid", UserInfoManager.getUser().userid);
        params.put("id",id);
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userAddCircle",params)
                .compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        // Toasted for both outcomes; a null message becomes the text "null"
                        // through String.valueOf.
                        view.toast(String.valueOf(t.message));
                        try {
                            // position returns unchanged to the view only when state is true; a
                            // false state gives just the toast.
                            if(t.state){
                                view.setUserAddCircle(position);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.toast(String.valueOf(apiException.getMsg()));
                        // Progress is cleared on failure here and again in OnCompleted, so both
                        // paths remove the indicator shown before the request.
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    //动态列表获取
    public void getMomentList(int page) {
        // page is sent as decimal text together with a fixed type of "1". OnFail gives an empty
        // list, and OnCompleted leaves the view untouched.
        Map<String, String> params =  GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("page", String.valueOf(page));
        params.put("type", "1");
        // As with hot circles, the user id is optional, so moments can be requested without one.
        if(!TextUtils.isEmpty(UserInfoManager.getUser().userid)){
            params.put("userid", UserInfoManager.getUser().userid);
        }
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getMomentList",params)
                .compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // JSON round trip with a TypeToken yields List<MyMomentEntity> despite
                            // generic erasure.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<MyMomentEntity> myMomentList = GsonUtils.getInstance().fromJson(json,
                                    new TypeToken<List<MyMomentEntity>>(){}.getType()
                            );
                            view.setMomentEntity(myMomentList);
                        }catch (Exception e){
                            e.printStackTrace();
                            // A parse failure gives the same empty list as OnFail, so the view
                            // sees one shape for every failure.
                            view.setMomentEntity(new ArrayList<MyMomentEntity>());
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.setMomentEntity(new ArrayList<MyMomentEntity>());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }



    /**
     * Callbacks the hosting fragment implements. IBaseFragmentView supplies toast, progress
     * control and the fragment lifecycle binding.
     */
    public interface View extends IBaseFragmentView {
        //获取话题列表
        void setTopicHotEntity(List<TopicHotEntity> topicHotList);

        //获取热门圈子列表
        void setHotCircleEntity(HotCircleEntity hotCircleEntity);

        //添加圈子
        void setUserAddCircle(int position);

        //获取动态列表
        void setMomentEntity(List<MyMomentEntity> myMomentList);
    }
}
