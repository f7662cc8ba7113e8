/*
 * Loads paged comments for an item and posts new comments from a fragment-hosted view. Both
 * methods post the universal parameters plus their own fields to a newcontent action through
 * AppModel. Each binds to the fragment's DESTROY event and reports through View. A successful post
 * only signals setUserAddComment; the comment list is not reloaded here.
 */
package com.drabetro.zswz.presenter.soking;

import android.text.TextUtils;

import com.drabetro.zswz.entity.SokingCommentEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogCommentPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public DialogCommentPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * id is wrapped in String.valueOf, so a null id is sent as the text "null" rather than being
     * omitted. page goes out as decimal text, so 1 becomes "1".
     */
    public void getCommentList(int page,String id) {
        Map<String, String> params = GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("id", String.valueOf(id));
        params.put("page", String.valueOf(page));
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getCommentList",params)
                .compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // JSON round trip with a TypeToken yields List<SokingCommentEntity>
                            // despite generic erasure.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<SokingCommentEntity> commentList =
                                    GsonUtils.getInstance().fromJson(json, new TypeToken<List<SokingCommentEntity>>() {}.getType());
                            view.setSokingCommentEntityList(commentList);
                        }catch (Exception e){
                          e.printStackTrace();
                           // A parse failure yields an empty list, while a request failure only
                           // toasts and sets no list.
                           view.setSokingCommentEntityList(new ArrayList<SokingCommentEntity>());
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.toast(String.valueOf(apiException.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        // Progress is hidden on completion even though this method never shows it.
                        view.hideProgress();
                    }
                });
    }

    //添加評論
    public void userAddComment(String content, String id, String parent_id) {
        Map<String, String> params =  GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("id", String.valueOf(id));
        params.put("content", content);
        params.put("userid", UserInfoManager.getUser().userid);
        // parent_id is omitted when null or empty, so only a non-empty value reaches the server.
        if(!TextUtils.isEmpty(parent_id)){
            params.put("parent_id", parent_id);
        }
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userAddComment",params)
                .compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        // The server message is toasted for both outcomes; setUserAddComment
                        // follows only when state is true.
                        view.toast(String.valueOf(t.message));
                        try {
                            if(t.state){
                                view.setUserAddComment();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.toast(String.valueOf(apiException.getMsg()));
                        // Progress shown before the request is cleared on failure as well as on
                        // completion.
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }
    /**
     * Callbacks the hosting fragment implements. IBaseFragmentView supplies toast, progress and
     * the lifecycle binding.
     */
    public interface View extends IBaseFragmentView {
        //添加評論
        void setUserAddComment();
        //获取评论列表
        void setSokingCommentEntityList(List<SokingCommentEntity> commentList);
    }
}
