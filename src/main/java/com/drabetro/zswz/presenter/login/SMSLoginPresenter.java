/*
 * Drives phone-number login for a view: sendMessage asks the server to send a verification code,
 * and login posts the number together with that code. Both start from GlobalConfig's universal
 * parameter map, show progress, post through AppModel and bind the response stream to the view's
 * lifecycle. Results reach the view only through its callbacks.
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

/**
 * 手机号登录
 */

public class SMSLoginPresenter implements IBasePresenter {
    //view层
    View view;
    /**
     * Created in the constructor and used for both requests; no other state is kept between calls.
     */
    AppModel appModel;

    public SMSLoginPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }


    /**
     * The fixed keys are put after the universal parameters, so they replace any same-named
     * entries already in that map.
     */
    public void login(String mobile, String reg_mobile_code) {
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramMap.put("mobileuserkey", "000000000000000");
        paramMap.put("mobile", mobile);
        paramMap.put("reg_mobile_code", reg_mobile_code);
        paramMap.put("action", "login");
        paramMap.put("controller", "member");
        paramMap.put("app", "mobilelogin");

        view.showProgress();
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so later
        // callbacks do not reach a destroyed view.
        appModel.generalPostReq("?app=mobile&controller=member&action=mobilelogin", paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.state) {
                        // Re-encodes the untyped data field as JSON and decodes that text as
                        // LoginEntity. A parse error lands in the catch and is shown as a toast,
                        // with "null" as the text when the exception has no message.
                        String str = GsonUtils.getInstance().toJson(responseBean.data);
                        LoginEntity loginEntity = GsonUtils.getInstance().fromJson(str, LoginEntity.class);

                        view.setLoginEntity(loginEntity);
                    } else {
                        view.toast(responseBean.message);
                    }
                } catch (Exception e) {
                    view.toast(String.valueOf(e.getMessage()));
                }

            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request only hides the progress here; the view gets no message.
                view.hideProgress();
            }

            @Override
            public void OnCompleted() {
                view.hideProgress();
            }
        });

    }

    public void sendMessage(String mobile) {
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramMap.put("mobileuserkey", "000000000000000");
        paramMap.put("mobilenumber", mobile);
        paramMap.put("action", "login");
        paramMap.put("controller", "member");
        paramMap.put("app", "sendmessage");

        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=sendmessage", paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.state) {
                        // Nothing is read from the payload on success; the view is only told that
                        // the code request was accepted.
                        view.setSendMessage();
                    } else {
                        view.toast(responseBean.message);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void OnFail(ApiException e) {
                view.hideProgress();
                // String.valueOf passes the text "null" to the toast when the error has no
                // message, instead of passing a null reference.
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

        void setSendMessage();
    }

}
