/*
 * Loads one activity news item by content id through AppModel.generalReq and passes the parsed
 * ActionContentEntity to the view. No progress is shown, and failures are not reported to the
 * view. The result arrives only through setActionContent.
 */
package com.drabetro.zswz.presenter.news;

import com.drabetro.zswz.entity.ActionContentEntity;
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

/**
 * 活动资讯详情
 */

public class ActionDetailPresenter implements IBasePresenter {
    //view层
    View view;
    AppModel appModel;

    public ActionDetailPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * The id is sent as the contentid string; for example, 42 becomes "42".
     */
    public void requestActionNewsDetail(int id) {
        Map<String, String> paramMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramMap.put("contentid", String.valueOf(id));
        paramMap.put("app", "mobile");
        paramMap.put("controller", "activity");
        paramMap.put("action", "content");
        appModel.generalReq(paramMap).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // Converts the bean through Gson into org.json so that state and data can be
                    // read by key. getBoolean throws if state is missing, and getJSONObject throws
                    // if data is not an object; either case only prints the stack trace.
                    String jsonStr = GsonUtils.getInstance().toJson(responseBean);
                    JSONObject json = new JSONObject(jsonStr);
                    boolean state = json.getBoolean("state");
                    ActionContentEntity actionContentEntity = null;
                    if (state) {
                        JSONObject data = json.getJSONObject("data");
                        actionContentEntity = new ActionContentEntity(data);
                    }
                    // A false state still calls the view, passing null, so the view must handle a
                    // null entity.
                    view.setActionContent(actionContentEntity);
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


    public interface View extends IBaseView {
        void setActionContent(ActionContentEntity entity);
    }


}
