/*
 * Runs the screen for posting or editing a text moment. It uploads picture files, submits a new or
 * edited moment, and loads one existing moment. Each of these is one POST through AppModel, and
 * the result comes back through the View callbacks. Every subscription ends at the activity's
 * DESTROY event. Apart from the upload, each request sends the universal parameters from
 * GlobalConfig plus the fields it adds. The presenter keeps no state between calls beyond the view
 * and model given at construction.
 */
package com.drabetro.zswz.presenter.soking;

import android.text.TextUtils;

import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.MyMomentEntity;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReleaseTextPresenter implements IBasePresenter {
    /**
     * The screen that gets every callback. It is set once in the constructor and read from each
     * response handler.
     */
    View view;
    AppModel appModel;

    public ReleaseTextPresenter(View view) {
        this.view = view;
        // Each presenter builds its own AppModel instance.
        this.appModel = new AppModel();
    }

    /**
     * Uploads one local file and hands back the caller's position and type unchanged, so the view
     * knows which slot the picture fills; for example uploadPic(2, 1, path) ends in
     * uploadPicSuccess(2, 1, entity). A null or empty path returns at once, with no progress shown
     * and no callback.
     */
    public void uploadPic(final int position, final int type, String file) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        view.showProgress();
        appModel.uploadPic("?app=mobile&controller=upload&action=upload", file)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // The whole ResponseBean, not only its data, is turned back into JSON
                            // so ApiBackPicEntity can read the complete response. If this throws,
                            // the handler only hides progress and makes no success callback.
                            JSONObject response = new JSONObject(GsonUtils.getInstance().toJson(t));
                            ApiBackPicEntity apiBackPicEntity = new ApiBackPicEntity(response);
                            view.uploadPicSuccess(position, type, apiBackPicEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.hideProgress();
                        }


                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        view.hideProgress();
                        view.toast(String.valueOf(e.getMsg()));
                    }
                });
    }

    /**
     * Submits a moment built from the caller's params. userid is put after setUniversalParameter
     * has run, so it replaces any userid already in the returned map.
     */
    public void addMoment(Map<String, String> params) {
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(params);
        // getUser() is dereferenced directly, so a user must be present before this is called.
        uniparams.put("userid", UserInfoManager.getUser().userid);
        //&controller=newcontent&action=addMoment
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=addMoment", uniparams)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // The server message is shown on every answer; only a true state flag
                            // leads to addMomentSuccess.
                            view.toast(String.valueOf(t.message));
                            if (t.state) {
                                view.addMomentSuccess();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        // Progress is cleared here for a request that completes, and in OnFail for
                        // one that errors.
                        view.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.toast(String.valueOf(e.getMsg()));
                        view.hideProgress();
                    }
                });
    }

    //&controller=newcontent&action=getMomentDetail
    public void getMomentDetail(String id) {
        view.showProgress();
        // Starts from a fresh empty map, so the request holds only the universal fields plus id
        // and userid.
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(new HashMap<>());
        uniparams.put("id", id);
        uniparams.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getMomentDetail", uniparams)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // t.data is turned back into JSON and parsed as MyMomentEntity, so the
                            // view gets the typed entity whatever shape data was read into.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            MyMomentEntity entity = GsonUtils.getInstance().fromJson(json, MyMomentEntity.class);
                            view.setMomentDetail(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure reports null, as a failed request does in OnFail, so
                            // setMomentDetail has to accept null.
                            view.setMomentDetail(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.setMomentDetail(null);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Sends an edit with the same flow as addMoment; only the action differs. A true state reuses
     * addMomentSuccess, so the view handles a successful edit the same way as a new post.
     */
    public void userEditSoKing(Map<String, String> params) {
        Map<String, String> uniparams = GlobalConfig.setUniversalParameter(params);
        uniparams.put("userid", UserInfoManager.getUser().userid);
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=userEditSoKing", uniparams)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            view.toast(String.valueOf(t.message));
                            if (t.state) {
                                view.addMomentSuccess();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.toast(String.valueOf(e.getMsg()));
                        view.hideProgress();
                    }
                });
    }

    /**
     * Callbacks the screen implements. Progress, toast and bindUntilEvent come from IBaseView.
     */
    public interface View extends IBaseView {
        /**
         * Receives position and type exactly as they were passed to uploadPic.
         */
        void uploadPicSuccess(int position, int type, ApiBackPicEntity e);

        void addMomentSuccess();

        void setMomentDetail(MyMomentEntity myMomentEntity);
    }
}
