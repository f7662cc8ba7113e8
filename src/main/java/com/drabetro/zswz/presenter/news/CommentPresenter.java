/*
 * Sends comment requests for a comment screen: listing a topic's comments, posting a comment,
 * supporting a comment and listing comments from a separate comment API reached by full URL. Each
 * method fills a map starting from GlobalConfig.setUniversalParameter and sends it through the
 * presenter's AppModel, bound to the activity's DESTROY event. Results come back through View.
 * Failures go to setRequestFail, to a toast or nowhere, depending on the request.
 */
package com.drabetro.zswz.presenter.news;

import com.drabetro.zswz.entity.CommentEntity;
import com.drabetro.zswz.entity.CommentReportEntity;
import com.drabetro.zswz.entity.CyCommentListEntity;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentPresenter implements IBasePresenter {

    /**
     * setRequestFail receives a server message, an ApiException message or null.
     */
    public interface View extends IBaseView {
        void setCommentsList(List<CommentEntity> commentEntitys, boolean more);

        void setRequestToComment(ResponseBean result);

        void setRequestFail(String msg);

        /**
         * position is echoed unchanged from requestSupportComment; msg is the response's message
         * field.
         */
        void setSupportComment(int position, String msg, CommentReportEntity report);

        void setCyCommentList(CyCommentListEntity cyCommentListEntity);

    }

    View view;
    AppModel appModel;

    /**
     * 构造
     */
    public CommentPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * 请求评论列表
     */
    public void requestCommentsList(int topicId, int page, String uptoDate) {
        // Pages are fixed at ten comments; page and uptoDate are sent as page and time.
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("topicid", String.valueOf(topicId));
        map.put("page", String.valueOf(page));
        map.put("page_size", "10");
        map.put("time", uptoDate);

        map.put("app", "mobile");
        map.put("controller", "comment");
        map.put("action", "index");

        appModel.generalReq(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    List<CommentEntity> commentEntityList = new ArrayList<CommentEntity>();
                    String temp = GsonUtils.getInstance().toJson(result);
                    // The JSON text passes through GsonUtils.decodeUnicode before parsing.
                    temp = GsonUtils.decodeUnicode(temp);
                    JSONObject jsonObject = new JSONObject(temp);
                    if (jsonObject.getBoolean("state")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        int size = array.length();
                        for (int i = 0; i < size; i++) {
                            CommentEntity entity = new CommentEntity(array.getJSONObject(i));
                            commentEntityList.add(entity);
                        }
                        boolean more = jsonObject.getBoolean("more");
                        // On a false state no callback is made.
                        view.setCommentsList(commentEntityList, more);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure delivers an empty list with more false instead of leaving
                    // the screen without a result.
                    view.setCommentsList(new ArrayList<CommentEntity>(), false);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                // A transport failure shows e.getMsg() as a toast instead of calling
                // setCommentsList.
                view.toast(e.getMsg());
            }
        });
    }


    /**
     * 请求评论
     */
    public void requestToComment(int topicId, int followid, String content, int anonymous) {
        // Builds the same post as ArticleDetailPresenter.requestToCommentOBJ, but a failure
        // reports e.getMsg() through setRequestFail rather than a null result.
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

        appModel.generalPostReq("?app=mobile&controller=comment&action=comment", map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                view.setRequestToComment(result);
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                view.setRequestFail(e.getMsg());
            }
        });
    }


    /**
     * 发送评论点赞请求
     */
    public void requestSupportComment(final int position, int commentId) {
        // Supports commentId for the current user; position is captured only to be echoed back.
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("commentid", String.valueOf(commentId));
        map.put("userauth", UserInfoManager.getUser().userauth);

        map.put("app", "mobile");
        map.put("controller", "comment");
        map.put("action", "support");

        appModel.generalPostReq("?app=mobile&controller=comment&action=support", map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    JSONObject jsonObject = new JSONObject(GsonUtils.getInstance().toJson(result));
                    // Three outcomes: state true builds a CommentReportEntity from "data", marks
                    // it with the state and sends it with result.message; state false sends the
                    // response's "message" text to setRequestFail; any parse exception calls
                    // setRequestFail(null).
                    if (jsonObject.getBoolean("state")) {
                        CommentReportEntity commentReportEntity = new CommentReportEntity(jsonObject.getJSONObject("data"));
                        commentReportEntity.setState(jsonObject.getBoolean("state"));
                        view.setSupportComment(position, result.message, commentReportEntity);
                    } else {
                        view.setRequestFail(jsonObject.getString("message"));
                    }

                } catch (Exception e) {
                    view.setRequestFail(null);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                view.setRequestFail(e.getMsg());
            }
        });
    }

    /**
     * 请求畅言评论列表
     *
     * @param sourceId  新闻ID
     */
    public void requestCYCommentsList(String clientId, long sourceId, int page, int pageSize) {
        // sourceId is sent as topic_id and page as page_no, using this API's own key names rather
        // than the comment controller's.
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("client_id",clientId);
        map.put("topic_id",String.valueOf(sourceId));
        map.put("page_size",String.valueOf(pageSize));
        map.put("page_no",String.valueOf(page));
        appModel.customUrlList("http://changyan.sohu.com/api/2/topic/comments", map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try{
                    // This API's body is read from result.data and handed whole to
                    // CyCommentListEntity; parse errors and transport failures produce no
                    // callback.
                    JSONObject object = new JSONObject(GsonUtils.getInstance().toJson(result.data));
                    CyCommentListEntity entity = new CyCommentListEntity(object);
                    view.setCyCommentList(entity);
                }catch (Exception e){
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
