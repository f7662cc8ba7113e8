/*
 * Sends invite-code requests for the current user to the invite controller and hands the parsed
 * results to a fragment view. Both methods build a parameter map from the universal parameters
 * plus the user id and the app, controller and action names, show progress, and post it. Each
 * subscription is tied to the fragment's DESTROY event so its callbacks stop once the fragment is
 * destroyed. Replies are round-tripped through Gson into BindCodeEntity, given a display message,
 * and passed to the matching View callback. Progress is hidden in the failure and completion
 * callbacks.
 */
package com.drabetro.zswz.presenter.center;

import com.drabetro.zswz.entity.BindCodeEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.bean.ResponseBeanState;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

// 填写邀请码
public class FragmentInputCodePresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public FragmentInputCodePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Binds inviteCode to the current user; the state string in the reply is turned into a message
     * before the view sees it.
     */
    public void bindCode(String inviteCode) {
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("userid", UserInfoManager.getUser().userid);
        map.put("code", inviteCode);
        map.put("app", "mobile");
        map.put("controller", "invite");
        map.put("action", "bindcode");

        view.showProgress();
        appModel.generalPostStateReq("?app=mobile&controller=invite&action=bindcode", map)
                .compose(view.<ResponseBeanState>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanState>() {
                    @Override
                    public void OnSuccess(ResponseBeanState t) {
                        try {
                            // The response object is serialized back to JSON so its fields land in
                            // BindCodeEntity, whose state, message and data fields are read below.
                            String json = GsonUtils.getInstance().toJson(t);
                            BindCodeEntity entity = GsonUtils.getInstance().fromJson(json, BindCodeEntity.class);
                            // States "0" to "4" each get a fixed message, e.g. state "2" becomes
                            // "没有该邀请码". Any other state keeps the message parsed from the reply. A
                            // null state throws here and is caught below, and then the view gets
                            // no callback.
                            if (entity.state.equals("0")) {
                                entity.message = "失败";
                            } else if (entity.state.equals("1")) {
                                entity.message = "成功";
                            } else if (entity.state.equals("2")) {
                                entity.message = "没有该邀请码";
                            } else if (entity.state.equals("3")) {
                                entity.message = "不能输入自己的邀请码";
                            } else if (entity.state.equals("4")) {
                                entity.message = "未绑定手机";
                            }
                            view.setBindCode(entity);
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
     * Queries the writecode action with only the user id and no code.
     */
    public void checkUserCode() {
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("userid", UserInfoManager.getUser().userid);
        map.put("app", "mobile");
        map.put("controller", "invite");
        map.put("action", "writecode");

        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=invite&action=writecode", map)
                .compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t);
                            BindCodeEntity entity = GsonUtils.getInstance().fromJson(json, BindCodeEntity.class);
                            // When state is the string "true", the message names the inviter: a
                            // data username of "abc" yields "已接受：abc的邀请". Any other state leaves
                            // the message as parsed. A true state with null data throws on the
                            // dereference, so the view is not called.
                            if (entity.state.equals("true")) {
                                entity.message = "已接受：" + entity.data.username + "的邀请";
                            }
                            view.setCheckUserCode(entity);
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
     * Callbacks for the fragment; each receives the entity after its message has been set for any
     * recognized state.
     */
    public interface View extends IBaseFragmentView {
        void setBindCode(BindCodeEntity entity);

        void setCheckUserCode(BindCodeEntity entity);
    }
}
