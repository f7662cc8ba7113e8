/*
 * Binds a phone number to the logged-in account in two steps: requestToSendMessage asks for a code
 * to be sent to the number, and requestToBind sends the number together with that code. Both POST
 * through AppModel.generalPostReq, with the endpoint in the query string and again in the body.
 * Both show progress first and are bound to the activity's DESTROY event. A reply with false state
 * is toasted with its message, and a failed request is toasted with the error's message.
 */
package com.drabetro.zswz.presenter.center;

import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机: sends a code to the number, then binds the number to the logged-in user with it.
 */
public class ChangPhonePresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public ChangPhonePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Asks the server to send a code to mobile. setSendMessage is called only when state is true.
     */
    public void requestToSendMessage(String mobile) {
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramMap.put("mobileuserkey", "000000000000000");
        paramMap.put("mobilenumber", mobile);
        paramMap.put("app", "mobile");
        paramMap.put("controller", "member");
        paramMap.put("action", "sendmessage");
        // Progress is hidden only in OnFail and OnCompleted; OnSuccess leaves it showing.
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=sendmessage", paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                if (responseBean.state) {
                    view.setSendMessage();
                } else {
                    view.toast(responseBean.message);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.hideProgress();
                // String.valueOf turns a null message into the text null instead of throwing.
                view.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {
                view.hideProgress();
            }
        });
    }

    /**
     * Binds mobile to the logged-in user with the code sent to it (code first, as the screen
     * passes them). setBindSuccess is called only when state is true; the reply carries the bound
     * number in mobile.
     */
    public void requestToBind(String code, String mobile) {
        // Precondition: a user is logged in, since its userid and userauth are read straight from
        // UserInfoManager.getUser() and sent as the account to bind.
        LoginEntity user = UserInfoManager.getUser();
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramMap.put("mobileuserkey", "000000000000000");
        paramMap.put("userid", user.userid);
        paramMap.put("userauth", user.userauth);
        paramMap.put("mobile", mobile);
        // The code the user typed travels as reg_mobile_code next to the number it was sent to.
        paramMap.put("reg_mobile_code", code);
        paramMap.put("app", "mobile");
        paramMap.put("controller", "member");
        paramMap.put("action", "bindmobile");
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=bindmobile", paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                if (responseBean.state) {
                    // The whole reply is passed on so the view can read the bound number from it.
                    view.setBindSuccess(responseBean);
                } else {
                    view.toast(responseBean.message);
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

    /**
     * Callbacks for the two steps; progress and toasts come from IBaseView.
     */
    public interface View extends IBaseView {
        void setSendMessage();

        void setBindSuccess(ResponseBean entity);
    }
}
