/*
 * Backs an activity sign-up screen: requestActionSignUpDetail fetches sign-up content for one
 * activity, uploadPic uploads an image for one slot, and requestToJionAction posts the filled
 * fields. Each request is bound to the view's lifecycle and reports only through View callbacks,
 * and none of them drives a progress indicator. The slot position given to uploadPic is passed
 * back on success or error, so the view can match each result to its field.
 */
package com.drabetro.zswz.presenter.news;

import android.text.TextUtils;

import com.drabetro.zswz.entity.ActionSignUpContentEntity;
import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.FiledsParamEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 报名活动详情
 */

public class ActionSignUpDetailPresenter implements IBasePresenter {
    //view层
    View view;
    AppModel appModel;

    public ActionSignUpDetailPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }


    public void requestActionSignUpDetail(int id) {
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramMap.put("contentid", String.valueOf(id));
        paramMap.put("app", "mobile");
        paramMap.put("controller", "activity");
        paramMap.put("action", "signup");

        appModel.generalReq(paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    String jsonStr = GsonUtils.getInstance().toJson(responseBean);
                    JSONObject json = new JSONObject(jsonStr);
                    // A false state produces setActionSignUpContent(null). A missing state or
                    // non-object data throws, and that case only prints the stack trace without
                    // calling the view.
                    boolean state = json.getBoolean("state");
                    ActionSignUpContentEntity actionSignUpContentEntity = null;
                    if (state) {
                        JSONObject data = json.getJSONObject("data");
                        actionSignUpContentEntity = new ActionSignUpContentEntity(data);
                    }
                    view.setActionSignUpContent(actionSignUpContentEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void OnFail(ApiException e) {

            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * position is final so that the anonymous subscriber can capture it; it is not sent to the
     * server.
     */
    public void uploadPic(final int position, String filePath) {
        appModel.uploadPic("?app=mobile&controller=upload&action=upload", filePath).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    JSONObject json = new JSONObject(GsonUtils.getInstance().toJson(responseBean));
                    ApiBackPicEntity apiBackPicEntity = new ApiBackPicEntity(json);
                    view.uploadPicSuccess(position, apiBackPicEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure is reported to the view the same way as a network failure.
                    view.uploadPicError(position);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.uploadPicError(position);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    public void requestToJionAction(int methodtype, List<FiledsParamEntity> params) {
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        // The methodtype argument is sent under the contentid key.
        paramMap.put("contentid", String.valueOf(methodtype));
        // String.valueOf turns a null userauth into the text "null". A null getUser() would throw
        // here.
        paramMap.put("userauth", String.valueOf(UserInfoManager.getUser().userauth));

        // Copies each field whose key and value are both non-empty, and a later entry overwrites
        // an earlier one with the same key. For example, [{name,"a"},{phone,""},{"","x"}] adds
        // only name=a. A null params list throws here.
        for (int i = 0, size2 = params.size(); i < size2; i++) {
            if (TextUtils.isEmpty(params.get(i).getKey())) {
                continue;
            }
            if (TextUtils.isEmpty(params.get(i).getValue())) {
                continue;
            }
            paramMap.put(params.get(i).getKey(), params.get(i).getValue());
        }

        // These are put after the loop, so a form field keyed app, controller or action is
        // replaced by the fixed values.
        paramMap.put("app", "mobile");
        paramMap.put("controller", "activity");
        paramMap.put("action", "add");

        appModel.generalPostReq("?app=mobile&controller=activity&action=add", paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // The raw response is passed on, so the view must check its state itself. If
                    // this view call throws, the catch calls joinActionSuccess again with null.
                    view.joinActionSuccess(responseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.joinActionSuccess(null);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // null is the failure signal, so the view's handler must accept null.
                view.joinActionSuccess(null);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


    public interface View extends IBaseView {
        void setActionSignUpContent(ActionSignUpContentEntity entity);

        void uploadPicSuccess(int position, ApiBackPicEntity apiBackPicEntity);

        void uploadPicError(int position);

        void joinActionSuccess(ResponseBean responseBean);
    }


}
