/*
 * Loads shake-game data from fixed external URLs and reports it to an activity view.
 * getYaoYiYaoInfo shows progress, parses data into a GiveShakeEntity and calls setGiveShakeEntity,
 * or calls setGiveShakeFail with a message. getAjaxApp requests a second URL and answers through
 * setAjaxAp with a JSON object and a message that is empty on success. Both requests pass an empty
 * map through GlobalConfig.setWxtpUrlMD5 before sending and stop at the activity's DESTROY event.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.entity.GiveShakeEntity;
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

import org.json.JSONException;
import org.json.JSONObject;

public class GiveShakePresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public GiveShakePresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public void getYaoYiYaoInfo() {
        // The progress shows until the answer: OnCompleted or OnFail hides it.
        view.showProgress();
        Map<String, String> maps = new HashMap<>();
        // The map starts empty, so every parameter sent comes from what setWxtpUrlMD5 returns.
        maps = GlobalConfig.setWxtpUrlMD5(maps);
        appModel.customUrlList("http://lottery.example/index.php?g=Wap&m=Lotteryapp&a=indexapp", maps).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            GiveShakeEntity entity;
                            // GiveShakeEntity is built from an org.json JSONObject, so data is
                            // serialized with Gson and reparsed; if data serializes to an array or
                            // null, JSONObject throws and the view gets the fixed failure message
                            // instead of an entity.
                            JSONObject json = new JSONObject(GsonUtils.getInstance().toJson(responseBean.data));
                            entity = new GiveShakeEntity(json);
                            view.setGiveShakeEntity(entity);
                        } catch (JSONException ex) {
                            view.setGiveShakeFail("无法解析数据");
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        view.hideProgress();
                        view.setGiveShakeFail(ex.getMsg());
                    }
                });
    }


    public void getAjaxApp() {
        Map<String, String> maps = new HashMap<>();
        maps = GlobalConfig.setWxtpUrlMD5(maps);
        appModel.customUrlList("http://lottery.example/index.php?g=Wap&token=YOUR_LOTTERY_TOKEN&m=Lotteryapp&a=getajaxApp", maps).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // json is declared outside the try so the catch can still pass it on; when
                        // the JSONObject constructor throws, it is still null, so the view
                        // receives setAjaxAp(null, message).
                        JSONObject json = null;
                        try {
                            json = new JSONObject(GsonUtils.getInstance().toJson(responseBean.data));
                            view.setAjaxAp(json, "");
                        } catch (JSONException ex) {
                            // A parse failure is reported twice: through setGiveShakeFail, which
                            // getYaoYiYaoInfo also uses, and through setAjaxAp with the same fixed
                            // message.
                            view.setGiveShakeFail("无法解析数据");
                            view.setAjaxAp(json, "无法解析数据");
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // A request failure reaches only setAjaxAp, with no JSON and the request's
                        // error message; unlike a parse failure, it does not call
                        // setGiveShakeFail.
                        view.setAjaxAp(null, ex.getMsg());
                    }
                });
    }

    /**
     * setAjaxAp gets an empty message only on success, and a null JSON object whenever the request
     * fails or the data cannot be parsed.
     */
    public interface View extends IBaseView {
        void setGiveShakeEntity(GiveShakeEntity entity);
        void setAjaxAp(JSONObject json,String message);
        void setGiveShakeFail(String message);
    }
}
