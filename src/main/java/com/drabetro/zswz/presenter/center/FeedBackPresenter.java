/*
 * Sends one piece of feedback (user auth, text and e-mail) as a POST through
 * AppModel.generalPostReq and reports back through feedBackSuccess or a toast. Progress is shown
 * before the request and hidden in OnFail and OnCompleted. The request is bound to the activity's
 * DESTROY event.
 */
package com.drabetro.zswz.presenter.center;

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

/**
 * 意见反馈
 */
public class FeedBackPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public FeedBackPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Sends the feedback; the view gets every reply (it checks state itself), a failure is
     * toasted.
     */
    public void requestToFeedBack(String userauth, String content, String email) {
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramMap.put("userauth", userauth);
        paramMap.put("content", content);
        paramMap.put("email", email);
        paramMap.put("app", "mobile");
        paramMap.put("controller", "member");
        paramMap.put("action", "feedback");
        // Shown before subscribing; OnSuccess does not hide it and leaves that to OnCompleted.
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=member&action=feedback", paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                view.feedBackSuccess(responseBean);
            }

            @Override
            public void OnFail(ApiException e) {
                view.hideProgress();
                // String.valueOf shows a null message as the text null instead of throwing.
                view.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {
                view.hideProgress();
            }
        });
    }

    /**
     * The single success callback; progress and toast come from IBaseView.
     */
    public interface View extends IBaseView {
        void feedBackSuccess(ResponseBean result);
    }
}
