/*
 * Issues three requests for a search screen: the hot keyword list, one article's content and a
 * page of search results. Each parsed result goes to the matching View callback. Every request
 * starts from the map returned by GlobalConfig.setUniversalParameter, adds its own fields plus the
 * app/controller/action triple that picks the endpoint, and passes through AppModel.generalReq.
 * Each is bound to the view's DESTROY event, so its callbacks stop once the screen is destroyed.
 * Responses are turned back into JSON text with Gson and read through org.json rather than mapped
 * to typed beans.
 */
package com.drabetro.zswz.presenter.news;

import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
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

/**
 * @描述: 搜索页面, 热搜词展示
 */
public class SearchNewsPresenter implements IBasePresenter {
    /**
     * Receives every parsed result and also supplies the lifecycle binding and the toast and
     * progress calls used by the requests.
     */
    View view;
    AppModel appModel;

    public SearchNewsPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /*
     * 获取热搜词
     * */
    public void getSelectHot() {

        // Hot words come from the content controller's hotindex action, first page with ten
        // entries.
        Map<String, String> parames = GlobalConfig.setUniversalParameter(new HashMap<>());
        parames.put("page", "1");
        parames.put("size", "10");
        parames.put("app", "mobile");
        parames.put("controller", "content");
        parames.put("action", "hotindex");
        appModel.generalReq(parames).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    // Only bean.data is serialized, so the titles are read from a nested "data"
                    // array inside it, giving a response shape of data.data[].
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    List<String> list = new ArrayList<>();
                    // The null check in the loop condition turns a missing array into an empty
                    // list instead of an exception.
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        JSONObject js = jsonArray.optJSONObject(i);
                        // If an element is not an object, optJSONObject yields null and the
                        // resulting exception is caught below, so setHotData is not called at all.
                        list.add(js.optString("title"));
                    }
                    view.setHotData(list);
                } catch (Exception e) {
                    // Parse failures are only logged; the view gets no callback here, unlike
                    // OnFail.
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.toast(e.getMsg());
                // Null rather than an empty list tells the view the request itself failed.
                view.setHotData(null);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


    /*
     * 获取文章内容
     * */
    public void requestArticleContent(int contentId) {
        // The stored text size index, 1 when nothing is saved, is sent as contentsize.
        int textSize = SharedPreferencesHelper.getInstance().getInt("textSizePositon", 1);
        Map<String, String> parames = GlobalConfig.setUniversalParameter(new HashMap<>());
        parames.put("contentid", String.valueOf(contentId));
        parames.put("contentsize", String.valueOf(textSize));
        parames.put("app", "mobile");
        parames.put("controller", "article");
        parames.put("action", "content");
        appModel.generalReq(parames).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    // Here the whole bean is serialized so the top-level state flag can be
                    // checked, and data is the article object itself.
                    String json = GsonUtils.getInstance().toJson(bean);
                    JSONObject jsonObject = new JSONObject(json);
                    // Stays null when state is false, so a rejected request reaches the view as
                    // setArticleContent(null).
                    ArticleEntity articleEntity = null;
                    if (jsonObject.getBoolean("state")) {
                        articleEntity = new ArticleEntity();
                        articleEntity.setArticle(jsonObject.getJSONObject("data"));
                    }
                    view.setArticleContent(articleEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnCompleted() {

            }

            // Transport failures produce no callback, so the view is not told about them.
            @Override
            public void OnFail(ApiException e) {

            }
        });
    }

    /**
     * 获取搜索结果列表
     */
    public void requestSearchNewsList(int catid, int page, String keyword, String time) {
        // catid and page pick the category and the page. String.valueOf turns a null keyword or
        // time into the text "null" rather than leaving the parameter out.
        Map<String, String> map = GlobalConfig.setUniversalParameter(new HashMap<>());
        map.put("catid", String.valueOf(catid));
        map.put("page", String.valueOf(page));
        map.put("keyword", String.valueOf(keyword));
        map.put("time", String.valueOf(time));
        map.put("app", "mobile");
        map.put("controller", "content");
        map.put("action", "index");

        appModel.generalReq(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {

            @Override
            public void OnSuccess(ResponseBean bean) {
                // hideProgress is also called from OnFail and OnCompleted, so one request can
                // reach it more than once.
                view.hideProgress();
                try {
                    JSONObject object = new JSONObject(GsonUtils.getInstance().toJson(bean));
                    Boolean state = object.getBoolean("state");
                    // A bean holding only the requested catid is shared by every item built below,
                    // so each NewsContentEntity gets that category.
                    NewsTagEntity.NewsBean newsBean = new NewsTagEntity.NewsBean();
                    newsBean.catid = String.valueOf(catid);
                    List<NewItemEntity> list = new ArrayList<>();
                    if (state) {
                        // data is read as text and parsed again as an array. If it is missing or
                        // not an array, the exception skips setSearchNewsList entirely.
                        JSONArray jsonArray = new JSONArray(object.getString("data"));
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            NewsContentEntity newsContentEntity = new NewsContentEntity(jsonArray.getJSONObject(i), newsBean);
                            list.add(new NewItemEntity(newsContentEntity));
                        }
                    }
                    // When state is false the list is empty but not null. For example, two objects
                    // in data give a list of two NewItemEntity.
                    view.setSearchNewsList(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.toast(e.getMsg());
                view.hideProgress();
            }

            @Override
            public void OnCompleted() {
                view.hideProgress();
            }
        });
    }

    /**
     * Declares what the three requests return. IBaseView supplies toast, hideProgress and
     * bindUntilEvent, which the requests above use.
     */
    public interface View extends IBaseView {
        /*
         * 设置热搜数据
         * */
        void setHotData(List<String> list);

        /*
         * 返回文章内容
         * */
        void setArticleContent(ArticleEntity articleEntity);

        /**
         * 返回搜索结果列表
         */
        void setSearchNewsList(List<NewItemEntity> list);
    }
}
