/*
 * Posts the account and password to the CMS member login action and gives the view the LoginEntity
 * read from the reply's data. The request is bound to the activity's DESTROY event. Progress is
 * shown before it and hidden in OnFail or OnCompleted, and OnSuccess itself never hides it.
 */
package com.drabetro.zswz.presenter;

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

/**
 * 账号密码登录
 */
public class UserLoginPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public UserLoginPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Logs in with account and password. setLoginEntity is called only when state is true;
     * otherwise the server message is shown.
     */
    public void login(String account, String password) {
        // Credentials travel in the form body, not the URL query. app, controller and action are
        // sent in both.
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramMap.put("username", account);
        paramMap.put("password", password);
        paramMap.put("app", "mobile");
        paramMap.put("controller", "member");
        paramMap.put("action", "login");

        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=login", paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // A parse error or an exception thrown by the view is caught here. It becomes a
                // toast and does not reach the subscriber's failure path.
                try {
                    if (responseBean.state) {
                        // data arrives as a generic object, so it is written to JSON and parsed
                        // again as LoginEntity. Only data is read here, not the whole reply as in
                        // the wallet presenter.
                        String str = GsonUtils.getInstance().toJson(responseBean.data);
                        LoginEntity loginEntity = GsonUtils.getInstance().fromJson(str, LoginEntity.class);
                        view.setLoginEntity(loginEntity);
                    } else {
                        view.toast(responseBean.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // String.valueOf shows "null" rather than passing null when the exception has
                    // no message.
                    view.toast(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.hideProgress();
                view.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {
                // This is where progress goes away after a reply, whether state was true or false.
                view.hideProgress();
            }
        });
    }

    /**
     * The login screen: setLoginEntity receives the logged-in user only after a true state.
     */
    public interface View extends IBaseView {
        void setLoginEntity(LoginEntity loginEntity);
    }
}
