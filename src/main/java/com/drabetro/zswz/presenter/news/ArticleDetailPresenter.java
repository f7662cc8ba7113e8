/*
 * Builds request parameter maps for an article detail screen, sends them through AppModel and
 * hands parsed results to the View interface declared here. Each public method follows the same
 * path. It starts from the map returned by GlobalConfig.setUniversalParameter and adds
 * request-specific keys plus the app/controller/action routing triple. It then subscribes with the
 * call bound to the activity's DESTROY event, and in OnSuccess re-serializes the ResponseBean with
 * Gson so org.json can read it. The presenter holds only the view and one AppModel, so its
 * requests are independent and can be made in any order.
 */
package com.drabetro.zswz.presenter.news;

import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.CommentEntity;
import com.drabetro.zswz.entity.ZanNewsEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.model.SDKConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleDetailPresenter implements IBasePresenter {


    /**
     * Callbacks the hosting screen implements; besides these, the presenter uses the inherited
     * IBaseView methods showProgress, hideProgress and bindUntilEvent.
     */
    public interface View extends IBaseView {
        /**
         * Receives null when the server's state flag is false; the article, video and
         * linked-content requests all report here.
         */
        void setArticleContent(ArticleEntity articleEntity);

        /**
         * type is the type flag the request was sent with.
         * isArticle is echoed back unchanged.
         */
        void setSupportArticle(ZanNewsEntity zanNewsEntity,int type,boolean isArticle);

        /**
         * Receives the raw response of a comment post, or null when the request fails.
         */
        void setReqComment(ResponseBean result);

        /**
         * more is taken unchanged from the response's "more" field.
         */
        void setCommentsList(List<CommentEntity> commentEntitys, boolean more);

        /**
         * Called only when the share-image response carries a "data" key.
         */
        void setContentShareImgUrl(String url);
    }


    /**
     * Screen that receives every result; set once in the constructor.
     */
    View view;
    /**
     * Created per presenter in the constructor; every request in this class except none goes
     * through this one instance.
     */
    AppModel appModel;

    /**
     * 构造
     */
    public ArticleDetailPresenter(View view) {
        this.view =  view;
        this.appModel = new AppModel();
    }


    /**
     * 获取新闻详情
     */
    public void requestArtieContent(int contentId) {
        // Reads the stored text size position, defaulting to 1 when nothing was saved, and sends
        // it as contentsize; with no stored preference the request carries contentsize=1.
        int contentSize = SharedPreferencesHelper.getInstance().getInt("textSizePositon", 1);
        Map<String, String> map = new HashMap<>();
        // The returned map replaces the local one, so keys put afterwards go into it and override
        // any same-named key it already holds.
        map = GlobalConfig.setUniversalParameter(map);
        map.put("contentid", String.valueOf(contentId));
        map.put("contentsize", String.valueOf(contentSize));
        map.put("app", "mobile");
        map.put("controller", "article");
        map.put("action", "content");

        // Binding to ActivityEvent.DESTROY ends the subscription when the activity is destroyed,
        // so no callback reaches a destroyed screen.
        appModel.generalReq(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    ArticleEntity entity = null;
                    // The ResponseBean is turned back into JSON text so org.json can read the
                    // whole envelope; a missing or non-boolean "state" throws and lands in the
                    // catch.
                    String temp = GsonUtils.getInstance().toJson(result);
                    JSONObject jsonObject = new JSONObject(temp);
                    if (jsonObject.getBoolean("state")) {
                        entity = new ArticleEntity();
                        entity.setArticle(jsonObject.getJSONObject("data"));
                    }
                    // When state is false the view is still called, with null; if parsing throws,
                    // the view is not called at all.
                    view.setArticleContent(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // No view callback here, so a transport failure leaves the screen unchanged.
            @Override
            public void OnFail(ApiException e) {

            }

            @Override
            public void OnCompleted() {

            }
        });
    }



    /**
     * 发送点赞请求
     */
    public void requestSupportArticle(final int contentId,final int type,final boolean isArticle) {
        // Sends a like or dislike for contentId; type is sent as flag only when isArticle is true,
        // so non-article requests carry no flag.
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("contentid", String.valueOf(contentId));
        if(isArticle){
            map.put("flag", String.valueOf(type));
        }
        map.put("app", "mobile");
        map.put("controller", "digg");
        map.put("action", "digg");

        appModel.generalReq(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    String temp = GsonUtils.getInstance().toJson(result);
                    // All counts and zanOrNot start at 0, so any field not filled below reaches
                    // the view as 0.
                    ZanNewsEntity entity = new ZanNewsEntity(contentId, 0, 0, 0,0);
                    JSONObject jsonObject = new JSONObject(temp);
                    if (jsonObject.getBoolean("state")) {
                        // Worked cases: isArticle false fills zans from "supports" and unzans from
                        // "againsts", leaving zanOrNot 0; isArticle true with type 1 sets zanOrNot
                        // 1 and only zans; any other type, for example 2, sets zanOrNot 2 and only
                        // unzans.
                        if(!isArticle){
                            entity.zans = jsonObject.getJSONObject("data").getInt("supports");
                            entity.unzans = jsonObject.getJSONObject("data").getInt("againsts");
                        }else{
                            if(type == 1){
                                entity.zanOrNot = 1;
                                entity.zans = jsonObject.getJSONObject("data").getInt("supports");
                            }else{
                                entity.zanOrNot = 2;
                                entity.unzans = jsonObject.getJSONObject("data").getInt("againsts");
                            }
                        }
                    }
                    // Also reached when state is false, in which case the view gets the initial
                    // entity with zero counts and zanOrNot 0.
                    view.setSupportArticle(entity,type,isArticle);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error or missing field is reported as a null entity, the same signal
                    // OnFail gives.
                    view.setSupportArticle(null,type,isArticle);
                }


            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                view.setSupportArticle(null,type,isArticle);
            }
        });
    }


    /**
     * Posts content on topicId with followid and anonymous sent as given; userauth is read from
     * the current user at call time.
     */
    public void requestToCommentOBJ(int topicId, int followid, String content, int anonymous) {
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("topicid", String.valueOf(topicId));
        map.put("followid", String.valueOf(followid));
        map.put("anonymous", String.valueOf(anonymous));
        map.put("content", content);
        map.put("userauth", UserInfoManager.getUser().userauth);

        map.put("app", "mobile");
        map.put("controller", "comment");
        map.put("action", "comment");

        // The routing triple appears both in the query string passed as the path and in the posted
        // map.
        appModel.generalPostReq("?app=mobile&controller=comment&action=comment", map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                // The response is passed through without checking state, so the view must inspect
                // it itself.
                view.setReqComment(result);
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                view.setReqComment(null);
            }
        });
    }

    /**
     * 分享数量
     */
    public void shareAddCount(String url) {
        // The url argument is sent under the contentid key, alongside the device id and a fixed
        // deviceidtype.
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("contentid", url);
        map.put("deviceid", SDKConfig.getDeviceID());
        map.put("deviceidtype", "0");

        map.put("app", "mobile");
        map.put("controller", "forward");
        map.put("action", "forward");
        // The success result is ignored; only a failure produces output, a printed stack trace.
        appModel.generalReq(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 获取视频详情
     */
    public void requestVideoNewsDetail(int contentId) {
        // Same request shape as requestArtieContent but routed to the video controller, with a
        // progress indicator around it.
        int contentSize = SharedPreferencesHelper.getInstance().getInt("textSizePositon", 1);
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("contentid", String.valueOf(contentId));
        map.put("contentsize", String.valueOf(contentSize));
        map.put("app", "mobile");
        map.put("controller", "video");
        map.put("action", "content");
        // showProgress comes before subscribing; hideProgress is called from both OnFail and
        // OnCompleted so either ending of the request clears it.
        view.showProgress();

        appModel.generalReq(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    ArticleEntity entity = null;
                    String temp = GsonUtils.getInstance().toJson(result);
                    JSONObject jsonObject = new JSONObject(temp);
                    if (jsonObject.getBoolean("state")) {
                        entity = new ArticleEntity();
                        // setVideo fills the entity instead of setArticle, but the result goes to
                        // the same setArticleContent callback.
                        entity.setVideo(jsonObject.getJSONObject("data"));
                    }
                    view.setArticleContent(entity);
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
     * 请求评论列表
     *
     * @param topicId  话题ID
     * @param page     页数
     * @param uptoDate 最新评论时间
     */
    public void requestCommentsList(int topicId, int page, String uptoDate) {
        // Requests one page of ten comments for topicId; uptoDate is sent under the time key.
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("topicid", String.valueOf(topicId));
        map.put("page", String.valueOf(page));
        map.put("page_size", String.valueOf(10));
        map.put("time", uptoDate);

        map.put("app", "mobile");
        map.put("controller", "comment");
        map.put("action", "index");
        view.showProgress();

        appModel.generalReq(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    List<CommentEntity> commentEntityList = new ArrayList<CommentEntity>();
                    String temp = GsonUtils.getInstance().toJson(result);
                    // Unlike the detail requests, the JSON text passes through
                    // GsonUtils.decodeUnicode before parsing.
                    temp = GsonUtils.decodeUnicode(temp);
                    JSONObject jsonObject = new JSONObject(temp);
                    if (jsonObject.getBoolean("state")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        int size = array.length();
                        // Each element of "data" becomes one CommentEntity in server order; an
                        // empty array yields an empty list.
                        for (int i = 0; i < size; i++) {
                            CommentEntity entity = new CommentEntity(array.getJSONObject(i));
                            commentEntityList.add(entity);
                        }
                        boolean more = jsonObject.getBoolean("more");
                        // Only reached when state is true; on a false state or a parse error the
                        // view gets no list, and the progress indicator is cleared by OnCompleted
                        // or OnFail.
                        view.setCommentsList(commentEntityList, more);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnCompleted() {
                view.hideProgress();
            }

            @Override
            public void OnFail(ApiException e) {
                view.hideProgress();
            }

        });
    }


    /**
     * 获取文章详情
     */
    public void requestArticleLinksContent(int contentId) {
        // Same as requestArtieContent except for the eventlive controller; the data is still
        // parsed with setArticle.
        int contentSize = SharedPreferencesHelper.getInstance().getInt("textSizePositon", 1);
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("contentid", String.valueOf(contentId));
        map.put("contentsize", String.valueOf(contentSize));

        map.put("app", "mobile");
        map.put("controller", "eventlive");
        map.put("action", "content");

        appModel.generalReq(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    ArticleEntity entity = null;
                    String temp = GsonUtils.getInstance().toJson(result);
                    JSONObject jsonObject = new JSONObject(temp);
                    if (jsonObject.getBoolean("state")) {
                        entity = new ArticleEntity();
                        entity.setArticle(jsonObject.getJSONObject("data"));
                    }
                    view.setArticleContent(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
     * 获取分享图
     */
    public void getContentShareImgUrl(String contentid) {
        // Only contentid is added, with no routing triple, since this call goes to a full URL
        // rather than the shared endpoint.
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("contentid", contentid);
        // Sent through customUrlGet, and parsing starts from result.data rather than the whole
        // response.
        appModel.customUrlGet("https://jifen.example/shareimg/getshareimage.php", map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    String url = null;
                    String temp = GsonUtils.getInstance().toJson(result.data);
                    JSONObject jsonObject = new JSONObject(temp);
                    // The nested "data" string is the image URL; when the key is absent the view
                    // is not called.
                    if (jsonObject.has("data")) {
                        url = jsonObject.getString("data");
                        view.setContentShareImgUrl(url);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {

            }
        });

    }

}
