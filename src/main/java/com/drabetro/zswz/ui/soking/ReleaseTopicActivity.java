/*
 * Screen for creating a topic or editing an existing one, with a name, details, picture,
 * background picture, type and labels. initViews builds the views and registers one result
 * launcher, then requests the type list. If a "topicId" extra is present it also loads that topic,
 * and setTopicDetail fills the form from it. Chosen pictures are compressed by imageLuBan and
 * stored as local paths in imgPath or backgroundPath, depending on imgType. On submit, saveReqData
 * uploads any local paths, uploadSuccess counts them down, and submitData sends either addTopic or
 * editMyTopic.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.ReleaseSelectLabelAdapter;
import com.drabetro.zswz.databinding.ActivityReleaseTopicBinding;
import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.LabelEntity;
import com.drabetro.zswz.entity.MyCircleEntity;
import com.drabetro.zswz.entity.MyTopicEntity;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.presenter.soking.ReleaseTopicPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.CommonDialogUtils;
import com.drabetro.zswz.utils.SpannableStringUtils;
import com.drabetro.zswz.widget.photo.ChoiceImageCallBack;
import com.drabetro.zswz.widget.photo.ChoiceImageUtil;
import com.common.widget.luban.Luban;
import com.common.widget.pickview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseTopicActivity extends BaseActivity<ReleaseTopicPresenter, ReleaseTopicPresenter.View> implements ReleaseTopicPresenter.View {
    private ActivityResultLauncher<Intent> mLauncher;
    private List<LabelEntity> labelList = new ArrayList<>();
    private ActivityReleaseTopicBinding mBinding;
    private ReleaseSelectLabelAdapter mReleaseSelectLabelAdapter;
    private OptionsPickerView mTypeListOptions;
    /**
     * Number of picture uploads still pending for the current submit; saveReqData sets it,
     * uploadSuccess decrements it and submits when it reaches zero.
     */
    private int imgUpdateNum = 0;
    private ChoiceImageUtil choiceImageUtil;
    //0 上传图片 1 背景图片
    private int imgType = 0;
    /**
     * Either a remote URL taken from a loaded topic (starting with "http") or a local file path
     * from the chooser; saveReqData uploads only the local kind.
     */
    private String imgPath = "";
    /**
     * Same rule as imgPath but for the background picture; stays null until a picture is chosen or
     * a topic is loaded.
     */
    private String backgroundPath;
    /**
     * Request parameters built up across calls: uploadSuccess writes img/background_img here
     * before submitData adds the remaining fields.
     */
    private Map<String, String> reqAddData = new HashMap<>();
    private MyTopicEntity mMyTopicEntity;
    private String topicId;
    /**
     * Index into the presenter's type list, used for type_id when the shown type name differs from
     * the loaded topic's.
     */
    private int typeIdPosition = 0;

    @Override
    protected void initViews() {
        mBinding = ActivityReleaseTopicBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        // Must run before initTopicLabel and onClick, since both use mLauncher and
        // choiceImageUtil; Android also requires registerForActivityResult before the activity is
        // started.
        intentActivityResult();
        initLayoutView();
        initTopicLabel();
        mPresenter.getTypeList(false);
        // The presence of the extra switches the screen to edit mode, and a non-empty topicId
        // later routes submitData to editMyTopic.
        if (getIntent().hasExtra("topicId")) {
            topicId = getIntent().getExtras().getString("topicId", "");
            mPresenter.getTopicDetail(topicId);
        }
    }

    private void intentActivityResult() {
        // One launcher serves both the label picker and the image chooser; result code 1001 marks
        // a label-picker result, and every other code is handed to choiceImageUtil.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 1001) {
                String selectLabel = result.getData().getStringExtra("selectLabel");
                // Replaces labelList entirely with the JSON list returned by the picker, so labels
                // that were removed there disappear here too.
                labelList = GsonUtils.getInstance().fromJson(selectLabel, new TypeToken<List<LabelEntity>>() {
                }.getType());
                mReleaseSelectLabelAdapter.setNewData(labelList);
                mReleaseSelectLabelAdapter.notifyDataSetChanged();
                mBinding.tvTopicLabel.setVisibility(View.GONE);
                mBinding.rvTopicLabel.setVisibility(View.VISIBLE);
            } else {
                choiceImageUtil.onActivityResult(result.getResultCode(), result.getData(), new ChoiceImageCallBack() {

                    @Override
                    public void onChoiceImage(String path, boolean isCamera) {
                        super.onChoiceImage(path, isCamera);
                        // The picture is compressed before it is stored; imageLuBan decides which
                        // slot receives it.
                        imageLuBan(path);
                    }
                });
            }
        });
        // Created after the launcher because the chooser launches the camera or album through it.
        choiceImageUtil = new ChoiceImageUtil(ReleaseTopicActivity.this, mLauncher);
    }

    private void initLayoutView() {
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the content at 500 characters; setText re-enters this watcher, but the
                // second pass sees exactly 500 and stops. For example, pasting to a length of 520
                // keeps the first 500, and the counter reads "500/500".
                if (mBinding.etContent.getText().toString().length() > 500) {
                    mBinding.etContent.setText(mBinding.etContent.getText().subSequence(0, 500));
                }
                // Counter shows the current length in the accent colour followed by "/500".
                mBinding.tvTextNum.setText(SpannableStringUtils.getBuilder(String.valueOf(mBinding.etContent.getText().toString().length())).
                        setForegroundColor(ContextCompat.getColor(mContext, R.color.color_4a79f6)).
                        append("/500").create());
            }
        });
        // Every clickable view goes to the single onClick dispatcher, which branches on view id.
        mBinding.llImg.setOnClickListener(ReleaseTopicActivity.this::onClick);
        mBinding.tvSubmit.setOnClickListener(ReleaseTopicActivity.this::onClick);
        mBinding.tvSelectType.setOnClickListener(ReleaseTopicActivity.this::onClick);
        mBinding.tvTopicLabel.setOnClickListener(ReleaseTopicActivity.this::onClick);
        mBinding.tvTopicLabelRight.setOnClickListener(ReleaseTopicActivity.this::onClick);
        mBinding.backgroundImg.setOnClickListener(ReleaseTopicActivity.this::onClick);
        mBinding.tvSelectBg.setOnClickListener(ReleaseTopicActivity.this::onClick);
    }

    private void initTopicLabel() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvTopicLabel.setLayoutManager(layoutManager);
        // Starts empty; it is filled either from the label-picker result or from a loaded topic's
        // labels.
        mReleaseSelectLabelAdapter = new ReleaseSelectLabelAdapter(new ArrayList<>());
        mBinding.rvTopicLabel.setAdapter(mReleaseSelectLabelAdapter);
        // Tapping any label reopens the picker with the whole current selection, rather than
        // acting on that one label.
        mReleaseSelectLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ReleaseCircleLabelActivity.class);
            intent.putExtra("selectLabel", GsonUtils.getInstance().toJson(labelList));
            mLauncher.launch(intent);
        });
    }

    private void onClick(View view) {
        if (view.getId() == R.id.ll_img) {
            // imgType tells imageLuBan which slot the next picture fills: 0 for the main picture,
            // 1 for the background.
            imgType = 0;
            showCommonDialog();
        } else if (view.getId() == R.id.background_img || view.getId() == R.id.tv_select_bg) {
            imgType = 1;
            showCommonDialog();
        } else if (view.getId() == R.id.tv_select_type) {
            // Taps are ignored until the presenter has loaded the type list.
            if (mPresenter.getCircleTypeEntities() == null) {
                return;
            }
            // The picker is built once, on first open, so typeIdPosition is taken from the loaded
            // topic only at that moment.
            if (mTypeListOptions == null) {
                typeIdPosition = mPresenter.getTypeIdPosition(mMyTopicEntity);
                initTypeListOptions();
            }
            mTypeListOptions.show();
        } else if (R.id.tv_topic_label == view.getId() || R.id.tv_topic_label_right == view.getId()) {
            Intent intent = new Intent(mContext, ReleaseCircleLabelActivity.class);
            intent.putExtra("selectLabel", GsonUtils.getInstance().toJson(labelList));
            mLauncher.launch(intent);
        } else if (view.getId() == R.id.tv_submit) {
            saveReqData();
        }
    }

    private void saveReqData() {
        // Reset on each submit; the two checks below count how many paths are local files (0 to
        // 2).
        imgUpdateNum = 0;
        if (!TextUtils.isEmpty(imgPath) && !imgPath.startsWith("http") && !imgPath.startsWith("https")) {
            imgUpdateNum = imgUpdateNum + 1;
        }
        if (!TextUtils.isEmpty(backgroundPath) && !backgroundPath.startsWith("http") && !backgroundPath.startsWith("https")) {
            imgUpdateNum = imgUpdateNum + 1;
        }
        // When both pictures are local, both are uploaded, and submitData runs after the second
        // uploadSuccess.
        if (imgUpdateNum == 2) {
            mPresenter.uploadPic(1, imgPath);
            mPresenter.uploadPic(2, backgroundPath);
        } else if (!TextUtils.isEmpty(imgPath) && !imgPath.startsWith("http") && !imgPath.startsWith("https")) {
            // Only the main picture is local here, so the background, if any, is an existing URL
            // and goes into the request as is.
            if (!TextUtils.isEmpty(backgroundPath)) {
                reqAddData.put("background_img", backgroundPath);
            }
            mPresenter.uploadPic(1, imgPath);
        } else if (!TextUtils.isEmpty(backgroundPath) && !backgroundPath.startsWith("http") && !backgroundPath.startsWith("https")) {
            // Only the background is local, so the existing main picture URL, if any, goes into
            // the request as is.
            if (!TextUtils.isEmpty(imgPath)) {
                reqAddData.put("img", imgPath);
            }
            mPresenter.uploadPic(2, backgroundPath);
        } else {
            // No uploads are needed: the map is rebuilt so earlier entries are dropped, and the
            // request is sent at once.
            showProgress();
            imgUpdateNum = 0;
            reqAddData = new HashMap<>();
            if (!TextUtils.isEmpty(imgPath)) {
                reqAddData.put("img", imgPath);
            }
            if (!TextUtils.isEmpty(backgroundPath)) {
                reqAddData.put("background_img", backgroundPath);
            }
            submitData();
        }
    }

    public void showCommonDialog() {
        // The first entry of the array opens the camera and the second opens the album; any other
        // choice does nothing.
        String[] arr = getResources().getStringArray(R.array.camera);
        CommonDialogUtils.showListDialog(mContext, arr, arr1 -> {
            if (arr[0].equals(arr1)) {
                choiceImageUtil.choiceFromCamara(false);
            } else if (arr[1].equals(arr1)) {
                choiceImageUtil.choiceFromAlbum("image", false);
            }
        });
    }

    private void submitData() {
        String name = mBinding.etName.getText().toString();
        reqAddData.put("name", name);
        String detail = mBinding.etContent.getText().toString();
        reqAddData.put("details", detail);
        String typeName = mBinding.tvSelectType.getText().toString();
        // Keeps the loaded topic's own type id while its type name is still shown; otherwise uses
        // the picked index. If no type is shown, no type_id is sent.
        if (mMyTopicEntity != null && TextUtils.equals(mMyTopicEntity.typeName, typeName)) {
            reqAddData.put("type_id", mMyTopicEntity.typeId);
        } else if (mPresenter.getCircleTypeEntities() != null && !TextUtils.isEmpty(typeName)) {
            reqAddData.put("type_id", mPresenter.getCircleTypeEntities().get(typeIdPosition).id);
        }
        // Label ids are joined with commas, e.g. ids 3 and 7 give "3,7"; an empty list gives "".
        StringBuilder labelId = new StringBuilder();
        if (labelList != null) {
            for (LabelEntity mLabelEntity : labelList) {
                if (TextUtils.isEmpty(labelId)) {
                    labelId.append(mLabelEntity.id);
                } else {
                    labelId.append(",");
                    labelId.append(mLabelEntity.id);
                }
            }
        }
        reqAddData.put("label_id", labelId.toString());
        //添加话题
        if (TextUtils.isEmpty(topicId)) {
            mPresenter.addTopic(reqAddData);
        } else {
            reqAddData.put("id", topicId);
            //修改话题
            mPresenter.editMyTopic(reqAddData);
        }

    }

    private void initTypeListOptions() {
        // The picker callback stores the first-column index and shows the matching type name.
        mTypeListOptions = new OptionsPickerView.Builder(ReleaseTopicActivity.this, (options1, option2, options3, v) -> {
            typeIdPosition = options1;
            mBinding.tvSelectType.setText(mPresenter.getCircleTypeData().get(options1));
        })
                .setTitleText("选择分类")//标题
                .setTitleColor(getResources().getColor(R.color.color_333333))//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.color_999999))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_0640ff))//确定按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color_ffffff))//标题背景颜色
                .setTitleSize(15)//标题文字大小
                .setContentTextSize(14)//滚轮文字大小
                .build();
        // onClick already checks for type entities before calling this method, so the picker is
        // filled and preselected here.
        if (mPresenter.getCircleTypeEntities() != null) {
            mTypeListOptions.setPicker(mPresenter.getCircleTypeData(), null, null);
            mTypeListOptions.setSelectOptions(typeIdPosition);
        }
    }


    @Override
    protected void initStatusBar() {
        // Any failure while styling the status bar is ignored, so the screen still opens.
        try {
            StatusBarUtil.setColorForSwipeBack(ReleaseTopicActivity.this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(ReleaseTopicActivity.this, false);
        } catch (Exception e) {

        }
    }

    @Override
    protected Class<ReleaseTopicPresenter> getPresenterClass() {
        return ReleaseTopicPresenter.class;
    }

    @Override
    protected Class<ReleaseTopicPresenter.View> getViewClass() {
        return ReleaseTopicPresenter.View.class;
    }

    @Override
    public void uploadSuccess(int position, ApiBackPicEntity apiBackPicEntity) {
        // Position 1 is the main picture and 2 is the background, matching the uploadPic calls in
        // saveReqData.
        if (position == 1) {
            reqAddData.put("img", apiBackPicEntity.getUrl());
        } else if (position == 2) {
            reqAddData.put("background_img", apiBackPicEntity.getUrl());
        }
        // With two uploads, the first success leaves 1 and the second reaches 0 and submits; with
        // one upload, it submits at once.
        imgUpdateNum = imgUpdateNum - 1;
        if (imgUpdateNum <= 0) {
            submitData();
        }
    }

    @Override
    public void setAddTopicSuccess() {
        finish();
    }

    @Override
    public void setTopicDetail(MyTopicEntity mMyTopicEntity) {
        // Picture fields receive the topic's remote URLs, so saveReqData treats them as already
        // uploaded unless they are replaced.
        this.mMyTopicEntity = mMyTopicEntity;
        if (mMyTopicEntity != null) {
            imgPath = mMyTopicEntity.img;
            HImageLoader.loadImage(mContext, imgPath, mBinding.ivImg, 0);
            mBinding.etName.setText(mMyTopicEntity.name == null ? "" : mMyTopicEntity.name);
            mBinding.etContent.setText(mMyTopicEntity.details == null ? "" : mMyTopicEntity.details);
            backgroundPath = mMyTopicEntity.backgroundImg;
            mBinding.backgroundImg.setVisibility(View.VISIBLE);
            HImageLoader.loadImage(mContext, backgroundPath, mBinding.backgroundImg, 0);
            mBinding.tvSelectType.setText(mMyTopicEntity.typeName == null ? "" : mMyTopicEntity.typeName);
            //设置标签的列表
            if (mMyTopicEntity.labelName != null && mMyTopicEntity.labelName.size() > 0) {
                labelList = new ArrayList<>();
                // Label entries from the topic are converted to LabelEntity objects so that
                // submitData can join their ids.
                for (MyCircleEntity.LabelNameBean mLabelNameBean : mMyTopicEntity.labelName) {
                    LabelEntity label = new LabelEntity();
                    label.id = mLabelNameBean.id;
                    label.name = mLabelNameBean.name;
                    labelList.add(label);
                }
                mReleaseSelectLabelAdapter.setNewData(labelList);
                mReleaseSelectLabelAdapter.notifyDataSetChanged();
                mBinding.tvTopicLabel.setVisibility(View.GONE);
                mBinding.rvTopicLabel.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 对图片进行压缩
     */
    public void imageLuBan(String path) {
        try {
            // Compression runs on the io scheduler and results come back on the main thread; the
            // stream is disposed on DESTROY. The first output file in ConstantValues.IMAGE_PATH is
            // used.
            Flowable.just(path).observeOn(Schedulers.io()).
                    map(imgPath -> Luban.with(mContext).ignoreBy(100).setTargetDir(ConstantValues.IMAGE_PATH).load(imgPath).get().get(0)).observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<File>() {
                @Override
                public void OnSuccess(File file) {
                    // imgType is read when compression finishes, so the picture goes to the slot
                    // of the most recent tap.
                    if (imgType == 0) {
                        imgPath = file.getAbsolutePath();
                        HImageLoader.loadImage(mContext, imgPath, mBinding.ivImg, 0);
                    } else if (imgType == 1) {
                        backgroundPath = file.getAbsolutePath();
                        mBinding.backgroundImg.setVisibility(View.VISIBLE);
                        HImageLoader.loadImage(mContext, backgroundPath, mBinding.backgroundImg, 0);
                    }
                }

                @Override
                public void OnFail(ApiException mApiException) {
                    // If compression fails, the original uncompressed path is kept so the user's
                    // choice is not lost.
                    if (imgType == 0) {
                        imgPath = path;
                        HImageLoader.loadImage(mContext, imgPath, mBinding.ivImg, 0);
                    } else if (imgType == 1) {
                        backgroundPath = path;
                        mBinding.backgroundImg.setVisibility(View.VISIBLE);
                        HImageLoader.loadImage(mContext, backgroundPath, mBinding.backgroundImg, 0);
                    }
                }

                @Override
                public void OnCompleted() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions thrown while building the stream reach this point; failures during
            // compression go to OnFail.
            hideProgress();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (choiceImageUtil != null) {
            // Closes any permission dialog the chooser may have shown once Android returns the
            // permission result.
            choiceImageUtil.hidePermissionDialog();
        }
    }
}
