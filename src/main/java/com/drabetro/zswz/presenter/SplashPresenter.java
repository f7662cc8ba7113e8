/*
 * Drives the splash screen: it loads the static file configuration and the splash image data
 * through AppModel and reports each result to the View. The two requests are independent of each
 * other, and each is bound to the activity's DESTROY event. A failure in either one goes to the
 * same setError callback with its ApiException, while successes use separate callbacks.
 */
package com.drabetro.zswz.presenter;

import com.drabetro.zswz.entity.SplashDataEntity;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.model.GlobalConfig;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.bean.ResponseBeanState;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Map;

public class SplashPresenter implements IBasePresenter {
    AppModel appModel;
    public SplashPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    View view;

    /**
     * 获取静态文件配置
     */
    public void getStaticFileJsonStr(){
        // A success carries no payload to the view; only the fact that the request succeeded is
        // reported.
        appModel.getStaticFileJsonStr()
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanState>() {
                    @Override
                    public void OnSuccess(ResponseBeanState bean) {
                        view.setStaticFileSuccess();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.setError(e);
                    }
                });
    }

    /**
     * 获取开屏图片
     * @param screenWidth
     * @param screenHeight
     */
    public void getSplashData(int screenWidth, int screenHeight){
        // The system name, screen size and routing keys are put into the map that
        // GlobalConfig.getGlobalMap returns, and that map is what getSplash sends.
        Map<String, String> globalMap = GlobalConfig.getGlobalMap();
        globalMap.put("system_name", "android");
        globalMap.put("screen_width", String.valueOf(screenWidth));
        globalMap.put("screen_height", String.valueOf(screenHeight));

        globalMap.put("app", "mobile");
        globalMap.put("controller", "index");
        globalMap.put("action", "splash");
        appModel.getSplash(globalMap)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // bean.data is re-serialized and read with Gson into one SplashDataEntity,
                        // which then goes to setSplashData.
                        String json = GsonUtils.getInstance().toJson(bean.data);
                        SplashDataEntity entity = GsonUtils.getInstance().fromJson(json, SplashDataEntity.class);
                        view.setSplashData(entity);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.setError(e);
                    }
                });
    }
    /**
     * setError receives the ApiException from either request, and setStaticFileSuccess takes no
     * arguments because nothing from that response is passed on.
     */
    public interface View extends IBaseView{
        void setSplashData(SplashDataEntity entity);
        void setStaticFileSuccess();
        void setError(ApiException e);

    }

}
