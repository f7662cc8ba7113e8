/*
 * Drives the user's own page: it loads the member-center service list and the user's score and
 * hands each to the View. Both requests add the universal parameters and then the MD5 entry, and
 * both are bound to the fragment's DESTROY event. When the service-list request fails, the view
 * first gets null and then a built-in default list parsed from embedded JSON, so it must handle
 * both calls in turn.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.entity.UserItemEntity;
import com.drabetro.zswz.entity.UserScore;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.IBaseFragmentView;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragmentPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public MyFragmentPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * 获取常用服务
     * <p>
     * app=mobile&controller=channel&action=membercenter
     */
    public void getUserItem() {
        Map<String, String> paramsMap = GlobalConfig.setUniversalParameter(new HashMap<>());
        paramsMap.put("app", "mobile");
        paramsMap.put("controller", "channel");
        paramsMap.put("action", "membercenter");
        // Called after the three action keys are put, so they are present in the map passed to
        // setWxtpUrlMD5.
        paramsMap = GlobalConfig.setWxtpUrlMD5(paramsMap);
        appModel.generalReq(paramsMap)
                .compose(this.view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            List<UserItemEntity> userItemEntities = GsonUtils.getInstance().fromJson(data, new TypeToken<List<UserItemEntity>>() {}.getType());
                            view.setUserItem(userItemEntities);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure yields null only; unlike OnFail, no default list
                            // follows.
                            view.setUserItem(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request calls setUserItem twice: first with null, then with the
                        // default list below.
                        view.setUserItem(null);
                        // Fixed fallback list of six service entries in the same format the server
                        // returns.
                        String json = "[{\"title\":\"爆料\",\"icon\":\"https:\\/\\/img.news.example\\/icon\\/app\\/baoliao.png\",\"type\":\"1\",\"islogin\":\"0\",\"ismobile\":\"0\",\"url\":\"https://points.news.example/report/web/index.php?r=report/show\"},{\"title\":\"摇一摇\",\"icon\":\"https:\\/\\/img.news.example\\/icon\\/app\\/yaoyao.png\",\"type\":\"7\",\"islogin\":\"1\",\"ismobile\":\"1\",\"url\":\"\"},{\"title\":\"邀请码\",\"icon\":\"https:\\/\\/img.news.example\\/icon\\/app\\/yaoqingma.png\",\"type\":\"2\",\"islogin\":\"1\",\"ismobile\":\"1\",\"url\":\"\"},{\"title\":\"我的阅读\",\"icon\":\"https:\\/\\/img.news.example\\/icon\\/app\\/lishijilu.png\",\"type\":\"3\",\"islogin\":\"1\",\"ismobile\":\"1\",\"url\":\"\"},{\"title\":\"我的回帖\",\"icon\":\"https:\\/\\/img.news.example\\/icon\\/app\\/myhuitian.png\",\"type\":\"4\",\"islogin\":\"1\",\"ismobile\":\"1\",\"url\":\"\"},{\"title\":\"评论我的\",\"icon\":\"https:\\/\\/img.news.example\\/icon\\/app\\/mypinlun.png\",\"type\":\"5\",\"islogin\":\"1\",\"ismobile\":\"1\",\"url\":\"\"}]";
                        List<UserItemEntity> userItemEntities = GsonUtils.getInstance().fromJson(json, new TypeToken<List<UserItemEntity>>() {}.getType());
                        view.setUserItem(userItemEntities);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }



    /**
     * Loads the user's score and passes the parsed UserScore to setUserScore. Parse errors and
     * failed requests are ignored, so in those cases the view receives no call.
     */
    public void getScore() {
        Map<String ,String > params = GlobalConfig.setUniversalParameter(new HashMap<>());
        params = GlobalConfig.setWxtpUrlMD5(params);
        appModel.userScore(params).compose(this.view.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    String data = GsonUtils.getInstance().toJson(responseBean.data);
                    UserScore score = GsonUtils.getInstance().fromJson(data, UserScore.class);
                    view.setUserScore(score);
                } catch (Exception e) {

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
     * setUserItem may receive null, from either the parse-error path or the failure path.
     */
    public interface View extends IBaseFragmentView {

        void setUserItem(List<UserItemEntity> userItemEntities);
        void setUserScore(UserScore score);
    }

}
