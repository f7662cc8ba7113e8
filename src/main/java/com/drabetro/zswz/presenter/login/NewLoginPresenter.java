/*
 * Sends a third-party account's profile to the server and hands the resulting LoginEntity to the
 * view. requestToRegisterThird adds the profile to the shared parameters from GlobalConfig, binds
 * the request to the activity's DESTROY event and shows progress until the request fails or
 * completes. A true state leads to parsing data into LoginEntity; otherwise the server message is
 * toasted.
 */
package com.drabetro.zswz.presenter.login;

import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class NewLoginPresenter implements IBasePresenter {
    View view;
    /**
     * 实例化api接口封装服务
     */
    AppModel appModel;

    public interface View extends IBaseView {


        void setLoginEntity(LoginEntity loginEntity);
    }

    public NewLoginPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * 第三方登录，执行注册
     */

    public void requestToRegisterThird(String thirdPartyId, String type, String nickname, String gender, String icon) {
        // The fields go under the server's keys as they stand: thirdPartyId as username, type as
        // birthday, nickname as name, gender as sex and icon as avatar.
        Map<String, String> maps = new HashMap<>();//集合传输
        Map<String, String> map = GlobalConfig.setUniversalParameter(maps);
        map.put("username", thirdPartyId);
        map.put("birthday", type);
        map.put("name", nickname);
        map.put("sex", gender);
        map.put("avatar", icon);
        // app, controller and action are also sent in the body with the same values as the query
        // string.
        map.put("app", "mobile");
        map.put("controller", "member");
        map.put("action", "thirdparty");
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=thirdparty", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        // Parse errors are toasted, and OnCompleted still hides the progress.
                        try {
                            if (t.state) {
                                String gsonResponse = GsonUtils.getInstance().toJson(t.data);
                                LoginEntity loginEntity = GsonUtils.getInstance().fromJson(gsonResponse, LoginEntity.class);
                                view.setLoginEntity(loginEntity);
                            } else {
                                view.toast(t.message);
                            }

                        } catch (Exception e) {
                            view.toast(String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        // Progress is hidden first and the API message toasted; String.valueOf
                        // turns a null message into the text "null".
                        view.hideProgress();
                        view.toast(String.valueOf(t.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

}
