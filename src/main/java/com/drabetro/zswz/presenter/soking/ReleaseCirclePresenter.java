/*
 * Presenter for a screen that creates or edits a circle, and for the picker data it needs: circle
 * types and a province, city and district tree. Type and address lists are fetched into fields on
 * demand. Their getters return null or empty results until a fetch they started has finished, so
 * callers must ask again later. Saving runs through uploadPic: when an image is given it is
 * uploaded first, its img entry is replaced with the returned URL, and the same parameter map is
 * passed on to addCircle or editMyCircle. getCircleDetail loads an existing circle so the position
 * helpers can map its type and address back to list indices.
 */
package com.drabetro.zswz.presenter.soking;

import android.text.TextUtils;

import com.drabetro.zswz.entity.AddressEntity;
import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.CircleTypeEntity;
import com.drabetro.zswz.entity.MyCircleEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReleaseCirclePresenter implements IBasePresenter {

    /**
     * setAddCircleSuccess is called after both a successful add and a successful edit.
     */
    public interface View extends IBaseView{
        void setAddCircleSuccess();

        void setMyCircleEntity(MyCircleEntity circleEntity);
    }
    AppModel appModel;
    View view;

    // types
    private List<CircleTypeEntity> circleTypeEntities;
    /**
     * Returns the cached types, or starts getTypeList and returns null when nothing is cached. The
     * fetch fills the field but notifies no one, so the caller has to call again later. An empty
     * server list triggers a new fetch on every call.
     */
    public List<CircleTypeEntity> getCircleTypeEntities() {
        if (circleTypeEntities == null || circleTypeEntities.isEmpty()) {
            getTypeList(true);
            return null;
        }
        return circleTypeEntities;
    }
    /**
     * Same lazy rule as getCircleTypeEntities, then maps each type to its name in order, so index
     * i here matches index i of the entity list. A null name becomes "null".
     */
    public List<String> getCircleTypeData() {
        if (circleTypeEntities == null || circleTypeEntities.isEmpty()) {
            getTypeList(true);
            return null;
        }

        List<String> data = new ArrayList<>();
        for (CircleTypeEntity circleTypeEntity : circleTypeEntities) {
            data.add(String.valueOf(circleTypeEntity.name));
        }
        return data;
    }

    /**
     * Finds the index of the entity's typeId among the cached types; for example, typeId "3" on
     * the second entry gives 1. A null entity, an empty typeId or no match gives 0, the first
     * type.
     */
    public int getTypeIdPosition(MyCircleEntity circleEntity) {
        if (circleEntity != null && !TextUtils.isEmpty(circleEntity.typeId)) {
            for (int i = 0; i < circleTypeEntities.size(); i++) {
                if (TextUtils.equals(circleEntity.typeId, circleTypeEntities.get(i).id)){
                    return i;
                }
            }
        }
        return 0;
    }

    // address
    private List<AddressEntity> mAddressEntityList;
    /**
     * Starts getCityList when nothing is cached, then returns the field immediately. If the fetch
     * has not finished yet, the returned value is still null.
     */
    public List<AddressEntity> getAddressEntityList() {
        if (mAddressEntityList == null) {
            getCityList(true);
        }
        return mAddressEntityList;
    }

    /**
     * Unlike the type getters, this starts no fetch: with no cached data it returns an empty list.
     * Names keep the order of mAddressEntityList, and a null name becomes "null".
     */
    public List<String> getProvinceList() {
        if (mAddressEntityList == null) {
            return new ArrayList<>();
        }
        List<String> provinceList = new ArrayList<>();
        for (AddressEntity addressEntity : mAddressEntityList) {
            provinceList.add(String.valueOf(addressEntity.provinceName));
        }
        return provinceList;
    }

    /**
     * This overload only reads the cache; getCityList(boolean) is the one that fetches. It builds
     * one city-name list per province in the same order as getProvinceList, so cityList.get(p)
     * holds the cities of province p. For example, provinces [P1, P2], where P1 has cities [C1,
     * C2], give [[C1, C2], [...]].
     */
    public List<List<String>> getCityList() {
        if (mAddressEntityList == null) {
            return new ArrayList<>();
        }
        List<List<String>> cityList = new ArrayList<>();
        for (AddressEntity addressEntity : mAddressEntityList) {
            List<String> city = new ArrayList<>();
            for (AddressEntity.CityBean cityBean : addressEntity.city) {
                city.add(cityBean.cityName);
            }
            cityList.add(city);
        }
        return cityList;
    }
    /**
     * Third level of the same nesting: areaList.get(p).get(c) is the area list of city c in
     * province p. That list is added as the CityBean's own list object.
     */
    public List<List<List<String>>> getAreaList() {
        if (mAddressEntityList == null) {
            return new ArrayList<>();
        }
        List<List<List<String>>> areaList = new ArrayList<>();
        for (AddressEntity addressEntity : mAddressEntityList) {
            List<List<String>> area = new ArrayList<>();
            for (AddressEntity.CityBean cityBean : addressEntity.city) {
                area.add(cityBean.area);
            }
            areaList.add(area);
        }
        return areaList;
    }

    /**
     * Returns the index of the entity's province name in getProvinceList. It returns 10 when no
     * name matches, including when the address data is not loaded and the list is empty.
     */
    public int getProvincePosition(MyCircleEntity circleEntity) {
        List<String> provinceList = getProvinceList();
        for (int i = 0; i < provinceList.size(); i++) {
            if (TextUtils.equals(circleEntity.province, provinceList.get(i))){
                return i;
            }
        }
        return 10;
    }

    /**
     * Searches only the cities of province provincePosition and returns 2 when nothing matches.
     * provincePosition must be a valid index into the loaded address list.
     */
    public int getCityPosition(int provincePosition, MyCircleEntity circleEntity) {
        List<List<String>> cityList = getCityList();
        for (int i = 0; i < cityList.get(provincePosition).size(); i++) {
            if (TextUtils.equals(circleEntity.city, cityList.get(provincePosition).get(i))){
                return i;
            }
        }
        return 2;
    }

    /**
     * Searches the district names of one city and returns 0 when nothing matches. Both indices
     * must point into the loaded address data.
     */
    public int getAreaPosition(int provincePosition, int cityPosition, MyCircleEntity circleEntity) {
        List<List<List<String>>> areaList = getAreaList();
        for (int i = 0; i < areaList.get(provincePosition).get(cityPosition).size(); i++) {
            if (TextUtils.equals(circleEntity.district, areaList.get(provincePosition).get(cityPosition).get(i))){
                return i;
            }
        }
        return 0;
    }

    /**
     * Lets a caller supply the types directly; a non-empty list here stops the type getters from
     * starting getTypeList.
     */
    public void setCircleTypeEntities(List<CircleTypeEntity> circleTypeEntities) {
        this.circleTypeEntities = circleTypeEntities;
    }


    public ReleaseCirclePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Entry point for saving: type 0 adds a new circle and type 1 edits an existing one. When
     * there is no img entry, the matching save request is sent directly. Otherwise the img value
     * is passed to AppModel.uploadPic first.
     */
    public void uploadPic(Map<String, String> param, int type) {
        // Progress is shown once here. It is hidden by the chained save request's callbacks, or by
        // this method's own failure paths.
        view.showProgress();
        if (TextUtils.isEmpty(param.get("img")) && type == 0) {
            addCircle(param);
            return;
        }
        if (TextUtils.isEmpty(param.get("img")) && type == 1) {
            editMyCircle(param);
            return;
        }
        appModel.uploadPic("?app=mobile&controller=upload&action=upload", param.get("img"))
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // The whole response, not just data, is serialized to JSON and read
                            // into ApiBackPicEntity, which supplies the uploaded file's URL.
                            JSONObject jsonObject = new JSONObject(GsonUtils.getInstance().toJson(t));
                            ApiBackPicEntity apiBackPicEntity = new ApiBackPicEntity(jsonObject);

                            // The img entry is overwritten in the caller's map, so the save
                            // request sends the URL instead of the original value.
                            param.put("img", apiBackPicEntity.getUrl());
                            if (type == 0) {
                                addCircle(param);
                            } else {
                                editMyCircle(param);
                            }
                        } catch (Exception e) {
                            // On a parse error no save is sent, so progress is hidden here.
                            e.printStackTrace();
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.hideProgress();
                        view.toast(String.valueOf(e.getMsg()));
                    }

                    // Left empty so progress stays visible through the chained save, whose OnFail
                    // or OnCompleted hides it.
                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Writes the routing keys app, controller and action, plus userid, into the caller's map in
     * place, then posts it. The routing values repeat the ones in the query string.
     */
    public void addCircle(Map<String, String> param) {
        param.put("app", "mobile");
        param.put("controller", "newcontent");
        param.put("action", "addCircle");
        param.put("userid", UserInfoManager.getUser().userid);

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=addCircle", param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // The server message is toasted on every successful response; only a
                            // true state reaches the view's success callback.
                            view.toast(String.valueOf(t.message));
                            if (t.state) {
                                view.setAddCircleSuccess();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.toast(String.valueOf(e.getMsg()));
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        // Hides the progress that uploadPic showed, whether or not an upload came
                        // first.
                        view.hideProgress();
                    }
                });
    }

    /**
     * Same as addCircle but with the editMyCircle action. Success also reports through
     * setAddCircleSuccess, so the view cannot tell the two apart by callback.
     */
    public void editMyCircle(Map<String, String> param) {
        param.put("app", "mobile");
        param.put("controller", "newcontent");
        param.put("action", "editMyCircle");
        param.put("userid", UserInfoManager.getUser().userid);

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=editMyCircle", param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            view.toast(String.valueOf(t.message));
                            if (t.state) {
                                view.setAddCircleSuccess();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.toast(String.valueOf(e.getMsg()));
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Fetches circle types into circleTypeEntities without universal parameters or userid. It
     * calls no view method on success, so the data becomes visible only through the getters
     * afterwards.
     */
    public void getTypeList(boolean isAdd) {
        Map<String, String> map = new HashMap<>();
        map.put("app", "mobile");
        map.put("controller", "newcontent");
        map.put("action", "getTypeList");

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getTypeList", map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // If serializing or parsing throws, the assignment does not happen and
                            // the previously cached value stays in place.
                            circleTypeEntities = GsonUtils.getInstance().fromJson(json, new TypeToken<List<CircleTypeEntity>>() {
                            }.getType());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Only failures reach the view, as a toast.
                        view.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取城市列表
     */
    public void getCityList(boolean isAdd) {
        // Posts an empty map, then stores the parsed address tree in mAddressEntityList for
        // getProvinceList, getCityList() and getAreaList to flatten.
        Map<String, String> map = new HashMap<>();

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getCityList", map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // As with the types, a parse exception leaves the previous address
                            // cache unchanged and only logs.
                            mAddressEntityList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<AddressEntity>>() {
                            }.getType());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Loads one circle by id for the current user and passes it to setMyCircleEntity. Progress is
     * shown just before the request and hidden in OnFail or OnCompleted.
     */
    public void getCircleDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map = GlobalConfig.setUniversalParameter(map);

        map.put("id", id);
        map.put("userid", UserInfoManager.getUser().userid);

        view.showProgress();
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getCircleDetail", map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // data is parsed as a single MyCircleEntity rather than a list. If
                            // parsing throws, the view is not called and only the progress is
                            // cleared.
                            MyCircleEntity circleEntity = GsonUtils.getInstance().fromJson(json, MyCircleEntity.class);
                            view.setMyCircleEntity(circleEntity);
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
}
