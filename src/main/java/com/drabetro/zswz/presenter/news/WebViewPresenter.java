/*
 * Sends an account cancellation request for the current user and reports the outcome to the view
 * through a toast and, on success, a callback.
 */
package com.drabetro.zswz.presenter.news;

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

public class WebViewPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public WebViewPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }


    /**
     * 用户注销
     */
    public void userCancelAccount() {
        Map<String, String> parames = GlobalConfig.setUniversalParameter(new HashMap<>());
        // Only userid is added beyond the universal parameters; getUser() must not return null.
        parames.put("userid", UserInfoManager.getUser().userid);
        // The endpoint is selected only through the query string, since no app/controller/action
        // fields are put into the map.
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userCancelAccount", parames).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    // The server message is shown whatever the state, as "null" when missing.
                    // userCancelAccountSuccess runs only when state is true.
                    view.toast(String.valueOf(bean.message));
                    if(bean.state){
                        view.userCancelAccountSuccess();
                    }

                } catch (Exception e) {
                }

            }

            @Override
            public void OnFail(ApiException e) {
                view.toast(String.valueOf(e.getMsg()));
                // Progress is hidden on failure here and on completion below; OnSuccess leaves it
                // alone.
                view.hideProgress();
            }

            @Override
            public void OnCompleted() {
                view.hideProgress();
            }
        });
    }


    public interface View extends IBaseView {
       void userCancelAccountSuccess();
    }
}
