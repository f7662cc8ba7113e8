/*
 * Feeds a news page with three separate server lists: paged reporting entries, the broke entity
 * and notices. Each public method builds the shared parameters with
 * GlobalConfig.setUniversalParameter, posts to its own action through AppModel and binds the
 * request to the activity's DESTROY event. It then turns the untyped response data into a typed
 * object by a JSON round trip through GsonUtils. The three requests share no state, so they can be
 * issued in any order and their answers arrive independently. Reporting and broke failures both
 * surface through setReportingFail, while notice failures are not passed on.
 */
package com.drabetro.zswz.presenter.feed;

import com.drabetro.zswz.entity.BrokeEntity;
import com.drabetro.zswz.entity.NoticeEntity;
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

public class NewsFeedPresenter implements IBasePresenter {
    View view;
    /**
     * 实例化api接口封装服务
     */
    AppModel appModel;

    /**
     * setReportingFail is the only failure callback and serves both the reporting and the broke
     * requests.
     */
    public interface View extends IBaseView {

        void setBrokeEntity(BrokeEntity mBrokeList);

        void setReportingEntity(List<ReportingEntity> mReportingList);

        void setReportingFail(String msg);

        void setNoticeEntity(List<NoticeEntity> noticeList);
    }

    public NewsFeedPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * page is sent as its decimal text, so page 2 becomes "2"; no b_id filter is sent here.
     */
    public void getReportingList(int page) {
        Map<String, String> maps = new HashMap<>();//集合传输

        Map<String, String> map = GlobalConfig.setUniversalParameter(maps);
        map.put("page", String.valueOf(page));
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getReportingList", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        String gsonResponse = null;
                        try {
                            // t.data is untyped; serializing it and parsing it again with a
                            // TypeToken yields List<ReportingEntity>.
                            gsonResponse = GsonUtils.getInstance().toJson(t.data);
                            List<ReportingEntity> reportingEntity = GsonUtils.getInstance().fromJson(gsonResponse, new TypeToken<List<ReportingEntity>>() {
                            }.getType());
                            view.setReportingEntity(reportingEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors reach the view with an empty message; server errors in
                            // OnFail carry the server's text.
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

    /**
     * Fetches the broke data as one object rather than a list, with no paging parameter.
     */
    public void getBrokeList() {
        Map<String, String> maps = new HashMap<>();
        Map<String, String> map = GlobalConfig.setUniversalParameter(maps);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getBrokeList", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        String gsonResponse = null;
                        try {
                            gsonResponse = GsonUtils.getInstance().toJson(t.data);
                            // A plain class token is enough here because BrokeEntity is not a
                            // generic type.
                            BrokeEntity brokeEntity = GsonUtils.getInstance().fromJson(gsonResponse, BrokeEntity.class);
                            view.setBrokeEntity(brokeEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A broke parse failure is reported through the reporting failure
                            // callback, with an empty message.
                            view.setReportingFail("");
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        // Server failures for broke data also go to setReportingFail, so the view
                        // cannot tell which request failed.
                        view.setReportingFail(t.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Loads notices; setNoticeEntity is called only when the list parses, and parse errors or
     * server failures give the view no callback.
     */
    public void getNoticeList() {
        Map<String, String> maps = new HashMap<>();
        Map<String, String> map = GlobalConfig.setUniversalParameter(maps);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getNoticeList", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        String gsonResponse = null;
                        try {
                            gsonResponse = GsonUtils.getInstance().toJson(t.data);
                            List<NoticeEntity> noticeList = GsonUtils.getInstance().fromJson(gsonResponse, new TypeToken<List<NoticeEntity>>() {
                            }.getType());
                            view.setNoticeEntity(noticeList);
                        } catch (Exception e) {
                            // Only logged; no view method is called on this path.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
