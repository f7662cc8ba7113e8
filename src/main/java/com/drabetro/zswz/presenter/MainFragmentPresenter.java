/*
 * Drives the main fragment. It loads the news channel tabs from the server and reconciles them
 * with the user's stored tab choices, then fetches several per-user panels and pushes each result
 * to the View interface. Three preference keys hold JSON lists of NewsBean: the full server list,
 * the tabs the user has selected, and the tabs left unselected. getMenuTabs writes the full list
 * and calls getAllMenuTabs only when the stored selection differs from it; both getAllMenuTabs
 * overloads call setMenuTabs and then rewrite the selected and unselected lists. Every request
 * here is bound to the fragment's DESTROY event, so its callbacks stop once the fragment is
 * destroyed.
 */
package com.drabetro.zswz.presenter;

import android.text.TextUtils;

import com.drabetro.zswz.entity.BaoMingEntity;
import com.drabetro.zswz.entity.GiveShakeEntity;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.entity.NewsTagEntity.NewsBean;
import com.drabetro.zswz.entity.QuotationEntity;
import com.drabetro.zswz.entity.UserItemEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.bean.ResponseBeanState;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragmentPresenter implements IBasePresenter {

    View                    view;
    AppModel                appModel;
    /**
     * Holds the last channel response parsed by getMenuTabs and stays null until the first one
     * arrives. getAllMenuTabs falls back to its news list when nothing is stored under the
     * full-list key.
     */
    private NewsTagEntity   mNewsTagEntity;
    /**
     * Each of these three key strings is used both to read and to write its list, so renaming one
     * makes the data already stored under the old name unreachable.
     */
    private String          AllNewsTagNSArray       = "AllNewsTagNSArray"; //总栏目数组
    private String          SelectNewsTagNSArray    = "SelectNewsTagNSArray"; //已选择的Tag
    private String          DeleteNewsTagNSArray    = "DeleteNewsTagNSArray"; //剩余未选择的tag

    public MainFragmentPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }


    /**
     * Requests the content/category channel list, adding location, app version and city to the
     * global parameter map. On success it saves the full list and decides whether the stored
     * selection must be rebuilt.
     */
    public void getMenuTabs(String location, String currentCity, String version) {
        Map<String, String> paramsMap = GlobalConfig.getGlobalMap();
        paramsMap.put("location", location);
        paramsMap.put("appversion", version);
        paramsMap.put("address", currentCity);
        paramsMap.put("app", "mobile");
        paramsMap.put("controller", "content");
        paramsMap.put("action", "category");
        appModel.generalReq(paramsMap)
                .compose(this.view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(
                new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // Becomes true when the stored selection is empty, differs from the server
                        // list in length, or differs in catid at any position.
                        boolean isNeedToUpdate = false;
                        try {
                            // responseBean.data is serialized back to JSON and parsed again so
                            // Gson can bind it to NewsTagEntity.
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            mNewsTagEntity = GsonUtils.getInstance().fromJson(data, NewsTagEntity.class);
                            if (mNewsTagEntity != null && mNewsTagEntity.news != null && !mNewsTagEntity.news.isEmpty()) {
                                for (NewsBean newsBean : mNewsTagEntity.news) {
                                    if ("14".equals(newsBean.catid)) {
                                        if (newsBean.cjisopen) {
                                            newsBean.cjisopen = true;
                                        }
                                    }
                                }
                            }
                            // The full list is saved before the comparison, so getAllMenuTabs,
                            // called below, reads this fresh list from the AllNewsTagNSArray key
                            // rather than an older one.
                            SharedPreferencesHelper.getInstance().put(AllNewsTagNSArray,GsonUtils.getInstance().toJson(mNewsTagEntity.news),true);
                            List<NewsBean> newsBeans = null;
                            // A missing key, as on first run, yields an empty list, which forces
                            // an update below.
                            String LeaveDataStr = SharedPreferencesHelper.getInstance().getString(SelectNewsTagNSArray, null);
                            if (LeaveDataStr == null) {
                                newsBeans = new ArrayList<>();
                            } else {
                                newsBeans = GsonUtils.getInstance().fromJson(LeaveDataStr, new TypeToken<List<NewsBean>>() {
                                }.getType());
                            }
                            if (newsBeans == null || newsBeans.size() == 0) {
                                isNeedToUpdate = true;
                            }else {
                                // The comparison is positional, so the same catids in a different
                                // order also count as a change. For example, stored [1,2,3]
                                // against server [1,3,2] sets isNeedToUpdate at i=1.
                                if (newsBeans.size() !=mNewsTagEntity.news.size()){
                                    isNeedToUpdate = true;
                                }else{
                                    for (int i = 0; i < newsBeans.size();i++){
                                        NewsBean model= newsBeans.get(i);
                                        NewsBean  newModel = mNewsTagEntity.news.get(i);
                                        if (!model.catid.equals(newModel.catid)){
                                            isNeedToUpdate = true;
                                        }
                                    }
                                }
                            }
                            if (isNeedToUpdate){
                                // When nothing changed, this response leads to no setMenuTabs call
                                // at all.
                                getAllMenuTabs();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception, including a parse error, shows up only as a toast of
                            // its message. String.valueOf turns a null message into the text
                            // "null".
                            view.toast(String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                }
                                                                                                                 );
    }


    /**
     * Rebuilds the user's selected tabs from the stored full list. Selected entries the server no
     * longer lists are dropped, the kept ones take fresh values from the server, and any server
     * tab found in neither the selected nor the unselected list is inserted at its sort position.
     * The result goes to setMenuTabs with position 0 and is then saved, together with the pruned
     * unselected list.
     */
    public void getAllMenuTabs() {
        String allData = SharedPreferencesHelper.getInstance().getString(AllNewsTagNSArray, null);//总栏目数组
        String deleteData = SharedPreferencesHelper.getInstance().getString(DeleteNewsTagNSArray, null);//剩余未选择的tag
        String leaveData = SharedPreferencesHelper.getInstance().getString(SelectNewsTagNSArray, null);//已选择的tag
        List<NewsBean> leaveCheckArray = null;
        if (leaveData == null) {
            leaveCheckArray = new ArrayList<>();
        } else {
            leaveCheckArray = GsonUtils.getInstance().fromJson(leaveData, new TypeToken<List<NewsBean>>() { }.getType());
        }
        List<NewsBean> fatherTagArray = null;
        // Without a stored full list, the last response in mNewsTagEntity is used. With neither,
        // the method returns at the empty check below.
        if (allData == null) {
            if (mNewsTagEntity == null) {
                fatherTagArray = new ArrayList<>();
            } else {
                fatherTagArray = mNewsTagEntity.news;
            }
        } else {
            fatherTagArray = GsonUtils.getInstance().fromJson(allData, new TypeToken<List<NewsBean>>() { }.getType());
        }
        List<NewsBean> deleteCheckArray = null;
        if (deleteData == null) {
            deleteCheckArray = new ArrayList<>();
        } else {
            deleteCheckArray = GsonUtils.getInstance().fromJson(deleteData, new TypeToken<List<NewsBean>>() { }.getType());
        }
        // Returning here leaves both stored lists unchanged and makes no setMenuTabs call.
        if (fatherTagArray == null || fatherTagArray.size() == 0) {
            return;
        }
        // Both stored lists are cut down to tabs the server still lists, and each kept tab takes
        // its name, link, sort and sub-list from the server copy.
        List<NewsBean> newLeaveCheckArray = deleteServerNoHaveItem(leaveCheckArray, fatherTagArray);
        List<NewsBean> newDeleteCheckArray = deleteServerNoHaveItem(deleteCheckArray, fatherTagArray);
        List<NewsBean> addItmeArray = new ArrayList<>();
        // A server tab counts as new only when its catid is in neither list. A tab the user moved
        // to the unselected list therefore stays out of the selection.
        for (NewsBean tagItem : fatherTagArray) {
            boolean isDelete = true;
            for (NewsBean leaveItem : newLeaveCheckArray) {
                if (tagItem.catid.equals(leaveItem.catid)) {
                    isDelete = false;
                    break;
                }
            }
            boolean isingle = false;
            for (NewsBean deletItem : newDeleteCheckArray) {
                if (tagItem.catid.equals(deletItem.catid)) {
                    isingle = true;
                    break;
                }
            }
            if (isingle) {
                isDelete = false;
            }
            if (isDelete) {
                addItmeArray.add(tagItem);
            }
        }
        // Each new tab is inserted at the index given by its sort field, or appended if that index
        // is past the end. Inserts happen in server order, so each one shifts the entries after
        // it. For example, selection [A,B] with a new tab of sort "1" gives [A,new,B], and sort
        // "5" gives [A,B,new]. A sort value that is not an integer throws NumberFormatException
        // out of this method.
        for (NewsBean tagItem : addItmeArray) {
            int index = Integer.valueOf(tagItem.sort);
            if (index >= newLeaveCheckArray.size()) {
                newLeaveCheckArray.add(tagItem);
            } else {
                newLeaveCheckArray.add(index, tagItem);
            }
        }
        // Fallback tab with catid "0" and sort "0". It is added only when the rebuilt selection is
        // empty, for example when every server tab sits in the unselected list, so the view still
        // receives one tab.
        NewsBean header = new NewsBean();
        header.catid = "0";
        header.catname = "头条";
        header.sort = "0";
        header.outurl = "";
        header.isouturl = "0";
        header.cjisopen = false;
        header.subList = new ArrayList<>();
        if (newLeaveCheckArray.size() == 0) {
            newLeaveCheckArray.add(0, header);
        }
        // The view is updated before the two lists are saved.
        view.setMenuTabs(newLeaveCheckArray,0);
        SharedPreferencesHelper.getInstance().put(DeleteNewsTagNSArray, GsonUtils.getInstance().toJson(newDeleteCheckArray));
        SharedPreferencesHelper.getInstance().put(SelectNewsTagNSArray, GsonUtils.getInstance().toJson(newLeaveCheckArray));
    }

    /**
     * Appends a topic tab with catid newsId to the stored selection, removes that catid from the
     * unselected list, and shows the selection with the new tab chosen. If newsId is already in
     * the selection, a second entry with the same catid is appended.
     */
    public void getAllMenuTabs(int newsId, String topics) {
        String allData = SharedPreferencesHelper.getInstance().getString(AllNewsTagNSArray, null);//总栏目数组
        String deleteData = SharedPreferencesHelper.getInstance().getString(DeleteNewsTagNSArray, null);//剩余未选择的tag
        String leaveData = SharedPreferencesHelper.getInstance().getString(SelectNewsTagNSArray, null);//已选择的tag
        List<NewsBean> leaveCheckArray = null;
        if (leaveData == null) {
            leaveCheckArray = new ArrayList<>();
        } else {
            leaveCheckArray = GsonUtils.getInstance().fromJson(leaveData, new TypeToken<List<NewsBean>>() { }.getType());
        }
        // The new tab carries only catid, name and catname; its other fields keep NewsBean's
        // defaults.
        NewsBean newsBean = new NewsBean();
        newsBean.catid = String.valueOf(newsId);
        newsBean.name = topics;
        newsBean.catname = topics;
        leaveCheckArray.add(newsBean);
        List<NewsBean> fatherTagArray = null;
        if (leaveData == null) {
            fatherTagArray = new ArrayList<>();
        } else {
            fatherTagArray = GsonUtils.getInstance().fromJson(allData, new TypeToken<List<NewsBean>>() { }.getType());
        }
        boolean find = true;
        Iterator<NewsBean> newsBeanIterator = fatherTagArray.iterator();
        while (newsBeanIterator.hasNext()) {
            NewsBean temp = newsBeanIterator.next();
            if (TextUtils.equals(temp.catid, String.valueOf(newsId))) {
                find = false;
                break;
            }
        }
        if (find) {
            fatherTagArray.add(newsBean);
        }
        List<NewsBean> deleteCheckArray = null;
        if (leaveData == null) {
            deleteCheckArray = new ArrayList<>();
        } else {
            deleteCheckArray = GsonUtils.getInstance().fromJson(deleteData, new TypeToken<List<NewsBean>>() { }.getType());
        }
        // Only the first unselected entry with this catid is removed. thisIndex stays -1 when none
        // matches, and the list is then saved unchanged.
        int thisIndex = -1;
        for (int j = 0; j < deleteCheckArray.size(); j++) {
            NewsBean newsBean1 = deleteCheckArray.get(j);
            if (TextUtils.equals(newsBean1.catid, String.valueOf(newsId))) {
                thisIndex = j;
                break;
            }
        }
        if (thisIndex >= 0) {
            deleteCheckArray.remove(thisIndex);
        }
        NewsBean header = new NewsBean();
        header.catid = "0";
        header.catname = "头条";
        header.sort = "0";
        header.outurl = "";
        header.isouturl = "0";
        header.cjisopen = false;
        header.subList = new ArrayList<>();
        if (leaveCheckArray.size() == 0) {
            leaveCheckArray.add(0, header);
        }
        // The last index is the tab just appended, so the view opens on it.
        view.setMenuTabs(leaveCheckArray, leaveCheckArray.size() - 1);
        // Only the selection and unselected lists are saved; the full-list key keeps its earlier
        // value.
        SharedPreferencesHelper.getInstance().put(DeleteNewsTagNSArray, GsonUtils.getInstance().toJson(deleteCheckArray));
        SharedPreferencesHelper.getInstance().put(SelectNewsTagNSArray, GsonUtils.getInstance().toJson(leaveCheckArray));
    }

    /**
     * Keeps the curData items whose catid appears in serverData, in curData's order, and
     * overwrites each kept item's display fields in place with the first matching server item. The
     * returned list therefore shares objects with curData. Example: cur [A, B] and server [A]
     * returns [A], with A's fields taken from the server.
     */
    private List<NewsBean> deleteServerNoHaveItem(List<NewsBean> curData, List<NewsBean> serverData) {
        List<NewsBean> returnData = new ArrayList<>();
        for (NewsBean dataItem : curData) {
            for (NewsBean serverItem : serverData) {
                if (dataItem.catid.equals(serverItem.catid)) {
                    dataItem.catname = serverItem.catname;
                    dataItem.isouturl = serverItem.isouturl;
                    dataItem.outurl = serverItem.outurl;
                    dataItem.sort = serverItem.sort;
                    dataItem.cjisopen = serverItem.cjisopen;
                    dataItem.subList = serverItem.subList;
                    returnData.add(dataItem);
                    break;
                }
            }
        }
        return returnData;
    }

    /**
     * Runs only for a logged-in user. A JSON error or a request failure passes null to
     * setGiveShakeEntity, so the view must accept null. This subscription is bound to DESTROY.
     */
    public void getYaoYiYaoInfo() {
        if (!UserInfoManager.isLogin()) return;
        Map<String, String> paramsMap = new HashMap<String, String>();
        // Each helper returns the map used from then on, so its result must be reassigned as here
        // rather than dropped.
        paramsMap = GlobalConfig.setUniversalParameter(paramsMap);
        paramsMap = GlobalConfig.setWxtpUrlMD5(paramsMap);
        appModel.getYaoYiYaoInfo(paramsMap)
                .compose(this.view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // The data is serialized back to JSON and wrapped in a JSONObject for
                            // GiveShakeEntity. Data that is not a JSON object, including a null
                            // value, throws JSONException and ends in the catch.
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            JSONObject jsonObject = new JSONObject(json);
                            GiveShakeEntity shakeEntity = new GiveShakeEntity(jsonObject);
                            view.setGiveShakeEntity(shakeEntity);
                        } catch (JSONException e) {
                            view.setGiveShakeEntity(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.setGiveShakeEntity(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Follows the same flow as getYaoYiYaoInfo, but sends the request to a fixed URL through
     * customUrlList and builds a BaoMingEntity. Nothing is sent when the user is not logged in,
     * and null reaches setBaoMingEntity on a JSON error or a failed request.
     */
    public void getBaoMingInfo(){
        if (!UserInfoManager.isLogin()) return;
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap = GlobalConfig.setUniversalParameter(paramsMap);
        paramsMap = GlobalConfig.setWxtpUrlMD5(paramsMap);
        String  url= "http://signup.example//index.php?g=Wap&m=Activity&a=appindex&token=YOUR_TOKEN";
        appModel.customUrlList(url,paramsMap)
                .compose(this.view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            JSONObject jsonObject = new JSONObject(json);
                            BaoMingEntity baoMingEntity = new BaoMingEntity(jsonObject);
                            view.setBaoMingEntity(baoMingEntity);
                        } catch (JSONException e) {
                            view.setBaoMingEntity(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.setBaoMingEntity(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Fetches the quotation data with only the universal parameters, without the MD5 entry or a
     * login check. Unlike the other requests here, the response arrives as a ResponseBeanState.
     */
    public void  getBaoLiao(){
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap = GlobalConfig.setUniversalParameter(paramsMap);
        appModel.getQuotation(paramsMap)
                .compose(this.view.<ResponseBeanState>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanState>() {
                    @Override
                    public void OnSuccess(ResponseBeanState responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            QuotationEntity quotationEntity = GsonUtils.getInstance().fromJson(data,QuotationEntity.class);
                            view.setQuotation(quotationEntity);
                        } catch (Exception e) {
                            // Parse errors and failed requests make no view call, so setQuotation
                            // only ever receives a parsed entity.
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

    /**
     * Requests the member-center item list and passes on only the first item whose type is "9". If
     * no item matches, or the request or parsing fails, setUserItem is not called.
     */
    public void getUserItem() {
        Map<String, String> paramsMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramsMap.put("app", "mobile");
        paramsMap.put("controller", "channel");
        paramsMap.put("action", "membercenter");
        // setWxtpUrlMD5 runs after app, controller and action are put, so those keys are already
        // in the map it receives.
        paramsMap = GlobalConfig.setWxtpUrlMD5(paramsMap);
        appModel.generalReq(paramsMap)
                .compose(this.view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            List<UserItemEntity> userItemEntities = GsonUtils.getInstance().
                                    fromJson(data, new TypeToken<List<UserItemEntity>>() { }.getType());
                            for (UserItemEntity userItemEntity : userItemEntities) {
                                if ("9".equals(userItemEntity.type)) {
                                    view.setUserItem(userItemEntity);
                                    break;
                                }
                            }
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

    /**
     * Callbacks the fragment implements. setMenuTabs takes the tab list and the index to open
     * first. setGiveShakeEntity and setBaoMingEntity may receive null.
     */
    public interface View extends IBaseFragmentView {
        void setMenuTabs(List<NewsBean> newsBeanList,int defaultPosition);

        void setGiveShakeEntity(GiveShakeEntity shakeEntity);

        void setQuotation(QuotationEntity quotationEntity);

        void setUserItem(UserItemEntity userItemEntity);

        void setBaoMingEntity(BaoMingEntity baoMingEntity);
    }


}
