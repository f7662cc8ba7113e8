/*
 * Loads pages of topics for a fragment. getTopicList posts the page number with the universal
 * parameters, parses responseBean.data into a list of MyTopicEntity and hands it to the view.
 * Requests are tied to the fragment's DESTROY event rather than an activity's.
 */
package com.drabetro.zswz.presenter.soking;

import com.drabetro.zswz.entity.MyTopicEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public TopicPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * page is sent as its decimal string; for example, 3 becomes "3". Its range is not checked.
     */
    public void getTopicList(int page) {
        Map<String, String> params = new HashMap<>();
        params = GlobalConfig.setUniversalParameter(params);
        params.put("page", String.valueOf(page));
        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getTopicList", params)
                .compose(view.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            List<MyTopicEntity> myTopicEntities = GsonUtils.getInstance().fromJson(data, new TypeToken<List<MyTopicEntity>>() {
                            }.getType());
                            view.setTopicEntity(myTopicEntities);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors and request failures both deliver an empty list, the
                            // same value the view gets for a page with no topics.
                            view.setTopicEntity(new ArrayList<MyTopicEntity>());
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.setTopicEntity(new ArrayList<MyTopicEntity>());
                    }
                });
    }

    /**
     * The view is fragment-based (IBaseFragmentView), which is why bindUntilEvent takes a
     * FragmentEvent here.
     */
    public interface View extends IBaseFragmentView {
        void setTopicEntity(List<MyTopicEntity> myTopicEntities);
    }

}
