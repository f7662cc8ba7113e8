/*
 * Loads the content of a news-list fragment: a category list, its slide banners, a composed home
 * page and article details. Each is fetched through AppModel with GlobalConfig's shared
 * parameters, and each result goes to the View callbacks. getNewsData picks the endpoint from the
 * category id. For the home categories, page one chains getHomeData, then getHomeMoment, then
 * getHomeNewsData, so the home blocks reach the view before the news list is requested. All seven
 * requests are bound to the fragment's DESTROY event. The presenter also keeps the latest moment
 * entry, plus an ad list with a cursor that callers advance through setAdvPosition.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.BannerEntity;
import com.drabetro.zswz.entity.HomeDataEntity;
import com.drabetro.zswz.entity.HomeMomentEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.model.SDKConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsFirstFragmentPresenter implements IBasePresenter {
    AppModel appModel;

    /**
     * Each presenter builds its own AppModel. The view must be set before any request is made,
     * because every subscription composes view.bindUntilEvent.
     */
    public NewsFirstFragmentPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    View view;

    /**
     * The moment entry built by getHomeMoment. It is replaced only when that request returns a
     * non-empty list, so an empty or failed response keeps the previous value, which is null
     * before the first success.
     */
    private NewItemEntity mQuotationEntity;
    public NewItemEntity getQuotationEntity() {
        return mQuotationEntity;
    }

    /**
     * Cursor into advEntities. getHomeData resets it to 0 when it rebuilds the list,
     * setAdvPosition moves it forward by one, and getAdvEntity reads at it.
     */
    public int advPosition;
    /**
     * Ad entries, one per ad of the last home response, each wrapped by getAdBeanEntity.
     * getHomeData clears and refills this list in place, so after setAdvEntities it is the
     * caller's list that gets cleared and refilled.
     */
    private List<NewItemEntity> advEntities = new ArrayList<>();

    /**
     * Advances the cursor with no upper bound and no wrap-around. Example: with 2 ads, positions 0
     * and 1 give entries, and after a third call the position is 2 and getAdvEntity returns null.
     */
    public void setAdvPosition() {
        this.advPosition++;
    }

    /**
     * Returns the ad at the cursor, or null once the cursor reaches the list size, which is at
     * once for an empty list.
     */
    public NewItemEntity getAdvEntity() {
        if (advPosition >= advEntities.size()) {
            return null;
        } else {
            return advEntities.get(advPosition);
        }
    }

    /**
     * Replaces the list reference without copying it and without resetting advPosition, so the old
     * cursor value is applied to the new list.
     */
    public void setAdvEntities(List<NewItemEntity> advEntities) {
        this.advEntities = advEntities;
    }

    /**
     * 获取新闻列表
     *
     * @param newsBean
     * @param time
     * @param keyword
     * @param page
     */
    public void getNewsData(final NewsTagEntity.NewsBean newsBean, String time, String keyword, int page) {
        // Routing by category id: '75' goes to the recommended endpoint, '0' and '2' go to the
        // home flow, and any other id goes to the plain content list. For the home ids the given
        // time and keyword are replaced by empty strings. Example: catid '2' with page 1 runs
        // getHomeData and the whole home chain, while the same id with page 3 asks only
        // getHomeNewsData for page 3.
        if ("75".equals(newsBean.catid)) {
            //特殊处理，推荐页面，走的是缓存
            sendRecommended(newsBean, time, keyword, page);
        } else if ("0".equals(newsBean.catid) || "2".equals(newsBean.catid)) {
            if (page == 1) {
                getHomeData(newsBean, "", "", page);
            } else {
                getHomeNewsData(newsBean, "", "", page);
            }
        } else {
            sendNewsData(newsBean, time, keyword, page);
        }
    }

    /**
     * 发送新闻列表数据请求
     *
     * @param newsBean
     * @param time
     * @param keyword
     * @param page
     */
    public void sendNewsData(final NewsTagEntity.NewsBean newsBean, String time, String keyword, int page) {
        // The request keys are built first and then passed through
        // GlobalConfig.setUniversalParameter; the map it returns is the one generalReq sends.
        Map<String, String> map = new HashMap<>();
        map.put("app", "mobile");
        map.put("controller", "content");
        map.put("action", "index");
        map.put("catid", newsBean.catid);
        map.put("page", String.valueOf(page));
        map.put("time", time);
        map.put("keyword", keyword);
        map = GlobalConfig.setUniversalParameter(map);
        appModel.generalReq(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // The whole response bean is serialized back to JSON and re-read with
                            // org.json, so that the 'data' array can be walked element by element.
                            // A missing or non-array 'data' throws and is reported as showFail(0).
                            String json = GsonUtils.getInstance().toJson(bean);

                            JSONObject jsonObject = new JSONObject(json);

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<NewsContentEntity> list = new ArrayList<>();
                            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                                // Each item is built from its JSON object and is also given the
                                // requested category.
                                NewsContentEntity entity = new NewsContentEntity(jsonArray.getJSONObject(i), newsBean);
                                list.add(entity);
                            }

                            // The server's time, not the requested one, is what reaches the view.
                            view.setNewsData(bean.time, bean.more, list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors and errors thrown by the view land here with code 0,
                            // while a failed request reaches OnFail with the ApiException's code.
                            view.showFail(0);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.showFail(e.getCode());
                    }
                });
    }

    /**
     * 推荐列表
     *
     * @param newsBean
     * @param time
     * @param keyword
     * @param page
     */
    private void sendRecommended(final NewsTagEntity.NewsBean newsBean,
                                 String time, String keyword, int page) {
        // This request carries the user id and device id with the shared parameters; page, time
        // and keyword are not put into it.
        Map<String, String> map = new HashMap<>();
        map.put("app", "mobile");
        map.put("controller", "history");
        map.put("action", "getlike");
        map.put("userid", UserInfoManager.getUser().userid);
        map.put("deviceid", SDKConfig.getDeviceID());
        map = GlobalConfig.setUniversalParameter(map);

        // Unlike the other requests, this one goes through customUrlGet to a fixed URL, with the
        // map as its parameters.
        String cacheURL = "http://api.newsapp.example/mobile/?app=mobile&controller=history&action=getlike&=&contentid=0&thumbsize=1080&type=mobile&cache_list=3600";
        appModel.customUrlGet(cacheURL, map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean);

                            JSONObject jsonObject = new JSONObject(json);

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<NewsContentEntity> list = new ArrayList<>();
                            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                                NewsContentEntity entity = new NewsContentEntity(jsonArray.getJSONObject(i), newsBean);
                                list.add(entity);
                            }

                            // Recommended results arrive through the same setNewsData callback as
                            // the plain category list.
                            view.setNewsData(bean.time, bean.more, list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showFail(0);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.showFail(e.getCode());
                    }
                });
    }

    /**
     * 轮播图
     *
     * @param newsBean
     */
    public void slidePicsData(final NewsTagEntity.NewsBean newsBean) {
        // Requests the slide banners of one category, sending an empty time.
        Map<String, String> map = new HashMap<>();
        map.put("app", "mobile");
        map.put("controller", "content");
        map.put("action", "slide");
        map.put("time", "");
        map.put("catid", newsBean.catid);
        map = GlobalConfig.setUniversalParameter(map);
        appModel.generalReq(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Only bean.data is re-serialized here, and Gson reads it as a list of
                            // BannerEntity.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            List<BannerEntity> entities = GsonUtils.getInstance().fromJson
                                    (json, new TypeToken<List<BannerEntity>>() {
                                    }.getType());
                            // A null or empty result makes no view call, and neither does a failed
                            // request in OnFail. Only a thrown exception reports showFail(0).
                            if (entities != null && !entities.isEmpty()) {
                                for (BannerEntity bannerEntity : entities) {
                                    // Each banner is given the requested category's id and name
                                    // before the list is handed to the view.
                                    bannerEntity.catid = newsBean.catid;
                                    bannerEntity.catname = newsBean.catname;
                                }
                                view.setBannerEntities(entities);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showFail(0);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                    }
                });
    }

    /**
     * 首页动态，获取后再加载首页新闻列表
     */
    public void getHomeMoment(final int bgHeight, final List<NewItemEntity> newItemEntities,
                              final NewsTagEntity.NewsBean newsBean, String time, String keyword, int page) {
        // Only the shared parameters are sent; the controller and action are part of the path
        // given to generalPostReq.
        Map<String, String> map = GlobalConfig.setUniversalParameter(new HashMap<String, String>());
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getHomeMoment", map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            List<HomeMomentEntity> entities = GsonUtils.getInstance().fromJson
                                    (json, new TypeToken<List<HomeMomentEntity>>() {
                                    }.getType());
                            if (entities != null && entities.size() > 0) {
                                // The moments are wrapped as one QUOTATION_TYPE item that is
                                // stored, not added to newItemEntities; callers read it through
                                // getQuotationEntity.
                                NewItemEntity mMoment = new NewItemEntity();
                                mMoment.itemType = NewItemEntity.QUOTATION_TYPE;
                                mMoment.momentEntities = entities;
                                mQuotationEntity = mMoment;
                            }
                            // setHomeData is called before the news request starts, so the home
                            // blocks are set before the news list can arrive. The time, keyword
                            // and page are the ones passed down from getHomeData.
                            view.setHomeData(bgHeight, newItemEntities);
                            getHomeNewsData(newsBean,time,keyword,page);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If parsing or setHomeData throws, the news list is not requested and
                            // only showFail(0) is reported.
                            view.showFail(0);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // If this request fails, the home blocks are still shown and the news list
                    // is still requested, without a new moment entry.
                    @Override
                    public void OnFail(ApiException e) {
                        view.setHomeData(bgHeight, newItemEntities);
                        getHomeNewsData(newsBean, time, keyword, page);
                    }
                });
    }

    /**
     * 获取首页新闻列表
     *
     * @param newsBean
     * @param time
     * @param keyword
     * @param page
     */
    private void getHomeNewsData(final NewsTagEntity.NewsBean newsBean, String time, String keyword, int page) {
        // Same request shape as sendNewsData but with action new_index, and the result goes to
        // setHomeNewsData. On the first home page this method is reached only through
        // getHomeMoment.
        Map<String, String> map = new HashMap<>();
        map.put("app", "mobile");
        map.put("controller", "content");
        map.put("action", "new_index");
        map.put("catid", newsBean.catid);
        map.put("page", String.valueOf(page));
        map.put("time", time);
        map.put("keyword", keyword);
        map = GlobalConfig.setUniversalParameter(map);
        appModel.generalReq(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean);

                            JSONObject jsonObject = new JSONObject(json);

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<NewsContentEntity> list = new ArrayList<>();
                            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                                NewsContentEntity entity = new NewsContentEntity(jsonArray.getJSONObject(i), newsBean);
                                list.add(entity);
                            }

                            view.setHomeNewsData(bean.time, bean.more, list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showFail(0);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.showFail(e.getCode());
                    }
                });
    }

    /**
     * 获取首页数据
     *
     * @param newsBean
     */
    public void getHomeData(final NewsTagEntity.NewsBean newsBean, final String time, final String keyword, final int page) {
        // Requests the composed home page with only the shared parameters. Each non-empty block of
        // the response becomes one NewItemEntity, in the fixed order below.
        Map<String, String> map = new HashMap<>();
        map.put("app", "mobile");
        map.put("controller", "newcontent");
        map.put("action", "getHomeData");
        map = GlobalConfig.setUniversalParameter(map);
        appModel.generalReq(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            HomeDataEntity entity = GsonUtils.getInstance().fromJson
                                    (json, HomeDataEntity.class);
                            // bgHeight adds 32 for each of listtop1 to listtop4, listtop5's item
                            // count plus 30, and 200 for a carousel; the later blocks add nothing.
                            // Example: listtop1 and listtop3 present, listtop5 with 4 items and a
                            // carousel give 32 + 32 + 34 + 200 = 298.
                            int bgHeight = 0;
                            List<NewItemEntity> newItemEntities = new ArrayList<>();
                            NewItemEntity itemEntity;
                            // Only the first top block is marked as the front page; listtop2 to
                            // listtop4 use the same item type with isFrontPage false.
                            if (entity.listtop1 != null && !entity.listtop1.isEmpty()) {
                                bgHeight += 32;
                                itemEntity = new NewItemEntity();
                                itemEntity.entityList = entity.listtop1;
                                itemEntity.itemType = NewItemEntity.FRONT_PAGE_TYPE;
                                itemEntity.isFrontPage = true;
                                newItemEntities.add(itemEntity);
                            }
                            if (entity.listtop2 != null && !entity.listtop2.isEmpty()) {
                                bgHeight += 32;
                                itemEntity = new NewItemEntity();
                                itemEntity.entityList = entity.listtop2;
                                itemEntity.itemType = NewItemEntity.FRONT_PAGE_TYPE;
                                itemEntity.isFrontPage = false;
                                newItemEntities.add(itemEntity);
                            }
                            if (entity.listtop3 != null && !entity.listtop3.isEmpty()) {
                                bgHeight += 32;
                                itemEntity = new NewItemEntity();
                                itemEntity.entityList = entity.listtop3;
                                itemEntity.itemType = NewItemEntity.FRONT_PAGE_TYPE;
                                itemEntity.isFrontPage = false;
                                newItemEntities.add(itemEntity);
                            }
                            if (entity.listtop4 != null && !entity.listtop4.isEmpty()) {
                                bgHeight += 32;
                                itemEntity = new NewItemEntity();
                                itemEntity.entityList = entity.listtop4;
                                itemEntity.itemType = NewItemEntity.FRONT_PAGE_TYPE;
                                itemEntity.isFrontPage = false;
                                newItemEntities.add(itemEntity);
                            }

                            // listtop5's share of bgHeight grows with its length, for example 33
                            // for a 3-item list, and it becomes a TEXT_TYPE item.
                            if (entity.listtop5 != null && !entity.listtop5.isEmpty()) {
                                bgHeight += entity.listtop5.size() + 30;
                                itemEntity = new NewItemEntity();
                                itemEntity.entityList = entity.listtop5;
                                itemEntity.itemType = NewItemEntity.TEXT_TYPE;
                                newItemEntities.add(itemEntity);
                            }
                            if (entity.carousel != null && !entity.carousel.isEmpty()) {
                                bgHeight += 200;
                                itemEntity = new NewItemEntity();
                                itemEntity.mBannerEntities = entity.carousel;
                                itemEntity.itemType = NewItemEntity.BANNER_TYPE;
                                newItemEntities.add(itemEntity);
                            }
                            // Both menu lists fill listMenu and are told apart only by item type:
                            // MENU_TYPE for listmenu and PROGRAMME_TYPE for listmenutwo.
                            if (entity.listmenu != null && !entity.listmenu.isEmpty()) {
                                itemEntity = new NewItemEntity();
                                itemEntity.listMenu = entity.listmenu;
                                itemEntity.itemType = NewItemEntity.MENU_TYPE;
                                newItemEntities.add(itemEntity);
                            }
                            if (entity.categorys != null && !entity.categorys.isEmpty()) {
                                itemEntity = new NewItemEntity();
                                itemEntity.categorys = entity.categorys;
                                itemEntity.itemType = NewItemEntity.CARD_DATA_TYPE;
                                newItemEntities.add(itemEntity);
                            }
                            if (entity.listmenutwo != null && !entity.listmenutwo.isEmpty()) {
                                itemEntity = new NewItemEntity();
                                itemEntity.listMenu = entity.listmenutwo;
                                itemEntity.itemType = NewItemEntity.PROGRAMME_TYPE;
                                newItemEntities.add(itemEntity);
                            }
                            // The first ad is placed inline, between the menu and card blocks and
                            // the video block. The same ad also becomes entry 0 of advEntities
                            // below.
                            NewItemEntity entity1 = getAdBeanEntity(entity.listad, 0);
                            if (entity1 != null) {
                                newItemEntities.add(entity1);
                            }
                            if (entity.listvideo != null && !entity.listvideo.isEmpty()) {
                                itemEntity = new NewItemEntity();
                                itemEntity.entityList = entity.listvideo;
                                itemEntity.itemType = NewItemEntity.VIDEO_TYPE;
                                newItemEntities.add(itemEntity);
                            }
                            // The city list is wrapped as a one-card CARD_DATA_TYPE item, placed
                            // after the videos.
                            NewItemEntity hotSearchesEntity = getHotSearches(entity.listcity);
                            if (hotSearchesEntity != null) {
                                newItemEntities.add(hotSearchesEntity);
                            }
                            // The ad list and the cursor are rebuilt only when the response has
                            // ads; with none, the previous advEntities and advPosition stay as
                            // they were.
                            if (entity.listad != null && !entity.listad.isEmpty()) {
                                advEntities.clear();
                                advPosition = 0;
                                for (int i = 0; i < entity.listad.size(); i++) {
                                    NewItemEntity advEntity = getAdBeanEntity(entity.listad, i);
                                    if (advEntity != null) {
                                        advEntities.add(advEntity);
                                    }
                                }
                            }
                            //获取首页动态数据，完成后再展示首页数据
                            getHomeMoment(bgHeight, newItemEntities, newsBean,time,keyword,page);
                        } catch (Exception e) {
                            // On a parse error, as in OnFail, the view gets a failure and an empty
                            // home list with bgHeight 0, and no news list is requested.
                            e.printStackTrace();
                            view.showFail(0);
                            view.setHomeData(0, new ArrayList<NewItemEntity>());
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.showFail(e.getCode());
                        view.setHomeData(0, new ArrayList<NewItemEntity>());
                    }
                });
    }

    /**
     * 文章详情
     *
     * @param contentId
     */
    public void requestArticleContent(int contentId) {
        // The text size index is read from shared preferences, default 1, and sent as contentsize.
        int textSize = SharedPreferencesHelper.getInstance().getInt("textSizePositon", 1);
        Map<String, String> map = GlobalConfig.setUniversalParameter(new HashMap<String,
                String>());
        // Here the shared parameters are applied first and the request keys are put afterwards, so
        // these keys replace any shared entry of the same name.
        map.put("contentid", String.valueOf(contentId));
        map.put("contentsize", String.valueOf(textSize));
        map.put("app", "mobile");
        map.put("controller", "article");
        map.put("action", "content");
        appModel.generalReq(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean);
                            JSONObject jsonObject = new JSONObject(json);
                            ArticleEntity articleEntity = null;
                            // The article is built from the 'data' object only when 'state' is
                            // true; otherwise the view receives null.
                            if (jsonObject.getBoolean("state")) {
                                articleEntity = new ArticleEntity();
                                articleEntity.setArticle(jsonObject.getJSONObject("data"));
                            }
                            view.setArticleContent(articleEntity);
                        } catch (Exception e) {
                            // Parsing errors are printed, and the view receives null as it does
                            // for a false state. OnFail does the same.
                            e.printStackTrace();
                            view.setArticleContent(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.setArticleContent(null);
                    }
                });
    }

    /**
     * 广告
     *
     * @param listadBeen
     * @param index
     * @return
     */
    public NewItemEntity getAdBeanEntity(List<HomeDataEntity.ListadBean> listadBeen, int index) {
        // Returns null for a null or empty list, or for an index at or past the end. Example: with
        // 2 ads, index 1 gives an item and index 2 gives null.
        if (listadBeen == null || listadBeen.isEmpty() || listadBeen.size() <= index) {
            return null;
        }
        HomeDataEntity.ListadBean adBean = listadBeen.get(index);
        // Each returned item carries a one-element list, so one ADV_BANNER_TYPE item holds exactly
        // one ad.
        List<HomeDataEntity.ListadBean> listadBeanList = new ArrayList<>();
        listadBeanList.add(adBean);
        NewItemEntity entity = new NewItemEntity();
        entity.adBeanList = listadBeanList;
        entity.itemType = NewItemEntity.ADV_BANNER_TYPE;
        return entity;
    }

    /**
     * 热门搜索
     *
     * @param listcity
     * @return
     */
    private NewItemEntity getHotSearches(List<NewsContentEntity> listcity) {
        // Returns null for a null or empty city list, which makes getHomeData skip the block.
        if (listcity == null || listcity.isEmpty()) {
            return null;
        }
        NewItemEntity entity = new NewItemEntity();
        List<HomeDataEntity.CategorysBean> categorysBeen = new ArrayList<>();
        // The single card gets type 3, a fixed display name, catid '31' and the city list as its
        // contents. It shares CARD_DATA_TYPE with the categorys block.
        HomeDataEntity.CategorysBean categorysBean = new HomeDataEntity.CategorysBean();
        categorysBean.type = 3;
        categorysBean.list = listcity;
        categorysBean.name = "都市热搜";
        categorysBean.catid = "31";
        categorysBeen.add(categorysBean);
        entity.categorys = categorysBeen;
        entity.itemType = NewItemEntity.CARD_DATA_TYPE;
        return entity;
    }

    /**
     * Callbacks the fragment implements. showFail receives 0 for local parse or view errors, and
     * the ApiException's code when a request fails.
     */
    public interface View extends IBaseFragmentView {
        void setNewsData(String time, boolean hasMore, List<NewsContentEntity> list);

        void setBannerEntities(List<BannerEntity> entities);

        void setHomeData(int bgHeight, List<NewItemEntity> newItemEntities);

        void setArticleContent(ArticleEntity articleEntity);

        void setHomeMoment(NewItemEntity entity);

        void setHomeNewsData(String time, boolean hasMore, List<NewsContentEntity> list);

        void showFail(int code);
    }
}
