/*
 * Loads a user's comment list page by page and sends 顶 or 举报 for a single comment. The list goes
 * through AppModel.generalReq and ends in setCommentsMeList or setRequestFail. Both actions share
 * commentAction, which POSTs to the action's endpoint and uses a flag fixed at the call to pick
 * setSupportComment or setReportComment. Every request is bound to the activity's DESTROY event.
 */
package com.drabetro.zswz.presenter.center;

import com.drabetro.zswz.entity.CommentsMeEntity;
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

/**
 * 评论我的 / 我的回帖: the list of comments on the user's (COMMENT_ME) or by the user, and 顶 and
 * 举报 of one of them.
 */
public class CommentMePresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public CommentMePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * One page (10 a page) of comments. type "COMMENT_ME" asks for the comments on the user's
     * comments, "COMMENT_BY_ME" for the user's own. A failed request reports 0 to setRequestFail,
     * a false state or an unreadable list 1.
     */
    public void requestCommentsMeList(String type, String userid, int page, String time) {
        Map<String, String> map = GlobalConfig.setUniversalParameter(new HashMap<>());
        map.put("type", type);
        map.put("userid", userid);
        // page is sent as given and the presenter keeps no paging state, so the caller tracks the
        // page; time is passed through unchanged.
        map.put("page", String.valueOf(page));
        map.put("page_size", "10");
        map.put("time", time);
        map.put("app", "mobile");
        map.put("controller", "comment");
        map.put("action", "mycomment");
        appModel.generalReq(map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    if (result.state) {
                        // data is written back to JSON and parsed with a TypeToken, which keeps
                        // the element type CommentsMeEntity for the generic list.
                        List<CommentsMeEntity> list = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(result.data), new TypeToken<List<CommentsMeEntity>>() {
                        }.getType());
                        // result.more is handed over as hasMore, so the server, not the size of
                        // the list, tells the caller whether another page exists.
                        view.setCommentsMeList(list, result.more);
                    } else {
                        view.setRequestFail(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.setRequestFail(1);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.setRequestFail(0);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 顶 a comment; a failed request gives the view null.
     */
    public void requestSupportComment(int commentId) {
        commentAction(commentId, "support", true);
    }

    /**
     * 举报 a comment; a failed request gives the view null.
     */
    public void requestReportComment(int commentId) {
        commentAction(commentId, "report", false);
    }

    /**
     * support is final so the anonymous subscriber can read it. For example,
     * requestReportComment(5) posts commentid 5 to ...action=report, and the reply, or null on
     * failure, goes to setReportComment.
     */
    private void commentAction(int commentId, String action, final boolean support) {
        Map<String, String> map = GlobalConfig.setUniversalParameter(new HashMap<>());
        map.put("commentid", String.valueOf(commentId));
        // Precondition: a user is logged in, since its userauth is read from
        // UserInfoManager.getUser() without a check.
        map.put("userauth", UserInfoManager.getUser().userauth);
        map.put("app", "mobile");
        map.put("controller", "comment");
        map.put("action", action);
        appModel.generalPostReq("?app=mobile&controller=comment&action=" + action, map).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                // The reply is passed on whatever its state, so the view must check state itself.
                deliver(result);
            }

            @Override
            public void OnFail(ApiException e) {
                deliver(null);
            }

            @Override
            public void OnCompleted() {

            }

            // Shared by OnSuccess and OnFail so both route to the same callback.
            private void deliver(ResponseBean result) {
                if (support) {
                    view.setSupportComment(result);
                } else {
                    view.setReportComment(result);
                }
            }
        });
    }

    public interface View extends IBaseView {
        void setCommentsMeList(List<CommentsMeEntity> list, boolean hasMore);

        /**
         * 0: the request failed; 1: the reply held no list.
         */
        void setRequestFail(int type);

        void setRequestToComment(ResponseBean entity);

        void setSupportComment(ResponseBean entity);

        void setReportComment(ResponseBean entity);
    }
}
