/*
 * Drives the news-content web page: it resolves a content id to its linked news data and reports
 * shares of that content to the server. Both requests are bound to the activity's DESTROY event,
 * so results stop arriving once the activity is destroyed. The link lookup ends in setLinkToNews
 * or showFail, while the share report gives the view no feedback.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.entity.LinkToNewsEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.model.SDKConfig;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class NewsContentWebViewPresenter implements IBasePresenter{

    View view;
    AppModel appModel;
    public NewsContentWebViewPresenter(View view){
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Looks up link data for contentId through link/content. A response that cannot be parsed
     * calls showFail(0), and a failed request calls showFail with the exception's own code.
     */
    public  void  linkToNewsContent(int contentId){
        // Starts from the global map rather than the universal parameters, and adds no MD5 entry.
        Map<String, String> paramsMap = GlobalConfig.getGlobalMap();
        paramsMap.put("app", "mobile");
        paramsMap.put("controller", "link");
        paramsMap.put("action", "content");
        paramsMap.put("contentid",String.valueOf(contentId));
        appModel.generalReq(paramsMap)
                .compose(this.view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            LinkToNewsEntity newsEntity = GsonUtils.getInstance().fromJson(data,LinkToNewsEntity.class);
                            view.setLinkToNews(newsEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showFail(0);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.showFail(e.getCode());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Records a forward of contentId along with the device id and a device id type of "0". Success
     * and failure are both ignored, so the caller learns nothing of the outcome.
     */
    public  void  shareAddCount(String contentId){
        Map<String,String> params = GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("contentid", contentId);
        params.put("deviceid", SDKConfig.getDeviceID());
        params.put("deviceidtype", "0");
        params.put("app", "mobile");
        params.put("controller", "forward");
        params.put("action", "forward");
        appModel.generalReq(params)
                .compose(this.view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * showFail receives either 0, after a response that could not be parsed, or the code of the
     * failed request.
     */
    public interface View extends IBaseView {
        void  setLinkToNews(LinkToNewsEntity linkToNews);

        void showFail(int code);
    }
}
