/*
 * Fetches the current user's own invite code and reports it, or a failure, to a fragment view.
 * getUserCode posts the mycode request with the universal parameters and user id and ties it to
 * the fragment's DESTROY event. It converts the reply's data into UserCodeEntity for setUserCode.
 */
package com.drabetro.zswz.presenter.center;

import com.drabetro.zswz.entity.UserCodeEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class FragmentMyCodePresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public FragmentMyCodePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    public void getUserCode() {
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("userid", UserInfoManager.getUser().userid);
        map.put("app", "mobile");
        map.put("controller", "invite");
        map.put("action", "mycode");

        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=invite&action=mycode", map)
                .compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            UserCodeEntity entity = GsonUtils.getInstance().fromJson(json, UserCodeEntity.class);
                            view.setUserCode(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.userCodeFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.hideProgress();
                        view.userCodeFail();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * userCodeFail is the single failure signal for both parse errors and request errors.
     */
    public interface View extends IBaseFragmentView {
        void setUserCode(UserCodeEntity entity);

        void userCodeFail();
    }
}
