/*
 * Backs a screen that submits a new report: it uploads pictures, posts the report and caches the
 * broke list read from the server. getBrokeList fills mBrokeList in the background, and
 * getBrokeArray and getBrokeEntity read from that cache, so the list must have loaded before a
 * position can be resolved. uploadPic counts requests in flight so that isUploading can tell
 * whether any picture is still pending. addReporting adds the current user's id to the caller's
 * fields and posts them. Every request is bound to the activity's DESTROY event.
 */
package com.drabetro.zswz.presenter.feed;

import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.BrokeEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReleaseFeedPresenter implements IBasePresenter {
    View view;
    /**
     * 实例化api接口封装服务
     */
    AppModel appModel;
    /**
     * 爆料列表集合
     */
    private List<BrokeEntity.ListBean> mBrokeList;
    /**
     * Uploads started and not yet answered, successful or not.
     */
    private int uploading;

    public interface View extends IBaseView {

        void uploadPicSuccess(int position, int upType, ApiBackPicEntity apiBackPicEntity);

        void addReportingSuccess();
    }

    /**
     * Precondition: mBrokeList must already be loaded and pos must be a valid index; a null list
     * or an out-of-range pos throws.
     */
    public BrokeEntity.ListBean getBrokeEntity(int pos) {
        return mBrokeList.get(pos);
    }

    /**
     * 爆料名称列表
     */
    public List<String> getBrokeArray() {
        // With a loaded, non-empty cache this returns the names in list order; otherwise it starts
        // a fetch and returns null at once, so callers must handle null and ask again after the
        // fetch has answered.
        if (mBrokeList != null && !mBrokeList.isEmpty()) {
            List<String> mBrokeArray = new ArrayList<>();
            for (BrokeEntity.ListBean li : mBrokeList) {
                mBrokeArray.add(li.name);
            }
            return mBrokeArray;
        } else {
            // The fetch runs asynchronously, so its result only shows up on a later call.
            getBrokeList();
        }
        return null;
    }

    public ReleaseFeedPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * True while at least one upload has been started and has had neither a success nor a failure
     * callback.
     */
    public boolean isUploading() {
        return uploading > 0;
    }

    public void uploadPic(int pos, int upType, final String filePath) {
        view.showProgress();
        // Counted before the request is sent so isUploading reports it at once; both the success
        // and the failure callbacks lower it by one.
        uploading++;
        appModel.uploadPic("?app=mobile&controller=upload&action=upload",filePath).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        // Decremented before parsing, so the count drops even if the parsing below
                        // throws.
                        uploading--;
                        try {
                            JSONObject jsonResponse = null;
                            // The whole ResponseBean, not only its data, is turned into a
                            // JSONObject for ApiBackPicEntity.
                            jsonResponse = new JSONObject(GsonUtils.getInstance().toJson(t));
                            ApiBackPicEntity apiBackPicEntity = new ApiBackPicEntity(jsonResponse);
                            // pos and upType are passed back unchanged so the view can place the
                            // picture; progress is not hidden here on success.
                            view.uploadPicSuccess(pos, upType, apiBackPicEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        uploading--;
                        view.hideProgress();
                        view.toast(String.valueOf(t.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * Does not show progress itself but hides it on failure and on completion; the map returned by
     * setUniversalParameter gets userid from UserInfoManager.getUser().
     */
    public void addReporting(Map<String, String> paramMap) {
        Map<String, String> map = GlobalConfig.setUniversalParameter(paramMap);
        map.put("userid",UserInfoManager.getUser().userid);

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=addReporting", map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // The server message is toasted on every answer, and
                            // addReportingSuccess follows only when state is true.
                            view.toast(String.valueOf(t.message));
                            if (t.state) {
                                view.addReportingSuccess();
                            }
                        } catch (Exception e) {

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
                            BrokeEntity brokeEntity = GsonUtils.getInstance().fromJson(gsonResponse, BrokeEntity.class);
                            // Each successful parse replaces the cache; parse errors and server
                            // failures leave the previous list as it was.
                            mBrokeList = brokeEntity.list;
                        } catch (Exception e) {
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
