/*
 * Handles sign-up and sign-in by mobile number. sendMessage asks the server to text a verification
 * code, and login submits the number with that code and receives a LoginEntity. Both requests
 * build on GlobalConfig.setUniversalParameter, show progress before posting, bind to the
 * activity's DESTROY event and hide progress on failure or completion. The two calls share no
 * state, so the code the user typed comes back in through login rather than being kept here.
 */
package com.drabetro.zswz.presenter.login;

import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.model.SDKConfig;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class RegisteredPresenter implements IBasePresenter {
    View view;
    /**
     * 实例化api接口封装服务
     */
    AppModel appModel;

    /**
     * setSendMessage signals that the code request was accepted; setLoginEntity carries the parsed
     * account after a successful login.
     */
    public interface View extends IBaseView {
        void setSendMessage();

        void setLoginEntity(LoginEntity t);
    }

    public RegisteredPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * 获取短信验证码
     *
     * @param number
     */
    public void sendMessage(String number) {
        // Same fields as the code request on the password-reset screen: the number under
        // mobilenumber, with login and sendmessage in the body's action and app fields.
        Map<String, String> maps = new HashMap<>();//集合传输
        Map<String, String> map = GlobalConfig.setUniversalParameter(maps);
        map.put("mobileuserkey", "000000000000000");
        map.put("mobilenumber", number);
        map.put("action", "login");
        map.put("controller", "member");
        map.put("app", "sendmessage");
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=sendmessage", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // A refused request toasts the server message; exceptions thrown
                            // inside are caught and ignored.
                            if (t.state) {
                                view.setSendMessage();
                            } else {
                                view.toast(t.message);
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        view.hideProgress();
                        // Unlike the password-reset code request, a failure here is also toasted.
                        view.toast(String.valueOf(t.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }


    /**
     * 登录注册
     *
     * @param username
     * @param password
     * @param invitecode
     */
    public void login(String username, String password, String invitecode) {
        // username, email and password go out empty; the username argument is sent as mobile and
        // the password argument as reg_mobile_code, so whatever is passed as password is what the
        // server reads as the verification code.
        Map<String, String> maps = new HashMap<>();
        Map<String, String> map = GlobalConfig.setUniversalParameter(maps);
        map.put("username", "");
        map.put("email", "");
        map.put("password", "");
        map.put("mobileuserkey", "000000000000000");
        map.put("mobile", username);
        map.put("reg_mobile_code", password);
        // deviceid comes from SDKConfig with deviceidtype fixed at "0", and invitecode is passed
        // on as given.
        map.put("deviceid", SDKConfig.getDeviceID());
        map.put("deviceidtype", "0");
        map.put("invitecode", invitecode);
        map.put("action", "login");
        map.put("controller", "member");
        map.put("app", "registertest");
        view.showProgress();
        // The query string names action=registertest while the body carries action login and app
        // registertest.
        appModel.generalPostReq("?app=mobile&controller=member&action=registertest", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // Only when state is true is data parsed into LoginEntity and handed
                            // to the view. Parse errors are toasted, and OnCompleted hides the
                            // progress.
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
