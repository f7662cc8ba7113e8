/*
 * Loads a list of LabelEntity items from the getLabelList action and hands it to the view in a
 * single callback. The request posts an empty parameter map, with no universal parameters or
 * userid. It is bound to the activity's DESTROY event.
 */
package com.drabetro.zswz.presenter.soking;

import com.drabetro.zswz.entity.LabelEntity;
import com.drabetro.zswz.model.AppModel;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.IBasePresenter;
import com.lanlalix.common.base.IBaseView;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseCircleLabelPresenter implements IBasePresenter {

    public interface View extends IBaseView{

        void setLabelList(List<LabelEntity> labelList);
    }
    AppModel appModel;
    View view;
    public ReleaseCircleLabelPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * The empty map means the server receives only what AppModel itself attaches, if anything.
     */
    public void getLabelList() {
        Map<String, String> map = new HashMap<>();

        appModel.generalPostReq("?app=mobile&controller=newcontent&action=getLabelList", map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // t.data is re-serialized and parsed with a TypeToken to obtain a
                            // typed List<LabelEntity>.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<LabelEntity> labelList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<LabelEntity>>() {
                            }.getType());
                            // A parse exception is only logged, so in that case setLabelList is
                            // not called and the view keeps whatever it showed before.
                            view.setLabelList(labelList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Failures only toast the error message; the view receives no list on this
                        // path either.
                        view.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
