/*
 * Backs a fragment that lists moments and sends the userLikeMoment and userAddMoment actions for a
 * single moment. Each of the three requests sends the universal parameters plus the current
 * userid. Their subscriptions end at the fragment's DESTROY event, not an activity's. The list
 * load reports through setMyMomentEntity. The two actions carry the caller's list index through to
 * their success callbacks, so the view can update that row.
 */
package com.drabetro.zswz.presenter.soking;

import com.drabetro.zswz.entity.MyMomentEntity;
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

public class SokingFollowPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public SokingFollowPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * The page goes as a decimal string, together with the current userid. getUser() is
     * dereferenced directly, so a user must be present.
     */
    public void getMyMomentList(int page) {
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(new HashMap<>());
        uniparams.put("page", String.valueOf(page));
        uniparams.put("userid", UserInfoManager.getUser().userid);


        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getMyMomentList", uniparams)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // The TypeToken keeps the MyMomentEntity element type when Gson parses
                            // the re-serialised data.
                            List<MyMomentEntity> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<MyMomentEntity>>(){}.getType());
                            view.setMyMomentEntity(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error falls back to an empty list, as OnFail does below, so
                            // on these two paths the view gets a list and not null.
                            view.setMyMomentEntity(new ArrayList<>());
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.setMyMomentEntity(new ArrayList<>());
                    }
                });
    }

    /**
     * Shows progress, then posts the moment id. String.valueOf turns a null id into the text
     * "null". The index i is never sent; the handler captures it and passes it back, so liking the
     * row at index 4 ends in userLikeMomentSuccess(4) when state is true.
     */
    public void userLikeMoment(int i,String id) {
        view.showProgress();
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(new HashMap<>());
        uniparams.put("id", String.valueOf(id));
        uniparams.put("userid", UserInfoManager.getUser().userid);


        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userLikeMoment", uniparams)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        // The message is toasted on every answer, before state is checked.
                        view.toast(String.valueOf(t.message));
                        try {
                            if (t.state) {
                                view.userLikeMomentSuccess(i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void OnCompleted() {
                        // Progress is cleared on completion and in OnFail, balancing the
                        // showProgress at the start.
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
     * Uses the same flow as userLikeMoment with the userAddMoment action. The index i comes back
     * through userAddMomentSuccess only when state is true.
     */
    public void userAddMoment(int i, String id) {
        view.showProgress();
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(new HashMap<>());
        uniparams.put("id", String.valueOf(id));
        uniparams.put("userid", UserInfoManager.getUser().userid);

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userAddMoment", uniparams)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        view.toast(String.valueOf(t.message));
                        try {
                            if (t.state) {
                                view.userAddMomentSuccess(i);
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
     * Extends IBaseFragmentView because bindUntilEvent is called here with FragmentEvent values.
     */
    public interface View extends IBaseFragmentView {
        void setMyMomentEntity(List<MyMomentEntity> l);

        void userLikeMomentSuccess(int i);

        void userAddMomentSuccess(int i);
    }
}
