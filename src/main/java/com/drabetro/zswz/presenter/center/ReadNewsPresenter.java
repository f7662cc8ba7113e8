/*
 * Serves two reading screens of an activity: the user's browsing history and the full content of
 * one article. getUserFootprint posts the page, page size, user id and device id to the history
 * getlist action. It turns each history record into a NewItemEntity for setUserFootprint.
 * requestArticleContent sends the content id and the stored text size to the article content
 * action and builds an ArticleEntity for setArticleContent. Both subscriptions end on the
 * activity's DESTROY event, and both re-serialize the reply through Gson before reading it with
 * org.json.
 */
package com.drabetro.zswz.presenter.center;

import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.model.SDKConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadNewsPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public ReadNewsPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * page and pageSize are sent as decimal strings; deviceidtype is always "0" in this request.
     */
    public void getUserFootprint(int page, int pageSize) {
        LoginEntity user = UserInfoManager.getUser();
        String deviceID = SDKConfig.getDeviceID();
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        map.put("userid", user.userid);
        map.put("deviceid", deviceID);
        map.put("deviceidtype", "0");
        map.put("app", "mobile");
        map.put("controller", "history");
        map.put("action", "getlist");
        appModel.generalPostReq("?app=mobile&controller=history&action=getlist", map)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // The whole response is re-serialized so state and data can be read
                            // with org.json's opt methods, which return defaults instead of
                            // throwing for missing keys.
                            JSONObject json = new JSONObject(GsonUtils.getInstance().toJson(t));
                            List<NewItemEntity> list = new ArrayList<>();
                            // When state is false or missing, the loop is skipped and the view
                            // receives an empty list. When state is true but data is absent,
                            // optJSONArray gives null and length() throws, so the catch below
                            // delivers an empty list as well.
                            if (json.optBoolean("state")) {
                                JSONArray array = json.optJSONArray("data");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject o = array.getJSONObject(i);

                                    // Only contentid, type (stored as modelid), title and icon
                                    // (stored as thumb) come from the record. Every other field
                                    // gets a fixed list-style default, such as title size 17 and
                                    // description size 14.
                                    NewsContentEntity contentEntity = new NewsContentEntity();
                                    contentEntity.contentid = o.optInt("contentid");
                                    contentEntity.id = 0;
                                    contentEntity.modelid = o.optInt("type");
                                    contentEntity.title = o.optString("title");
                                    contentEntity.thumb = o.optString("icon");
                                    contentEntity.description = "";
                                    contentEntity.comments = 0;
                                    contentEntity.cataId = "0";
                                    contentEntity.lastRefreshTime = "";
                                    contentEntity.localImagePath = "";
                                    contentEntity.thumbpic = "";
                                    contentEntity.style = "list";
                                    contentEntity.titleNumber = 2;
                                    contentEntity.titleSize = 17;
                                    contentEntity.descriptionNumber = 2;
                                    contentEntity.descriptionOpen = 0;
                                    contentEntity.descriptionSize = 14;

                                    NewItemEntity newItem = new NewItemEntity(contentEntity);
                                    list.add(newItem);
                                }
                            }
                            view.setUserFootprint(list);
                        } catch (Exception e) {
                            view.setUserFootprint(new ArrayList<NewItemEntity>());
                        }
                    }

                    // Request failures produce no view callback, unlike parse failures, which
                    // deliver an empty list.
                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void requestArticleContent(int contentid) {
        // The text size position stored under "textSizePositon" is sent as contentsize and
        // defaults to 1 when nothing is stored.
        int contentsize = SharedPreferencesHelper.getInstance().getInt("textSizePositon", 1);
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);
        map.put("contentid", String.valueOf(contentid));
        map.put("contentsize", String.valueOf(contentsize));
        map.put("app", "mobile");
        map.put("controller", "article");
        map.put("action", "content");

        // This call uses generalReq with only the parameter map, unlike the path-plus-map posts
        // used elsewhere.
        appModel.generalReq(map)
                .compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t);
                            JSONObject object = new JSONObject(json);
                            // entity stays null when state is false, so the view is called with
                            // null. A missing state or data key makes getBoolean or getJSONObject
                            // throw, and that exception is only logged.
                            ArticleEntity entity = null;
                            if (object.getBoolean("state")) {
                                entity = new ArticleEntity();
                                entity.setArticle(object.getJSONObject("data"));
                            }
                            view.setArticleContent(entity);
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
        void setUserFootprint(List<NewItemEntity> list);

        void setArticleContent(ArticleEntity article);
    }
}
