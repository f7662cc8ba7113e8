/*
 * Loads three sets of event data for a fragment: a paged event list, a preview text, and a sign-up
 * list from a separate external URL. Each method builds its map on top of
 * GlobalConfig.setUniversalParameter, sends it through AppModel until the fragment's DESTROY
 * event, and turns the response into the matching View callback. Success delivers a list or a
 * string. Request failures and parse failures both deliver null, and only the sign-up list also
 * toasts the error message.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.MApplication;
import com.drabetro.zswz.entity.BaoMingListEntity;
import com.drabetro.zswz.entity.HuoDongEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HuoDongFragmentPresenter implements IBasePresenter {

    HuoDongFragmentPresenter.View view;
    AppModel appModel;

    public HuoDongFragmentPresenter(HuoDongFragmentPresenter.View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public void getHuoDong(int page) {
        Map<String, String> maps = new HashMap<>();
        maps = GlobalConfig.setUniversalParameter(maps);
        maps.put("type", "mobile");
        // page is sent as given and the page size is fixed at 10.
        maps.put("page", String.valueOf(page));
        maps.put("pagesize", "10");
        // thumbsize is the screen width in pixels, so a 1080-pixel-wide screen sends
        // thumbsize=1080.
        maps.put("thumbsize", String.valueOf(ScreenUtil.getScreenWidthPix(MApplication.getAppContext())));
        maps.put("app", "mobile");
        maps.put("controller", "special");
        maps.put("action", "activityindex");
        appModel.generalPostReq("?app=mobile&controller=special&action=activityindex", maps).compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // The whole ResponseBean is serialized and its data key read back with
                            // org.json, so each entry can be handed to HuoDongEntity's JSONObject
                            // constructor.
                            String stringData = GsonUtils.getInstance().toJson(responseBean);
                            JSONArray listArr = new JSONObject(stringData).optJSONArray("data");
                            List<HuoDongEntity> huoDongEntities = new ArrayList<>();
                            // If data is missing or not an array, optJSONArray returns null and
                            // length() throws, so the catch reports null just as a request failure
                            // does; an empty array instead yields an empty list, which the view
                            // can tell apart from null.
                            for (int i = 0; i < listArr.length(); i++) {
                                JSONObject json = listArr.optJSONObject(i);
                                HuoDongEntity entity = new HuoDongEntity(json);
                                huoDongEntities.add(entity);
                            }
                            view.setHuoDong(huoDongEntities);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            view.setHuoDong(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        view.setHuoDong(null);
                    }
                });
    }

    public void getHuoDongYuGao() {
        Map<String, String> maps = new HashMap<>();
        maps = GlobalConfig.setUniversalParameter(maps);
        maps.put("type", "mobile");
        maps.put("app", "mobile");
        maps.put("controller", "article");
        maps.put("action", "activitycontent");
        appModel.generalPostReq("?app=mobile&controller=article&action=activitycontent", maps).compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String stringData = GsonUtils.getInstance().toJson(responseBean);
                            // When data is not an object, optJSONObject returns null and the
                            // chained optString throws, so the view gets null; when content is
                            // missing, optString returns an empty string.
                            String title = new JSONObject(stringData).optJSONObject("data").optString("content");
                            view.setHuoDongYuGao(title);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            view.setHuoDongYuGao(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        view.setHuoDongYuGao(null);
                    }
                });
    }

    public void getBaoMingList() {
        Map<String, String> maps = new HashMap<>();
        maps = GlobalConfig.setUniversalParameter(maps);
        maps.put("type", "mobile");
        // The universal parameters and the type key are put in first and setWxtpUrlMD5 runs last,
        // so it receives the full map, and the map it returns is the one sent.
        maps = GlobalConfig.setWxtpUrlMD5(maps);
        appModel.customUrlList("http://signup.example/index.php?g=Wap&m=Activity&a=appindexlist&token=YOUR_ACTIVITY_TOKEN", maps).compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String stringData = GsonUtils.getInstance().toJson(responseBean);
                            // Parsed the same way as getHuoDong: data must be an array, and each
                            // entry goes to BaoMingListEntity's JSONObject constructor.
                            JSONArray listArr = new JSONObject(stringData).optJSONArray("data");
                            List<BaoMingListEntity> baoMingListEntities = new ArrayList<>();
                            for (int i = 0; i < listArr.length(); i++) {
                                JSONObject json = listArr.optJSONObject(i);
                                BaoMingListEntity entity = new BaoMingListEntity(json);
                                baoMingListEntities.add(entity);
                            }
                            view.setBaoMingList(baoMingListEntities);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            view.setBaoMingList(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // This is the only failure path in the class that also toasts the error
                        // message before reporting null.
                        view.toast(ex.getMsg());
                        view.setBaoMingList(null);
                    }
                });
    }

    /**
     * Every setter can receive null, which this presenter uses to signal a failed request or
     * unparseable data.
     */
    public interface View extends IBaseFragmentView {
        void setHuoDong(List<HuoDongEntity> huoDongEntities);
        void setHuoDongYuGao(String yugao);
        void setBaoMingList(List<BaoMingListEntity> baoMingListEntities);
    }
}
