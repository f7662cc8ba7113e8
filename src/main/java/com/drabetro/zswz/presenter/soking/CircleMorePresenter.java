/*
 * Loads circle categories and a paged, filterable circle list for an activity screen, and lets the
 * user join a circle. Each public method builds a string parameter map and posts it through
 * AppModel.generalPostReq to a newcontent action. It then ties the request to the activity's
 * lifetime and reports the outcome through the nested View callbacks. Response data is turned into
 * typed entities before it reaches the view. The view given to the constructor receives every
 * callback, toast and progress change.
 */
package com.drabetro.zswz.presenter.soking;

import com.drabetro.zswz.entity.CircleTypeEntity;
import com.drabetro.zswz.entity.HotCircleEntity;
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

public class CircleMorePresenter implements IBasePresenter {
    /**
     * Receives all results, toasts and progress changes. It also supplies bindUntilEvent, whose
     * lifecycle transformer stops pending requests from delivering once the activity reaches
     * DESTROY.
     */
    View view;
    AppModel appModel;

    public CircleMorePresenter(View view) {
        this.view = view;
        // Built once here and reused by all three requests of this presenter.
        appModel = new AppModel();
    }

    /**
     * Fetches every circle category in one request with no paging. It starts from an empty map
     * rather than the universal parameters. So it sends only app, controller and action keys that
     * repeat the query string, with no user id.
     */
    public void getTypeList() {
        Map<String, String> params = new HashMap<>();
        params.put("app","mobile");
        params.put("controller","newcontent");
        params.put("action","getTypeList");
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getTypeList",params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // data is serialized back to JSON and parsed with a TypeToken, so Gson
                            // can build List<CircleTypeEntity> despite generic type erasure,
                            // whatever shape data was first decoded into.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<CircleTypeEntity> circleTypeList = GsonUtils.getInstance().fromJson(json,new TypeToken<List<CircleTypeEntity>>(){}.getType());
                            view.setTypeList(circleTypeList);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.toast(apiException.getMsg());
                    }

                    // Nothing to hide, because this method never shows the progress indicator.
                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Fetches one page of circles filtered by type_id and name for the current user. page is sent
     * as decimal text, so 2 becomes "2". Progress is hidden on completion but is not shown by this
     * method.
     */
    public void getCircleList(int page,String type_id,String name) {
        Map<String, String> params = GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("userid", UserInfoManager.getUser().userid);
        params.put("page", String.valueOf(page));
        params.put("type_id", type_id);
        params.put("name", name);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getCircleList",params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<HotCircleEntity.ListBean> circleList =  GsonUtils.getInstance().fromJson(json, new TypeToken<List<HotCircleEntity.ListBean>>() {}.getType());
                            view.setCircleEntity(circleList);
                        }catch (Exception e){
                            e.printStackTrace();
                            view.setCircleEntity(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.toast(String.valueOf(apiException.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Joins the circle with the given id. position is never sent to the server; it is carried into
     * the success callback so the view knows which row changed. For example, position 3 leads to
     * setUserAddCircle(3).
     */
    public void userAddCircle(int position,String id) {
        Map<String, String> params =  GlobalConfig.setUniversalParameter(new HashMap<>());
        params.put("userid", UserInfoManager.getUser().userid);
        params.put("id", id);
        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userAddCircle",params)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        // The server message is toasted whether or not the join succeeded.
                        // String.valueOf shows a null message as the text "null" instead of
                        // throwing.
                        view.toast(String.valueOf(t.message));
                        try {
                            // Only a true state reports the join to the view; a false state leaves
                            // nothing but the toast.
                            if(t.state){
                                view.setUserAddCircle(position);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        view.toast(String.valueOf(apiException.getMsg()));
                        // Progress shown at the start of the method is cleared here as well as in
                        // OnCompleted, so the failure path also removes it.
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Callbacks the hosting activity implements. IBaseView supplies toast, progress control and
     * the lifecycle binding used by every request above.
     */
    public interface View extends IBaseView {
        void setTypeList(List<CircleTypeEntity> typeList);

        void setUserAddCircle(int position);//添加圈子功能

        void setCircleEntity(List<HotCircleEntity.ListBean> circleList);
    }
}
