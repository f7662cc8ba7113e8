/*
 * Drives a password reset by mobile number. sendMessage requests an SMS code, and vMobileCode
 * checks the code and, when the server accepts it, chains into changePasswordMobile with the key
 * the server returned. The progress indicator shown by vMobileCode stays up across both requests
 * and is hidden by whichever step ends the chain: a rejection, a failure or the completion of the
 * reset request. Every request starts from GlobalConfig.setUniversalParameter, also sends app,
 * controller and action fields in the body, and is bound to the activity's DESTROY event.
 */
package com.drabetro.zswz.presenter.login;

import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class EditPasswordPresenter implements IBasePresenter {
    View view;
    /**
     * 实例化api接口封装服务
     */
    AppModel appModel;
    /**
     * setSendMessage reports that a code was sent; updatePasswordSuccess receives the whole reset
     * response.
     */
    public interface View extends IBaseView {
        void setSendMessage();

        void updatePasswordSuccess(ResponseBean t);
    }

    public EditPasswordPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /*
    发送短信验证码
     */
    public void sendMessage(String number) {
        Map<String, String> maps = new HashMap<>();//集合传输

        Map<String, String> map = GlobalConfig.setUniversalParameter(maps);
        map.put("mobileuserkey", "000000000000000");
        map.put("mobilenumber", number);
        // The body's action and app fields hold login and sendmessage, while the query string
        // names action=sendmessage; both go with the request.
        map.put("action", "login");
        map.put("controller", "member");
        map.put("app", "sendmessage");
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=sendmessage", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // A refusal is toasted with the server message, while a server or
                            // network failure in OnFail only hides the progress and shows no
                            // toast.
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
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }


    /**
     * 验证手机验证码
     *
     * @param mobile
     * @param code
     */
    public void vMobileCode(String mobile, String code, String password) {
        Map<String, String> maps = new HashMap<>();
        Map<String, String> map = GlobalConfig.setUniversalParameter(maps);
        map.put("mobileuserkey", "000000000000000");
        map.put("mobile", mobile);
        map.put("username", "");
        map.put("reg_mobile_code", code);
        map.put("app", "mobile");
        map.put("controller", "member");
        map.put("action", "check_mobile_code");
        // This request's OnCompleted leaves progress alone, so the indicator stays visible while
        // changePasswordMobile runs.
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=check_mobile_code", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            if (t.state) {
                                // The chained reset starts only when state is true and uses t.key
                                // from this answer.
                                changePasswordMobile(password, t.key);
                            } else {
                                // Each branch that ends the chain hides progress itself, because
                                // this request's OnCompleted does nothing.
                                view.hideProgress();
                                view.toast(t.message);
                            }
                        } catch (Exception e) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        view.hideProgress();
                        view.toast(String.valueOf(t.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 重置密码
     */

    private void changePasswordMobile(String password, String key) {
        // Private and called only from vMobileCode, since it needs the key returned by a
        // successful code check.
        Map<String, String> maps = new HashMap<>();
        Map<String, String> map = GlobalConfig.setUniversalParameter(maps);
        map.put("mobileuserkey", "000000000000000");
        map.put("password", password);
        // The same password fills both password and affirmpassword, so the confirmation always
        // matches.
        map.put("affirmpassword", password);
        map.put("key", key);
        map.put("app", "mobile");
        map.put("controller", "member");
        map.put("action", "resetpassword");

        appModel.generalPostReq("?app=mobile&controller=member&action=resetpassword", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            if (t.state) {
                                // On success the view gets the whole response, and progress is
                                // hidden later in OnCompleted.
                                view.updatePasswordSuccess(t);
                            } else {
                                view.hideProgress();
                                view.toast(t.message);
                            }
                        } catch (Exception e) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        view.toast(String.valueOf(t.getMsg()));
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }
}
