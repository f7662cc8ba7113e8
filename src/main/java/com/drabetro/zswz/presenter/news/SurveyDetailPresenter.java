/*
 * Loads a survey's content and submits answers for it, passing each result to the View. Loading
 * uses generalReq, and its state flag decides between an ActionContentEntity and null. Submission
 * uses generalPostReq. The answer fields are merged into the universal parameter map together with
 * the current user's userauth. Both requests are bound to the view's DESTROY event.
 */
package com.drabetro.zswz.presenter.news;

import android.text.TextUtils;

import com.drabetro.zswz.entity.ActionContentEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SurveyDetailPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public SurveyDetailPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /*
     * 获取调查详情数据
     * */
    public void requestSurveyNewsDetail(int contentId) {

        Map<String, String> parames = GlobalConfig.setUniversalParameter(new HashMap<>());
        parames.put("contentid", String.valueOf(contentId));
        parames.put("app", "mobile");
        parames.put("controller", "survey");
        parames.put("action", "content");
        appModel.generalReq(parames).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    String json = GsonUtils.getInstance().toJson(bean);
                    JSONObject jsonObject = new JSONObject(json);
                    ActionContentEntity actionEntity = null;
                    // Only a true state builds the entity; false sends null. A parse error or
                    // transport failure sends nothing.
                    if (jsonObject.getBoolean("state")) {
                        actionEntity = new ActionContentEntity(jsonObject.getJSONObject("data"));
                    }
                    view.setSurveyContent(actionEntity);
                } catch (Exception e) {
                    e.printStackTrace();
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

    /*
     * 提交调查答案
     * */
    public void requestToSurvey(int contentId, String sessionId, ArrayList<FiledsParamEntity> paramEntities) {
        Map<String, String> params = GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("contentid", String.valueOf(contentId));
        // UserInfoManager.getUser() must not return null here. String.valueOf turns a null
        // userauth into the text "null".
        params.put("userauth", String.valueOf(UserInfoManager.getUser().userauth));
        int size = paramEntities.size();
        // Each entry can add two fields: its key/value pair and its expend key/value pair, each
        // only when both halves are non-empty. A later entry with the same key overwrites an
        // earlier one. An answer key named app, controller or action is replaced by the fixed
        // values set after the loop.
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(paramEntities.get(i).getKey()) && !TextUtils.isEmpty(paramEntities.get(i).getValue())) {
                params.put(paramEntities.get(i).getKey(), paramEntities.get(i).getValue());
            }

            if (!TextUtils.isEmpty(paramEntities.get(i).getExpendKey()) && !TextUtils.isEmpty(paramEntities.get(i).getExpendValue())) {
                params.put(paramEntities.get(i).getExpendKey(), paramEntities.get(i).getExpendValue());
            }
        }
        params.put("app", "mobile");
        params.put("controller", "survey");
        params.put("action", "answer");
        // The endpoint is named both in the query string and in the posted app/controller/action
        // fields.
        appModel.generalPostReq("?app=mobile&controller=survey&action=answer", params).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    // The raw bean is passed on without checking state, so the view has to inspect
                    // it. Null means the request failed or this callback threw.
                    view.surveySuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.surveySuccess(null);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // Transport failure reports null, the same as an exception in OnSuccess.
                view.surveySuccess(null);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Callbacks for the survey content and the submit result.
     */
    public interface View extends IBaseView {
        /*
         * 设置调查内容
         * */
        void setSurveyContent(ActionContentEntity surveyContentEntity);

        /*
         * 返回调查提交结果, 失败时为 null
         * */
        void surveySuccess(ResponseBean bean);
    }
}
