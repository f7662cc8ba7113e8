/*
 * Builds the form for creating a new circle or editing an existing one: name, cover image,
 * details, notice, grade, type, location, topic labels and privacy. initViews wires the listeners
 * and asks the presenter for the type and city lists. When a "circleId" extra is present it also
 * loads the circle; the presenter reports back through setMyCircleEntity, which prefills the form,
 * and submit goes to updateData instead of submitData. One launcher serves both the label chooser
 * and image picking. Each picked image is compressed off the main thread before its path is
 * stored. The pickers are built on first use, and the position fields index into the presenter's
 * lists.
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
import com.drabetro.zswz.databinding.ActivityReleaseCircleBinding;
import com.drabetro.zswz.entity.LabelEntity;
import com.drabetro.zswz.entity.MyCircleEntity;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.presenter.soking.ReleaseCirclePresenter;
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

public class ReleaseCircleActivity extends BaseActivity<ReleaseCirclePresenter, ReleaseCirclePresenter.View> implements ReleaseCirclePresenter.View {
    private ActivityReleaseCircleBinding mBinding;
    private ChoiceImageUtil choiceImageUtil;
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * Holds one of three values: the compressed local file, the original picked path if
     * compression failed, or the remote img of a loaded circle. updateData tells these apart by
     * the "http" prefix.
     */
    private String selectImagePath;
    /**
     * Both pickers are created on the first tap and then reused, so their starting positions are
     * computed from mMyCircleEntity only once.
     */
    private OptionsPickerView mTypeListOptions, mCityLocationOptions;
    private List<LabelEntity> labelList = new ArrayList<>();
    /**
     * These positions index into the presenter's province, city and area lists and its type
     * entities; the values here are only the initial picker selection before any pick. grade is 1
     * or 2 and mirrors which of the two circle icons is shown as selected.
     */
    private int provincePosition = 10, cityPosition = 2, areaPosition = 0, grade = 1, typeIdPosition = 0;
    /**
     * Stays null in create mode; it is set only when the presenter delivers a loaded circle.
     */
    private MyCircleEntity mMyCircleEntity;
    /**
     * Null in create mode, yet submitData still puts it under "id".
     */
    private String circleId;
    private ReleaseSelectLabelAdapter mReleaseSelectLabelAdapter;

    @Override
    protected void initViews() {
        mBinding = ActivityReleaseCircleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        // Registers the shared launcher and creates choiceImageUtil from it. The click handlers
        // below use both, so this must run before any of them can fire.
        intentActivityResult();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(v -> finish());
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling setText inside afterTextChanged fires this watcher again. On that second
                // pass the length is exactly 255, so it does not truncate again and cannot loop.
                // For example, pasting 300 characters leaves 255 and shows "255/255".
                if (mBinding.etContent.getText().toString().length() > 255) {
                    mBinding.etContent.setText(mBinding.etContent.getText().subSequence(0, 255));
                }
                // Shows the current length in the accent colour followed by "/255", for example
                // "12/255" after typing 12 characters.
                mBinding.tvTextNum.setText(SpannableStringUtils.getBuilder(String.valueOf(mBinding.etContent.getText().toString().length()))
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_4a79f6)).append("/255").create());
            }
        });
        mBinding.etDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 255-character cap and re-entry behaviour as the notice field above, applied
                // to the details text.
                if (mBinding.etDetails.getText().toString().length() > 255) {
                    mBinding.etDetails.setText(mBinding.etDetails.getText().subSequence(0, 255));
                }
                mBinding.tvDetailsNum.setText(SpannableStringUtils.getBuilder(String.valueOf(mBinding.etDetails.getText().toString().length()))
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_4a79f6)).append("/255").create());
            }
        });
        // Privacy starts switched on for a new circle; setMyCircleEntity overwrites this in edit
        // mode.
        mBinding.btnDefault.setChecked(true);
        initTopicLabel();
        mBinding.ivOneSelectCircle.setOnClickListener(this::onClick);
        mBinding.tvOneSelectCircle.setOnClickListener(this::onClick);
        mBinding.ivTowSelectCircle.setOnClickListener(this::onClick);
        mBinding.tvTowSelectCircle.setOnClickListener(this::onClick);
        mBinding.tvSelectType.setOnClickListener(this::onClick);
        mBinding.llSelectImg.setOnClickListener(this::onClick);
        mBinding.tvCityLocation.setOnClickListener(this::onClick);
        mBinding.tvTopicLabel.setOnClickListener(this::onClick);
        mBinding.tvTopicLabelRight.setOnClickListener(this::onClick);

        // Both lists are requested up front because the type and city pickers refuse to open until
        // the presenter holds them.
        mPresenter.getTypeList(false);
        mPresenter.getCityList(false);

        // Edit mode: the circle is fetched and the submit button is routed to the update path.
        if (getIntent().hasExtra("circleId")) {
            circleId = getIntent().getExtras().getString("circleId", "");
            mPresenter.getCircleDetail(circleId);
            mBinding.tvSubmit.setOnClickListener(this::updateData);
        } else {
            mBinding.tvSubmit.setOnClickListener(this::submitData);
        }
    }

    private void initTopicLabel() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvTopicLabel.setLayoutManager(linearLayoutManager);
        mReleaseSelectLabelAdapter = new ReleaseSelectLabelAdapter(new ArrayList<>());
        mBinding.rvTopicLabel.setAdapter(mReleaseSelectLabelAdapter);
        // Tapping any label chip reopens the chooser with the current selection as JSON, so the
        // user can change it.
        mReleaseSelectLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent mIntent = new Intent(mContext, ReleaseCircleLabelActivity.class);
            mIntent.putExtra("selectLabel", GsonUtils.getInstance().toJson(labelList));
            mLauncher.launch(mIntent);
        });
    }

    private void intentActivityResult() {
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Result code 1001 marks a return from the label chooser. Any other code is treated as
            // a camera or album result, because choiceImageUtil launches through this same
            // launcher.
            if (result.getResultCode() == 1001) {
                String mResult = result.getData().getStringExtra("selectLabel");
                // Replaces labelList entirely with the returned selection and hands that same list
                // to the adapter. The hint text is then hidden in favour of the chips.
                labelList = GsonUtils.getInstance().fromJson(mResult, new TypeToken<List<LabelEntity>>() {
                }.getType());
                mReleaseSelectLabelAdapter.setNewData(labelList);
                mReleaseSelectLabelAdapter.notifyDataSetChanged();
                mBinding.tvTopicLabel.setVisibility(View.GONE);
                mBinding.rvTopicLabel.setVisibility(View.VISIBLE);
            } else {
                // choiceImageUtil interprets the result; each image it reports is passed on for
                // compression before use.
                choiceImageUtil.onActivityResult(result.getResultCode(),
                        result.getData(),
                        new ChoiceImageCallBack() {
                            @Override
                            public void onChoiceImage(String path, boolean isVideo) {
                                super.onChoiceImage(path, isVideo);
                                imageLuBan(path);
                            }
                        });
            }
        });
        choiceImageUtil = new ChoiceImageUtil(this, mLauncher);
    }

    /**
     * One handler dispatches on view id. The icon and the text for each grade act the same, so
     * either one selects that grade.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.iv_one_select_circle || view.getId() == R.id.tv_one_select_circle) {
            grade = 1;
            mBinding.ivOneSelectCircle.setImageResource(R.mipmap.icon_select_circle);
            mBinding.ivTowSelectCircle.setImageResource(R.mipmap.icon_unselect_circle);
        } else if (view.getId() == R.id.iv_tow_select_circle || view.getId() == R.id.tv_tow_select_circle) {
            grade = 2;
            mBinding.ivTowSelectCircle.setImageResource(R.mipmap.icon_select_circle);
            mBinding.ivOneSelectCircle.setImageResource(R.mipmap.icon_unselect_circle);
        } else if (view.getId() == R.id.tv_select_type) {
            // Does nothing until the type list has loaded.
            if (mPresenter.getCircleTypeEntities() == null) {
                return;
            }
            // On first open the start position comes from the loaded circle; later opens keep the
            // last pick because the picker is reused.
            if (mTypeListOptions == null) {
                typeIdPosition = mPresenter.getTypeIdPosition(mMyCircleEntity);
                initTypeListOptions();
            }
            mTypeListOptions.show();
        } else if (view.getId() == R.id.ll_select_img) {
            // The dialog entries come from R.array.camera: the first launches the camera, the
            // second the album, matched by string equality.
            String[] mCameraArr = getResources().getStringArray(R.array.camera);
            CommonDialogUtils.showListDialog(mContext, mCameraArr, selectItem -> {
                if (mCameraArr[0].equals(selectItem)) {
                    choiceImageUtil.choiceFromCamara(false);
                } else if (mCameraArr[1].equals(selectItem)) {
                    choiceImageUtil.choiceFromAlbum("image", false);
                }
            });
        } else if (R.id.tv_city_location == view.getId()) {
            if (mPresenter.getAddressEntityList() == null) {
                return;
            }
            // In edit mode the three positions are derived from the loaded circle's location; in
            // create mode the field defaults stay in place.
            if (mCityLocationOptions == null) {
                if (mMyCircleEntity != null) {
                    provincePosition = mPresenter.getProvincePosition(mMyCircleEntity);
                    cityPosition = mPresenter.getCityPosition(provincePosition, mMyCircleEntity);
                    areaPosition = mPresenter.getAreaPosition(provincePosition, cityPosition, mMyCircleEntity);
                }
                initCityLocationOptions();
            }
            mCityLocationOptions.show();
        } else if ((R.id.tv_topic_label == view.getId()) || (R.id.tv_topic_label_right == view.getId()) || (R.id.rv_topic_label == view.getId())) {
            Intent mIntent = new Intent(mContext, ReleaseCircleLabelActivity.class);
            mIntent.putExtra("selectLabel", GsonUtils.getInstance().toJson(labelList));
            mLauncher.launch(mIntent);
        }
    }

    /**
     * Collects the form into a string map and passes it to uploadPic with 0; updateData passes 1
     * to the same call.
     */
    private void submitData(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("name", mBinding.tvName.getText().toString());
        map.put("img", selectImagePath == null ? "" : selectImagePath);
        map.put("details", mBinding.etDetails.getText().toString());
        map.put("grade", String.valueOf(grade));
        // The address is only sent when the city data is loaded and a location has been chosen. It
        // is the province, city and area names at the stored positions, joined with no separator,
        // for example getProvinceList().get(p) + getCityList().get(p).get(c) +
        // getAreaList().get(p).get(c).get(a).
        if (mPresenter.getAddressEntityList() != null && !TextUtils.isEmpty(mBinding.tvCityLocation.getText().toString())) {
            map.put("address", String.format("%s%s%s", mPresenter.getProvinceList().get(provincePosition), mPresenter.getCityList().get(provincePosition).get(cityPosition), mPresenter.getAreaList().get(provincePosition).get(cityPosition).get(areaPosition)));
        }
        map.put("notice", mBinding.etContent.getText().toString());
        map.put("is_privacy", mBinding.btnDefault.isChecked() ? "1" : "0");
        String type = mBinding.tvSelectType.getText().toString();
        // type_id is sent only when a type name is shown; it is read at typeIdPosition.
        if (mPresenter.getCircleTypeEntities() != null && !TextUtils.isEmpty(type)) {
            map.put("type_id", mPresenter.getCircleTypeEntities().get(typeIdPosition).id);
        }
        // Joins the label ids with commas. Ids "3" and "7" become "3,7", and an empty or null list
        // gives "". TextUtils.isEmpty on the builder checks its current length.
        StringBuilder mIds = new StringBuilder();
        if (labelList != null) {
            for (LabelEntity mLabelEntity : labelList) {
                if (TextUtils.isEmpty(mIds)) {
                    mIds.append(mLabelEntity.id);
                } else {
                    mIds.append(",").append(mLabelEntity.id);
                }
            }
        }
        map.put("label_id", mIds.toString());
        map.put("id", circleId);
        mPresenter.uploadPic(map, 0);
    }

    /**
     * Builds the same map as submitData but resolves address, type and image against the loaded
     * circle.
     */
    private void updateData(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("name", mBinding.tvName.getText().toString());
        map.put("img", selectImagePath == null ? "" : selectImagePath);
        map.put("details", mBinding.etDetails.getText().toString());
        map.put("grade", String.valueOf(grade));
        // If the location text still equals the loaded district, the user has not picked a new
        // one. The address is then rebuilt from the circle's own names, because the picker
        // positions may still be the defaults if the picker was never opened.
        if (mMyCircleEntity != null && TextUtils.equals(mBinding.tvCityLocation.getText().toString(), mMyCircleEntity.district)) {
            map.put("address", String.format("%s%s%s", mMyCircleEntity.province, mMyCircleEntity.city, mMyCircleEntity.district));
        } else if (mPresenter.getAddressEntityList() != null && !TextUtils.isEmpty(mBinding.tvCityLocation.getText().toString())) {
            map.put("address", String.format("%s%s%s", mPresenter.getProvinceList().get(provincePosition), mPresenter.getCityList().get(provincePosition).get(cityPosition), mPresenter.getAreaList().get(provincePosition).get(cityPosition).get(areaPosition)));
        }
        map.put("notice", mBinding.etContent.getText().toString());
        map.put("is_privacy", mBinding.btnDefault.isChecked() ? "1" : "0");
        String type = mBinding.tvSelectType.getText().toString();
        if (mPresenter.getCircleTypeEntities() != null && !TextUtils.isEmpty(type)) {
            // If the type picker was never opened, typeIdPosition still holds its default, so the
            // position is recomputed from the loaded circle.
            map.put("type_id", mPresenter.getCircleTypeEntities().get(mTypeListOptions == null ? mPresenter.getTypeIdPosition(mMyCircleEntity) : typeIdPosition).id);
        }
        StringBuilder mIds = new StringBuilder();
        if (labelList != null) {
            for (LabelEntity mLabelEntity : labelList) {
                if (TextUtils.isEmpty(mIds)) {
                    mIds.append(mLabelEntity.id);
                } else {
                    mIds.append(",").append(mLabelEntity.id);
                }
            }
        }
        map.put("label_id", mIds.toString());
        map.put("id", circleId);
        // An http prefix means the image is still the server's copy. In that case the upload is
        // skipped and the edit is sent directly, with progress shown here; a local path goes
        // through uploadPic with mode 1.
        if (selectImagePath != null && (selectImagePath.startsWith("http") || selectImagePath.startsWith("https"))) {
            showProgress();
            mPresenter.editMyCircle(map);
        } else {
            mPresenter.uploadPic(map, 1);
        }
    }


    @Override
    protected void initStatusBar() {
        // Any exception from status bar styling is swallowed, so the page still opens.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected Class<ReleaseCirclePresenter> getPresenterClass() {
        return ReleaseCirclePresenter.class;
    }

    @Override
    protected Class<ReleaseCirclePresenter.View> getViewClass() {
        return ReleaseCirclePresenter.View.class;
    }

    private void initTypeListOptions() {
        // On confirm it stores the chosen index and shows the type name at that index. The picker
        // has a single column, since the second and third arguments to setPicker are null.
        mTypeListOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            typeIdPosition = options1;
            mBinding.tvSelectType.setText(mPresenter.getCircleTypeData().get(options1));
        })
                .setTitleText("选择类别")
                .setTitleColor(getResources().getColor(R.color.color_333333))//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.color_999999))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_0640ff))//确定按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color_ffffff))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        // Data is attached only when the type entities exist; the preselected index comes from
        // typeIdPosition.
        if (mPresenter.getCircleTypeEntities() != null) {
            mTypeListOptions.setPicker(mPresenter.getCircleTypeData(), null, null);
            mTypeListOptions.setSelectOptions(typeIdPosition);
        }
    }

    private void initCityLocationOptions() {
        // On confirm it stores all three indices, which submit and update later use to rebuild the
        // address. Only the area name is shown, which is why updateData compares this text with
        // the loaded district.
        mCityLocationOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            provincePosition = options1;
            cityPosition = options2;
            areaPosition = options3;
            mBinding.tvCityLocation.setText(mPresenter.getAreaList().get(options1).get(options2).get(options3));
        })
                .setTitleText("选择城市地区")
                .setTitleColor(getResources().getColor(R.color.color_333333))//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.color_999999))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_0640ff))//确定按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color_ffffff))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        if (mPresenter.getAddressEntityList() != null) {
            mCityLocationOptions.setPicker(mPresenter.getProvinceList(), mPresenter.getCityList(), mPresenter.getAreaList());
            // Preselects the stored positions: either the defaults or the ones derived from the
            // loaded circle.
            mCityLocationOptions.setSelectOptions(provincePosition, cityPosition, areaPosition);
        }
    }


    @Override
    public void setAddCircleSuccess() {
        finish();
    }

    @Override
    public void setMyCircleEntity(MyCircleEntity myCircleEntity) {
        mMyCircleEntity = myCircleEntity;
        if (myCircleEntity != null) {
            mBinding.tvName.setText(String.valueOf(myCircleEntity.name));
            mBinding.tvSelectType.setText(String.valueOf(myCircleEntity.typeName));
            // Only the string "1" selects the first grade; any other value, including null,
            // selects grade 2.
            if (TextUtils.equals("1", myCircleEntity.grade)) {
                grade = 1;
                mBinding.ivOneSelectCircle.setImageResource(R.mipmap.icon_select_circle);
                mBinding.ivTowSelectCircle.setImageResource(R.mipmap.icon_unselect_circle);
            } else {
                grade = 2;
                mBinding.ivTowSelectCircle.setImageResource(R.mipmap.icon_select_circle);
                mBinding.ivOneSelectCircle.setImageResource(R.mipmap.icon_unselect_circle);
            }
            mBinding.tvCityLocation.setText(String.valueOf(myCircleEntity.district));
            // Converts each LabelNameBean into a LabelEntity, so labelList has the type the
            // chooser reads and writes. When there are no labels the hint text stays visible.
            if (myCircleEntity.labelName != null && myCircleEntity.labelName.size() > 0) {
                labelList = new ArrayList<>();
                for (MyCircleEntity.LabelNameBean labelNameBean : myCircleEntity.labelName) {
                    LabelEntity mLabelEntity = new LabelEntity();
                    mLabelEntity.id = labelNameBean.id;
                    mLabelEntity.name = labelNameBean.name;
                    labelList.add(mLabelEntity);
                }
                mReleaseSelectLabelAdapter.setNewData(labelList);
                mReleaseSelectLabelAdapter.notifyDataSetChanged();
                mBinding.tvTopicLabel.setVisibility(View.GONE);
                mBinding.rvTopicLabel.setVisibility(View.VISIBLE);
            }
            // setText fires the watchers, so both counters update and text longer than 255 is cut.
            mBinding.etDetails.setText(myCircleEntity.details == null ? "" : String.valueOf(myCircleEntity.details));
            mBinding.etContent.setText(myCircleEntity.notice == null ? "" : String.valueOf(myCircleEntity.notice));
            if (TextUtils.equals("1", myCircleEntity.isPrivacy)) {
                mBinding.btnDefault.setChecked(true);
            } else {
                mBinding.btnDefault.setChecked(false);
            }
            // Stores the remote URL as the image path, so updateData can see that the image is
            // unchanged and skip the upload.
            if (!TextUtils.isEmpty(myCircleEntity.img)) {
                selectImagePath = myCircleEntity.img;
                mBinding.tvSelectImg.setVisibility(View.GONE);
                HImageLoader.loadImage(mContext, myCircleEntity.img, mBinding.ivSelectImg, 0);
            }
        }
    }

    /**
     * Compresses the picked image on the io scheduler and delivers the resulting file on the main
     * thread. bindUntilEvent stops delivery once the activity is destroyed. The map keeps the
     * first file returned by the Luban call and passes 100 to ignoreBy.
     */
    public void imageLuBan(String path) {
        try {
            Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map(imagePath -> Luban.with(mContext)
                            .ignoreBy(100)
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(imagePath)
                            .get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            // Keeps the compressed file for upload but previews the original path.
                            selectImagePath = file.getAbsolutePath();
                            mBinding.tvSelectImg.setVisibility(View.GONE);
                            HImageLoader.loadImage(mContext, path, mBinding.ivSelectImg, 0);
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            // If compression fails, the uncompressed original is used so an image
                            // can still be uploaded.
                            selectImagePath = path;
                            mBinding.tvSelectImg.setVisibility(View.GONE);
                            HImageLoader.loadImage(mContext, path, mBinding.ivSelectImg, 0);
                        }

                        @Override
                        public void OnCompleted() {

                        }
                    });
        } catch (Exception e) {
            // Errors thrown while setting up the chain are logged and any progress display is
            // hidden.
            e.printStackTrace();
            hideProgress();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (choiceImageUtil != null) {
            choiceImageUtil.hidePermissionDialog();
        }
    }
}
