/*
 * Loads one page of the current user's submitted posts with their review state and delivers them
 * to an activity view. getReportingList posts the page number and user id with the universal
 * parameters to the newcontent getReportingList action. The request is bound to the activity's
 * DESTROY event, and the reply's data array is parsed into a ReportingEntity list.
 */
package com.drabetro.zswz.presenter.center;

import com.drabetro.zswz.entity.ReportingEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFeedPressPresenter implements IBasePresenter{


    View view;
    AppModel appModel;
    public MyFeedPressPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    //通讯员的帖子审核状态
    public void getReportingList(int page) {
        Map<String,String> params=new HashMap<>();
        params= GlobalConfig.setUniversalParameter(params);
        params.put("page",String.valueOf(page));
        params.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getReportingList",params)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    String dataStr = GsonUtils.getInstance().toJson(responseBean.data);
                    List<ReportingEntity> list = GsonUtils.getInstance().fromJson(dataStr,
                            new TypeToken<List<ReportingEntity>>(){}.getType());
                    view.setReportingEntity(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.setReportingFail("");
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.setReportingFail(e.getMsg());
            }

            // This presenter neither shows nor hides a progress indicator, so completion needs no
            // handling.
            @Override
            public void OnCompleted() {

            }
        });
    }


    public interface View extends IBaseView {
        void setReportingEntity(List<ReportingEntity> list);
        void setReportingFail(String msg);
    }
}
