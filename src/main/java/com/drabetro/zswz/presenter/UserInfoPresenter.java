/*
 * Chains two POSTs to the CMS member API: wdtlogin with the phone number, then wdtinfo with the
 * vid from that reply. Both resulting entities go to the view together. Progress is shown once,
 * before the first request, and is hidden on a failure, on a false login state, or when the second
 * request completes. Each request is bound to the activity's DESTROY event, so its callbacks stop
 * once the screen is destroyed.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.entity.WdtUserEntity;
import com.drabetro.zswz.entity.WdtUserLoginEntity;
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
 * The wallet account (我的信息): logs in to it with the user's phone number, then reads the
 * account with the vid that login returns.
 */
public class UserInfoPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public UserInfoPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Both replies are read whole (their data object holds the fields). The view gets both
     * entities once the second request succeeds; a failure or a false state is toasted.
     */
    public void getWdtUserLogin(String phone) {
        // app, controller and action are sent both in the URL query and in the form body.
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramMap.put("mobile", phone);
        paramMap.put("app", "mobile");
        paramMap.put("controller", "member");
        paramMap.put("action", "wdtlogin");
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=wdtlogin", paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                if (!responseBean.state) {
                    view.hideProgress();
                    view.toast(responseBean.message);
                    return;
                }
                // The whole ResponseBean is serialised back to JSON and parsed as
                // WdtUserLoginEntity. This lets Gson read the vid from the reply's data field.
                WdtUserLoginEntity loginEntity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(responseBean), WdtUserLoginEntity.class);
                getWdtUserInfo(loginEntity);
            }

            @Override
            public void OnFail(ApiException e) {
                view.hideProgress();
                // String.valueOf turns a null message into the text "null" rather than passing
                // null to toast.
                view.toast(String.valueOf(e.getMsg()));
            }

            // Left empty so the progress stays up while getWdtUserInfo runs next. That request
            // hides it.
            @Override
            public void OnCompleted() {

            }
        });
    }

    private void getWdtUserInfo(final WdtUserLoginEntity loginEntity) {
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        // Needs the login reply to have held a data object. If its vid is null, AppModel's sent()
        // drops the entry and vid is not posted.
        paramMap.put("vid", loginEntity.getData().getVid());
        paramMap.put("app", "mobile");
        paramMap.put("controller", "member");
        paramMap.put("action", "wdtinfo");
        appModel.generalPostReq("?app=mobile&controller=member&action=wdtinfo", paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                if (responseBean.state) {
                    // Parsed from the whole reply like the login entity. WdtUserEntity reads its
                    // fields from the nested data object.
                    WdtUserEntity userEntity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(responseBean), WdtUserEntity.class);
                    view.setSuccessData(userEntity, loginEntity);
                } else {
                    // OnSuccess does not hide the progress on a false state. OnFail or OnCompleted
                    // does.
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
     * Besides IBaseView's progress and toast calls, the screen receives both wallet entities at
     * once.
     */
    public interface View extends IBaseView {
        void setSuccessData(WdtUserEntity wdtUserEntity, WdtUserLoginEntity wdtUserLoginEntity);
    }
}
