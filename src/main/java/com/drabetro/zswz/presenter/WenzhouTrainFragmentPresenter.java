/*
 * Fetches, for a menu entry of the tab, the content it links to and hands it to the view, and
 * reports a share of a piece of content to the server. Both requests go through
 * AppModel.generalReq, with app, controller and action naming the endpoint. Both are bound with
 * bindUntilEvent(FragmentEvent.DESTROY), so once the fragment is destroyed no callback reaches the
 * view. Only linkToNewsContent reports back, through setLinkToNews or showFail; shareAddCount
 * keeps no result.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.entity.LinkToNewsEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.model.SDKConfig;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the web tab (温州号): resolves the tab's linked content and reports shares, as
 * NewsContentWebViewPresenter does for the web view screen.
 */
public class WenzhouTrainFragmentPresenter implements IBasePresenter {

    /**
     * Receives every result; set once in the constructor, which also creates the AppModel used for
     * both requests.
     */
    View view;
    AppModel appModel;
    public WenzhouTrainFragmentPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Resolves the menu's contentid through link/content. A parse error reports code 0 to
     * showFail, a request failure the ApiException code.
     */
    public void linkToNewsContent(AppMenu menu) {
        // Common parameters come from GlobalConfig.getGlobalMap here, while shareAddCount builds
        // its own through setUniversalParameter on a new map.
        Map<String, String> paramsMap = GlobalConfig.getGlobalMap();
        paramsMap.put("app", "mobile");
        paramsMap.put("controller", "link");
        paramsMap.put("action", "content");
        paramsMap.put("contentid", String.valueOf(menu.getContentid()));
        appModel.generalReq(paramsMap)
                .compose(this.view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // data is written back to JSON and parsed again, so the loosely typed
                            // field of ResponseBean is mapped onto LinkToNewsEntity.
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            LinkToNewsEntity newsEntity = GsonUtils.getInstance().fromJson(data, LinkToNewsEntity.class);
                            // A reply whose data parses to nothing, such as a JSON null, counts as
                            // a failure with code 0, the same code a parse exception gives.
                            if (newsEntity == null) {
                                view.showFail(0);
                                return;
                            }
                            view.setLinkToNews(newsEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showFail(0);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The error code goes to the view unchanged, so the view sees it rather
                        // than the 0 used when the reply cannot be read.
                        view.showFail(e.getCode());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Reports a share of contentId with the device id; the reply is ignored.
     */
    public void shareAddCount(String contentId) {
        Map<String, String> params = GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("contentid", contentId);
        params.put("deviceid", SDKConfig.getDeviceID());
        params.put("deviceidtype", "0");
        params.put("app", "mobile");
        params.put("controller", "forward");
        params.put("action", "forward");
        // All three callbacks are empty: neither failure nor success reaches the view.
        appModel.generalReq(params)
                .compose(this.view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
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

    public interface View extends IBaseFragmentView {
        void setLinkToNews(LinkToNewsEntity linkToNews);

        void showFail(int code);
    }
}
