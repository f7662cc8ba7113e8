/*
 * Loads a vote's content, fetches a verification code and submits a vote, each through AppModel
 * and bound to the view's DESTROY event. Every response is turned back into JSON text with Gson,
 * and its state flag decides between building an entity from data and reporting null. The submit
 * request carries the option id, the seccode and sessionid arguments and the current user's
 * userauth. On success it also yields a VoteContentEntity. The content load differs from the
 * others by showing the server message instead of reporting null when one is present.
 */
package com.drabetro.zswz.presenter.news;

import android.text.TextUtils;

import com.drabetro.zswz.entity.VoteCodeEntity;
import com.drabetro.zswz.entity.VoteContentEntity;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 投票详情
 */
public class VoteDetailPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public VoteDetailPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /*
     * 获取投票详情数据
     * */
    public void requestVoteNewsDetail(int contentId) {
        Map<String, String> parames = GlobalConfig.setUniversalParameter(new HashMap<>());
        parames.put("contentid", String.valueOf(contentId));
        parames.put("app", "mobile");
        parames.put("controller", "vote");
        parames.put("action", "content");
        appModel.generalReq(parames).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    String json = GsonUtils.getInstance().toJson(bean);
                    JSONObject jsonObject = new JSONObject(json);
                    // A true state builds the entity from the data object.
                    if (jsonObject.getBoolean("state")) {
                        VoteContentEntity voteNewsEntity = new VoteContentEntity(jsonObject.getJSONObject("data"));
                        view.setVoteContentEntity(voteNewsEntity);
                    } else {
                        // 错误提示
                        if (!TextUtils.isEmpty(bean.message)) {
                            // When state is false and the server sent a message, only the message
                            // is shown and setVoteContentEntity is not called. Without a message
                            // the view gets null instead.
                            view.toast(bean.message);
                        } else {
                            view.setVoteContentEntity(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors and transport failures both give the view null.
                    view.setVoteContentEntity(null);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                view.setVoteContentEntity(null);
            }
        });
    }

    /*
     * 获取投票验证码
     * */
    public void requestVoteCode(int contentId) {
        Map<String, String> parames = GlobalConfig.setUniversalParameter(new HashMap<>());
        parames.put("contentid", String.valueOf(contentId));
        parames.put("app", "mobile");
        parames.put("controller", "vote");
        parames.put("action", "vote_seccode");
        appModel.generalReq(parames).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    String json = GsonUtils.getInstance().toJson(bean);
                    JSONObject jsonObject = new JSONObject(json);
                    // Same state rule as the content load, except a false state always reports
                    // null with no message shown.
                    if (jsonObject.getBoolean("state")) {
                        VoteCodeEntity voteCodeEntity = new VoteCodeEntity(jsonObject.getJSONObject("data"));
                        view.setVoteCode(voteCodeEntity);
                    } else {
                        view.setVoteCode(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, parsing or network, reaches the view as setVoteCode(null).
                    view.setVoteCode(null);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.setVoteCode(null);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /*
     * 用户投票
     * */
    public void requestToVote(int contentId, String optionId, String seccode, String sessionId) {
        Map<String, String> parames = GlobalConfig.setUniversalParameter(new HashMap<>());
        parames.put("contentid", String.valueOf(contentId));
        // String.valueOf on a String returns it unchanged, or the text "null" when optionId is
        // null.
        parames.put("optionid", String.valueOf(optionId));
        // userauth is put as it is; getUser() must not return null.
        parames.put("userauth", UserInfoManager.getUser().userauth);
        parames.put("seccode", seccode);
        parames.put("sessionid", sessionId);
        parames.put("app", "mobile");
        parames.put("controller", "vote");
        parames.put("action", "vote");
        // Posted to the vote action, named both in the query string and in the form fields.
        appModel.generalPostReq("?app=mobile&controller=vote&action=vote", parames).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {

                // Serialization sits outside the try, and only JSONException is caught, so only
                // parse errors are turned into a null callback here.
                String json = GsonUtils.getInstance().toJson(bean);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getBoolean("state")) {
                        VoteContentEntity voteNewsEntity = new VoteContentEntity(jsonObject.getJSONObject("data"));
                        // A successful vote returns a VoteContentEntity, built the same way as in
                        // requestVoteNewsDetail.
                        view.setToVoteSuccess(voteNewsEntity);
                    } else {
                        view.setToVoteSuccess(null);
                    }
                } catch (JSONException e) {
                    // A false state, a parse error and a transport failure all reach the view as
                    // setToVoteSuccess(null).
                    view.setToVoteSuccess(null);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.setToVoteSuccess(null);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Callbacks for the vote content, the verification code and the submit result, with null
     * marking failure.
     */
    public interface View extends IBaseView {
        /*
         * 设置投票内容
         * */
        void setVoteContentEntity(VoteContentEntity voteNewsEntity);

        /*
         * 设置验证码
         * */
        void setVoteCode(VoteCodeEntity voteCodeEntity);

        /*
         * 投票成功
         * */
        void setToVoteSuccess(VoteContentEntity voteNewsEntity);
    }
}
