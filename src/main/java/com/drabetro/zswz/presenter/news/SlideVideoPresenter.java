/*
 * Backs a video screen with three requests through AppModel: a like or dislike on a content item,
 * a forward counter and the video detail. Each starts from GlobalConfig's universal parameters,
 * picks an endpoint with app/controller/action, and is bound to the view's DESTROY event. The like
 * request passes the caller's position, flag and needFlag back to setSupportArticle unchanged,
 * with null meaning failure. The forward request ignores its result, and the detail request
 * reports only successful parses.
 */
package com.drabetro.zswz.presenter.news;

import com.drabetro.zswz.entity.VideoNewsDetailEntity;
import com.drabetro.zswz.entity.ZanNewsEntity;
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

import org.json.JSONObject;

public class SlideVideoPresenter implements IBasePresenter {
    /**
     * Receives the like results and the video detail and supplies the lifecycle binding.
     */
    View view;
    AppModel appModel;

    public SlideVideoPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /*
     * 点赞/踩
     * */
    public void requestSupportArticle(final int position, final int contentid, final int flag, final boolean needFlag) {
        Map<String, String> parames = GlobalConfig.setUniversalParameter(new HashMap<>());
        parames.put("contentid", String.valueOf(contentid));
        // Without needFlag, flag is left out and the response is read below for both totals. With
        // it, flag is sent and decides which single total is read.
        if (needFlag) {
            parames.put("flag", String.valueOf(flag));
        }
        parames.put("app", "mobile");
        parames.put("controller", "digg");
        parames.put("action", "digg");

        appModel.generalReq(parames).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    String json = GsonUtils.getInstance().toJson(bean);
                    // Built from contentid with four zero arguments. When state is false it
                    // reaches the view as it is, not as null.
                    ZanNewsEntity zanNewsEntity = new ZanNewsEntity(contentid, 0, 0, 0, 0);
                    JSONObject object = new JSONObject(json);
                    if (object.getBoolean("state")) {
                        // Without flag both totals are copied. For example, data {supports: 5,
                        // againsts: 2} gives zans 5 and unzans 2.
                        if (!needFlag) {
                            zanNewsEntity.zans = object.getJSONObject("data").getInt("supports");
                            zanNewsEntity.unzans = object.getJSONObject("data").getInt("againsts");
                        } else {
                            // flag 1 sets zanOrNot to 1 and copies supports only. Any other flag
                            // sets zanOrNot to 2 and copies againsts only, leaving the other count
                            // at its constructor value.
                            if (flag == 1) {
                                zanNewsEntity.zanOrNot = 1;
                                zanNewsEntity.zans = object.getJSONObject("data").getInt("supports");
                            } else {
                                zanNewsEntity.zanOrNot = 2;
                                zanNewsEntity.unzans = object.getJSONObject("data").getInt("againsts");
                            }
                        }
                    }
                    view.setSupportArticle(position, zanNewsEntity, flag, needFlag);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors and transport failures both report null, which the view can
                    // treat as failure.
                    view.setSupportArticle(position, null, flag, needFlag);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                view.setSupportArticle(position, null, flag, needFlag);
            }
        });
    }

    /**
     * Posts contentid with the device id and deviceidtype 0 to the forward action. Every callback
     * is empty, so the outcome is ignored.
     */
    public void shareAddCount(String contentId) {
        Map<String, String> parames = GlobalConfig.setUniversalParameter(new HashMap<>());
        parames.put("contentid", contentId);
        parames.put("deviceid", SDKConfig.getDeviceID());
        parames.put("deviceidtype", "0");
        parames.put("app", "mobile");
        parames.put("controller", "forward");
        parames.put("action", "forward");
        appModel.generalReq(parames).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {

            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {

            }
        });
    }


    /*
     * 获取视频详情
     * */
    public void requestVideoNewsDetail(final int contentId, final int flag) {
        Map<String, String> parames = GlobalConfig.setUniversalParameter(new HashMap<>());
        parames.put("contentid", String.valueOf(contentId));
        parames.put("app", "mobile");
        parames.put("controller", "video");
        parames.put("action", "content");
        appModel.generalReq(parames).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    // Only bean.data is converted, through a Gson round trip into
                    // VideoNewsDetailEntity; state is not checked.
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    VideoNewsDetailEntity videoNewsDetailEntity = GsonUtils.getInstance().fromJson(json, VideoNewsDetailEntity.class);
                    // flag is not sent to the server; it goes back to the view with the detail,
                    // untouched.
                    view.setVideoNewsDetail(videoNewsDetailEntity, flag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnCompleted() {

            }

            // Failures give no callback, so the view receives nothing when the detail cannot be
            // loaded.
            @Override
            public void OnFail(ApiException e) {

            }
        });
    }


    /**
     * Callbacks for the like request and the video detail, each carrying the caller's arguments
     * back.
     */
    public interface View extends IBaseView {
        /*
         * 视频点赞相关
         * */
        void setSupportArticle(int position, ZanNewsEntity zanNewsEntity, int flag, boolean needFlag);

        /*
         * 返回视频详情数据
         * */
        void setVideoNewsDetail(VideoNewsDetailEntity videoNewsDetailEntity, int flag);
    }
}
