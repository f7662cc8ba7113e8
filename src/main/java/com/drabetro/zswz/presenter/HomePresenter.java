/*
 * Records a viewed content item in the user's history and fetches the app's tab menu for the home
 * activity. setUserFootprint posts the item's fields only when a user is logged in and ignores the
 * response. getTabItem parses the channel list into AppMenu objects and gives each known app: URL
 * a type and font type. It stores the whole list as JSON under the mainTabs preference key rather
 * than passing it to the view, and only a request failure reaches the view, as a toast. Both
 * requests end at the activity's DESTROY event.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.MApplication;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.model.SDKConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.SystemUtils;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public HomePresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public void setUserFootprint(NewsContentEntity newsContentEntity) {
        Map<String, String> maps = new HashMap<>();
        maps = GlobalConfig.setUniversalParameter(maps);
        // The login check runs after setUniversalParameter but before anything is sent; with no
        // logged-in user the method returns without a request, so guests leave no history record.
        if (UserInfoManager.isLogin()) {
            maps.put("userid", UserInfoManager.getUser().userid);
        } else {
            return;
        }
        maps.put("deviceid", SDKConfig.getDeviceID());
        maps.put("deviceidtype", "0");
        maps.put("contentid", String.valueOf(newsContentEntity.contentid));
        maps.put("type", String.valueOf(newsContentEntity.modelid));
        maps.put("title", String.valueOf(newsContentEntity.title));
        maps.put("icon", String.valueOf(newsContentEntity.thumb));
        maps.put("origin", String.valueOf(2));
        // The routing keys travel twice, in the body map and in the query string given to
        // generalPostReq.
        maps.put("app", "mobile");
        maps.put("controller", "history");
        maps.put("action", "add");
        // All three callbacks are empty, so the caller gets no signal whether the record was
        // saved.
        appModel.generalPostReq("?app=mobile&controller=history&action=add", maps).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {

                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {

                    }
                });

    }


    public void getTabItem() {
        Map<String, String> maps = new HashMap<>();
        maps = GlobalConfig.setUniversalParameter(maps);
        maps.put("appversion", SystemUtils.getVersionName(MApplication.getAppContext()));
        maps.put("phonetype", "android");
        maps.put("app", "mobile");
        maps.put("controller", "channel");
        // action is sent as an empty value, both here and at the end of the query string.
        maps.put("action", "");
        appModel.generalPostReq("?app=mobile&controller=channel&action=", maps).compose(view.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // data is written back to JSON and reread with a TypeToken to get a
                            // typed List<AppMenu>.
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            List<AppMenu> appMenuList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<AppMenu>>() {
                            }.getType());
                            int size = appMenuList.size();
                            // Each item is marked with tag true and has its title copied into
                            // name; its url is read, set back unchanged, then compared with the
                            // known app: values to choose a type and font type.
                            for (int i = 0; i < size; i++) {
                                String url = appMenuList.get(i).getUrl();
                                String name = appMenuList.get(i).getTitle();
                                appMenuList.get(i).setTag(true);
                                appMenuList.get(i).setName(name);
                                appMenuList.get(i).setUrl(url);
                                // url maps to type/font type as app:news 0/2, app:zhibo 1/1,
                                // app:wenzhouhao 2/1, app:youyong 3/1, app:me 4/2, app:shipin 5/2,
                                // app:soking 6/2; for example, an item with url app:shipin leaves
                                // with type 5 and font type 2, and an unmatched url keeps the type
                                // and font type parsed from the server. A null url makes equals
                                // throw, the catch only prints it, and mainTabs is not written.
                                if (url.equals("app:news")) {
                                    appMenuList.get(i).setType(0);
                                    appMenuList.get(i).setFontType(2);
                                } else if (url.equals("app:shipin")) {
                                    appMenuList.get(i).setType(5);
                                    appMenuList.get(i).setFontType(2);
                                } else if (url.equals("app:youyong")) {
                                    appMenuList.get(i).setType(3);
                                    appMenuList.get(i).setFontType(1);
                                } else if (url.equals("app:me")) {
                                    appMenuList.get(i).setType(4);
                                    appMenuList.get(i).setFontType(2);
                                } else if (url.equals("app:zhibo")) {
                                    appMenuList.get(i).setType(1);
                                    appMenuList.get(i).setFontType(1);
                                } else if (url.equals("app:soking")) {
                                    appMenuList.get(i).setType(6);
                                    appMenuList.get(i).setFontType(2);
                                } else if (url.equals("app:wenzhouhao")) {
                                    // This entry also gets contentid 0, a fixed default title and
                                    // a fixed page address in urlStr, while its url keeps the app:
                                    // value.
                                    appMenuList.get(i).setType(2);
                                    appMenuList.get(i).setFontType(1);
                                    appMenuList.get(i).setContentid(0);
                                    appMenuList.get(i).setTag(true);
                                    appMenuList.get(i).setDefaultTitleStr("温州号");
                                    appMenuList.get(i).setUrlStr("https://points.example/weixin/web/index.php?r=weixingzh/content");
                                }
                            }
                            // The list is saved only after every item has been processed, so an
                            // exception partway leaves the previously stored mainTabs as it was;
                            // the view is not told about success.
                            SharedPreferencesHelper.getInstance().put("mainTabs", GsonUtils.getInstance().toJson(appMenuList));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Only request failures reach the user; parse failures are printed and
                        // otherwise silent.
                        view.toast(e.getMsg());
                    }
                });
    }

    /**
     * Nothing beyond IBaseView is needed, since results go to preferences and only toast and
     * bindUntilEvent are used on the view.
     */
    public interface View extends IBaseView {

    }
}
