/*
 * Edits the signed-in user's profile: uploadPic sends an image file and hands the parsed upload
 * result to the view, and sendChangeInfo posts the profile fields plus an optional avatar URL.
 * sendChangeInfo reads userid and userauth from UserInfoManager, so a user must already be stored
 * there. On success it writes the returned user back to UserInfoManager before notifying the view.
 * Both requests are bound to the view's lifecycle and drive its progress indicator.
 */
package com.drabetro.zswz.presenter.login;

import android.text.TextUtils;

import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.LoginEntity;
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

import org.json.JSONObject;

/**
 * 个人中心
 */

public class UserCenterPresenter implements IBasePresenter {
    //view层
    View view;
    AppModel appModel;

    public UserCenterPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Each text field is put as given, including null or empty values; only avatar_url is left out
     * when empty.
     */
    public void sendChangeInfo(String avatar_url, String usertruename, String usersex, String userbirthday, String userphone, String userqq, String useraddress) {
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        // If getUser() returns null, this line throws NullPointerException before any progress is
        // shown or any request is made.
        paramMap.put("userauth", UserInfoManager.getUser().userauth);
        paramMap.put("userid", UserInfoManager.getUser().userid);
        paramMap.put("usertruename", usertruename);
        paramMap.put("usersex", usersex);
        paramMap.put("userbirthday", userbirthday);
        paramMap.put("userphone", userphone);
        paramMap.put("userqq", userqq);
        paramMap.put("useraddress", useraddress);
        if (!TextUtils.isEmpty(avatar_url)) {
            paramMap.put("avatar_url", avatar_url);
        }
        paramMap.put("app", "mobile");
        paramMap.put("controller", "member");
        paramMap.put("action", "update");

        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=update", paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.state) {
                        String loginEntityStr = GsonUtils.getInstance().toJson(responseBean.data);
                        LoginEntity entity = GsonUtils.getInstance().fromJson(loginEntityStr, LoginEntity.class);
                        // The cache is updated before the view is told, so a view that rereads
                        // UserInfoManager sees the new values. A null entity leaves both
                        // untouched.
                        if (entity != null) {
                            UserInfoManager.updateUser(entity);
                            view.setLoginEntity(entity);
                        }
                    } else {
                        view.toast(responseBean.message);
                    }
                } catch (Exception e)

                {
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

    /**
     * Progress is shown first and then hidden again on a null or empty path, so that case returns
     * with the indicator hidden and no request sent.
     */
    public void uploadPic(String filePath) {
        view.showProgress();
        if (TextUtils.isEmpty(filePath)) {
            view.hideProgress();
            return;
        }
        appModel.uploadPic("?app=mobile&controller=upload&action=upload", filePath).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // The whole response, not just its data field, is converted to an org.json
                    // object for ApiBackPicEntity to read.
                    JSONObject json = new JSONObject(GsonUtils.getInstance().toJson(responseBean));
                    ApiBackPicEntity apiBackPicEntity = new ApiBackPicEntity(json);
                    view.uploadPicSuccess(apiBackPicEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure hides the progress but shows no toast and does not call
                    // uploadPicSuccess.
                    view.hideProgress();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.hideProgress();
                view.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {
                view.hideProgress();
            }
        });
    }


    public interface View extends IBaseView {
        void setLoginEntity(LoginEntity loginEntity);

        void uploadPicSuccess(ApiBackPicEntity apiBackPicEntity);
    }

}
