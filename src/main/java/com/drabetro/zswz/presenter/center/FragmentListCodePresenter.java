/*
 * Loads the users invited by the current user and prepares them for a fragment's list.
 * userCodeList posts the invitlist request with the universal parameters and user id, bound to the
 * fragment's DESTROY event. It converts the reply's data into UserCodeListEntity and passes the
 * view a list whose first row is a synthetic header. Progress is shown before the request and
 * hidden on failure or completion.
 */
package com.drabetro.zswz.presenter.center;

import com.drabetro.zswz.entity.UserCodeListEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentListCodePresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public FragmentListCodePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    // 获取用户邀请的码
    public void userCodeList() {
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("userid", UserInfoManager.getUser().userid);
        map.put("app", "mobile");
        map.put("controller", "invite");
        map.put("action", "invitlist");

        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=invite&action=invitlist", map)
                .compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // Only t.data is serialized, so UserCodeListEntity maps the payload
                            // itself, with its own data list and total.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            UserCodeListEntity entity = GsonUtils.getInstance().fromJson(json,
                                    UserCodeListEntity.class);
                            // A null data is treated as an empty list, and a null total leaves the
                            // header's bind count at its default.
                            List<UserCodeListEntity.DataBean> list = entity.data != null
                                    ? entity.data : new ArrayList<UserCodeListEntity.DataBean>();
                            // A header row marked with itemType 1 and carrying the total bind
                            // count is inserted at index 0. Three invited users therefore reach
                            // the view as four rows, header first. The row is added to the
                            // deserialized list itself.
                            UserCodeListEntity.DataBean dataBean = new UserCodeListEntity.DataBean();
                            dataBean.itemType = 1;
                            if (entity.total != null) {
                                dataBean.bindcount = entity.total.bindcount;
                            }
                            list.add(0, dataBean);
                            view.setUserCodeList(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Receives rows where position 0 is always the header row built in userCodeList.
     */
    public interface View extends IBaseFragmentView {
        void setUserCodeList(List<UserCodeListEntity.DataBean> list);
    }
}
