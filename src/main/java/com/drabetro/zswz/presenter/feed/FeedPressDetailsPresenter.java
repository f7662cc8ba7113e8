/*
 * Loads one page of reporting entries for a given b_id and hands them to a View. getReportingList
 * builds the common parameters through GlobalConfig, adds page and b_id, and posts to the
 * getReportingList action through AppModel. The request is tied to the view's lifecycle so it
 * stops at DESTROY. The response data is turned into JSON and read back as a list of
 * ReportingEntity, and either that list or a failure message reaches the view.
 */
package com.drabetro.zswz.presenter.feed;

import com.drabetro.zswz.entity.ReportingEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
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

public class FeedPressDetailsPresenter implements IBasePresenter {
    View view;
    /**
     * 实例化api接口封装服务
     */
    AppModel appModel;
    /**
     * Callbacks the presenter drives; for each answered request one of the two is called.
     */
    public interface View extends IBaseView {

        void setReportingEntity(List<ReportingEntity> mReportingList);
        void setReportingFail(String msg);
    }

    public FeedPressDetailsPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    public void getReportingList(int page,String bId) {
        Map<String, String> maps = new HashMap<>();//集合传输

        Map<String, String> map = GlobalConfig.setUniversalParameter(maps);
        map.put("page", String.valueOf(page));
        map.put("b_id", bId);
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so no
        // callback reaches a destroyed view.
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getReportingList", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        String gsonResponse = null;
                        try {
                            // data arrives as an untyped object; writing it to JSON and parsing it
                            // again with a TypeToken is how it becomes a typed
                            // List<ReportingEntity>.
                            gsonResponse = GsonUtils.getInstance().toJson(t.data);
                            List<ReportingEntity> reportingEntity = GsonUtils.getInstance().fromJson(gsonResponse, new TypeToken<List<ReportingEntity>>() {
                            }.getType());
                            view.setReportingEntity(reportingEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A conversion error reaches the view with an empty message, while
                            // server failures in OnFail pass the server's text.
                            view.setReportingFail("");
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        view.setReportingFail(t.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
