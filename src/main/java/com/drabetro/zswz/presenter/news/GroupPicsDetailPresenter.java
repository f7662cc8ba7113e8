/*
 * Requests one picture content item and hands the parsed GroupPicEntity to the View. The map
 * starts from GlobalConfig.setUniversalParameter and adds contentid plus the picture/content
 * routing. It goes out through AppModel bound to the activity's DESTROY event. The ResponseBean is
 * re-serialized by Gson so org.json can read its state and data fields.
 */
package com.drabetro.zswz.presenter.news;

import com.drabetro.zswz.entity.GroupPicEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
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

public class GroupPicsDetailPresenter implements IBasePresenter{

    public interface View extends IBaseView {
        void setGroupPicEntity(GroupPicEntity groupPicEntity);

    }

    View view;
    AppModel appModel;

    /**
     * 构造
     */
    public GroupPicsDetailPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * 获取组图详情
     */
    public void requestGroupPicsContent(int contentId) {
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("contentid", String.valueOf(contentId));
        map.put("app", "mobile");
        map.put("controller", "picture");
        map.put("action", "content");


        appModel.generalReq(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    GroupPicEntity entity = null;
                    String temp = GsonUtils.getInstance().toJson(result);
                    JSONObject jsonObject = new JSONObject(temp);
                    // A true state builds the entity from "data"; a false state sends null to the
                    // view; a parse exception prints the trace and makes no callback.
                    if (jsonObject.getBoolean("state")) {
                        entity = new GroupPicEntity(jsonObject.getJSONObject("data"));
                    }
                    view.setGroupPicEntity(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnCompleted() {

            }

            // No callback here, so a transport failure leaves the view untouched.
            @Override
            public void OnFail(ApiException e) {

            }
        });
    }
}
