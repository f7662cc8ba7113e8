/*
 * Lets the user compose a report with text, address, phone, an anonymity switch, a recipient from
 * the presenter's list, a terms agreement and up to nine picked files, at most one of them a
 * video, then sends it. Picked files go into two grids whose last tile opens the picker. Each
 * picked image is compressed in the background, and each video gets a cover cut from its first
 * frame and compressed; both results are stored in the entity's thumbImg. On submit, every file is
 * uploaded through the presenter, and uploadPicSuccess collects the returned URLs in maps keyed by
 * file index. Once the image and cover uploads and the video upload have all succeeded, submitData
 * joins the URLs in index order and posts the form, and addReportingSuccess then closes the
 * screen.
 */
package com.drabetro.zswz.ui.feed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.ImageAdapter;
import com.drabetro.zswz.databinding.ActivityReleaseFeedBinding;
import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.ImageEntity;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.feed.ReleaseFeedPresenter;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.CommonDialogUtils;
import com.drabetro.zswz.widget.photo.ChoiceImageCallBack;
import com.drabetro.zswz.widget.photo.ChoiceImageUtil;
import com.common.widget.luban.Luban;
import com.common.widget.pickview.OptionsPickerView;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's View, so the presenter reports upload results through uploadPicSuccess
 * and the final post through addReportingSuccess.
 */
public class ReleaseFeedActivity
        extends BaseActivity<ReleaseFeedPresenter, ReleaseFeedPresenter.View>
        implements ReleaseFeedPresenter.View {

    private ActivityReleaseFeedBinding mBinding;

    /**
     * Image grid adapter; it starts with one itemType 0 tile, and picked images are inserted
     * before that tile so it stays last.
     */
    private ImageAdapter mImageAdapter;
    /**
     * Video grid adapter; it starts with one itemType 1 tile that is kept last in the same way.
     */
    private ImageAdapter mImageVideoAdapter;
    // 1:图片 2:视频
    private int selectType = 1;
    /**
     * Registered in intentActivityResult; the result of each picker activity it launches is handed
     * to choiceImageUtil.
     */
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * Built with this activity and mLauncher, so it can only be created after intentActivityResult
     * has registered the launcher.
     */
    private ChoiceImageUtil choiceImageUtil;
    /**
     * Built on the first tap on the recipient name, once the presenter has a list, and reused
     * after that.
     */
    private OptionsPickerView mBrokeOptions;
    // 总的上传数量
    private int imageUploadNum;
    /**
     * URLs of uploaded images (requestCode 0), keyed by their index in the image list and sent as
     * "img"; a new map is made for each upload round.
     */
    private Map<Integer, String> imgUploadMap = new HashMap<>();
    /**
     * Holds the URLs of uploaded video files (requestCode 2), sent as "video".
     */
    private Map<Integer, String> videoUploadMap = new HashMap<>();
    /**
     * URLs of uploaded video covers (requestCode 1), keyed by video index and sent as "thumb_img".
     */
    private Map<Integer, String> videoThumbUploadMap = new HashMap<>();
    // 是否同意报料条款
    private boolean agreement;
    // 爆料ID
    private String brokeId = "";
    /**
     * Recipient label shown in tvBrokeName; this field is only filled from the launching intent's
     * extras.
     */
    private String brokeName;
    /**
     * Index into the presenter's recipient list; it comes from the extras or the picker and
     * preselects the picker row.
     */
    private int brokePosition;
    /**
     * False while a video file upload is pending; together with imageUploadNum it decides when
     * submitData runs.
     */
    private boolean videoSuccess;

    @Override
    protected void initViews() {
        // The layout is inflated and set first, because every later view access goes through
        // mBinding.
        mBinding = ActivityReleaseFeedBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.titleText.setText("发布报料");
        mBinding.titleBar.llBack.setOnClickListener(view -> finish());
        // 获取报料列表
        mPresenter.getBrokeList();
        // Must run before the grids are used, because their item clicks call choiceImageUtil,
        // which this method creates.
        intentActivityResult();
        // 初始化数据
        initLayoutData();
        initSelectImage();
        initSelectVideo();
        // A caller can preselect the recipient. The extras are only read when "brokeId" is
        // present; otherwise brokeId stays empty and b_id is left out of the request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("brokeId")) {
                brokeId = extras.getString("brokeId", "");
                brokeName = extras.getString("brokeName","");
                brokePosition = extras.getInt("brokePosition");
                mBinding.tvBrokeName.setText(brokeName);
            }
        }
    }

    /**
     * Wires the submit button, the agreement toggle, the terms link and the recipient picker.
     */
    private void initLayoutData() {

        mBinding.etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 提交数据
        mBinding.tvSubmit.setOnClickListener(view -> {
            // 获取图片数据
            List<ImageEntity> dataList = mImageAdapter.getImageEntityList();
            // 获取视频数据
            List<ImageEntity> videoList = mImageVideoAdapter.getImageEntityList();
            // 所有文件都没选择的情况
            if (dataList.size() == 0 && videoList.size() == 0) {
                // 显示进度框
                showProgress();
                // 提交数据
                submitData();
            } else {
                // The uploads of an earlier tap still count down imageUploadNum, so a new round
                // waits until they have all answered.
                if (mPresenter.isUploading()) {
                    toast("文件处理中，请稍候");
                    return;
                }
                // thumbImg is filled once compression or frame extraction has finished.
                List<ImageEntity> picked = new ArrayList<>(dataList);
                picked.addAll(videoList);
                for (ImageEntity entity : picked) {
                    if (TextUtils.isEmpty(entity.thumbImg)) {
                        toast("文件处理中，请稍候");
                        return;
                    }
                }
                // Counts one per image and one per video. For a video, only its cover upload
                // (requestCode 1) decrements this count; the video file upload sets videoSuccess
                // instead. Example: 2 images and 1 video give 3, which reaches 0 after two image
                // successes and one cover success.
                imageUploadNum = dataList.size() + videoList.size();
                // Fresh maps keep URLs from an earlier round out of submitData; each upload is
                // keyed by its loop index i.
                imgUploadMap = new HashMap<>();
                videoUploadMap = new HashMap<>();
                videoThumbUploadMap = new HashMap<>();
                if (dataList.size() > 0) {
                    // 图片上传列表
                    for (int i = 0; i < dataList.size(); i++) {
                        // Uploads thumbImg, which holds the compressed file.
                        mPresenter.uploadPic(i,0, dataList.get(i).thumbImg);
                    }
                }
                if (videoList.size() > 0) {
                    // Reset so that submission also waits for the video file upload, not just the
                    // counter.
                    videoSuccess = false;
                    // 视频及视频封面上传列表
                    for (int i = 0; i < videoList.size(); i++) {
                        // 视频封面
                        mPresenter.uploadPic(i,1, videoList.get(i).thumbImg);
                        // 视频文件
                        mPresenter.uploadPic(i,2, videoList.get(i).path);
                    }
                } else {
                    // With no video, only imageUploadNum decides when to submit.
                    videoSuccess = true;
                }
            }
        });
        // 同意条款选择
        mBinding.ivAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag that submitData checks; while it is false, submitData shows a
                // toast instead of posting.
                agreement = !agreement;
                if (agreement) {
                    mBinding.ivAgreement.setImageResource(R.mipmap.icon_select_circle);
                } else {
                    mBinding.ivAgreement.setImageResource(R.mipmap.icon_unselect_circle);
                }
            }
        });
        // 阅读协议
        mBinding.tvAgreement.setOnClickListener(view -> {
            // Opening the terms page counts as agreeing, so the box is ticked before the page
            // opens.
            agreement = true;
            mBinding.ivAgreement.setImageResource(R.mipmap.icon_select_circle);
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("urlStr", GlobalConfig.YHXY_URL);
            intent.putExtra("defaultTitleStr", "报料条款");
            mContext.startActivity(intent);
        });
        mBinding.tvBrokeName.setOnClickListener(view -> {
            // Taps are ignored until the presenter has delivered the recipient list.
            if (mPresenter.getBrokeArray() == null) return;
            if (mBrokeOptions == null)
            {
                initBrokeOptions();
            }
            mBrokeOptions.show();
        });
    }

    private void initBrokeOptions() {
        // The callback's first argument is the chosen row. The id is read from getBrokeEntity and
        // the label from getBrokeArray at that same index, so the two must share one order.
        mBrokeOptions = new OptionsPickerView.Builder(this,
                (i, i1, i2, v) -> {
                    brokePosition = i;
                    brokeId = mPresenter.getBrokeEntity(brokePosition).id;
                    mBinding.tvBrokeName.setText(mPresenter.getBrokeArray()
                            .get(brokePosition));
                })
                .setTitleText("报料给")
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_0640ff))
                .setTitleBgColor(getResources().getColor(R.color.color_ffffff))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        // Clamps a preselected position, such as one from the extras, to the last index: position
        // 5 with 3 entries becomes 2.
        if (mPresenter.getBrokeArray() != null) {
            mBrokeOptions.setPicker(mPresenter.getBrokeArray(), null, null);
            brokePosition = brokePosition > mPresenter.getBrokeArray().size() - 1 ?
                    mPresenter.getBrokeArray().size() - 1 : brokePosition;
            mBrokeOptions.setSelectOptions(brokePosition);
        }
    }

    /**
     * 视频RecyclerView初始化
     */
    private void initSelectVideo() {
        // The video grid uses three columns, laid out vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvVideoList.setLayoutManager(layoutManager);
        mImageVideoAdapter = new ImageAdapter(new ArrayList<>());
        mBinding.rvVideoList.setAdapter(mImageVideoAdapter);
        List<ImageEntity> imageEntityList = new ArrayList<>();
        ImageEntity loadEntity = new ImageEntity();
        // itemType 1 marks the add tile; the click handler treats the last position as that tile.
        loadEntity.itemType = 1;
        imageEntityList.add(loadEntity);
        mImageVideoAdapter.setNewData(imageEntityList);
        mImageVideoAdapter.notifyDataSetChanged();
        // 设置RecycleItem点击事件
        mImageVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Recorded so that the picker callback in intentActivityResult puts the result into
            // the video grid.
            selectType = 2;
            // Only the last (add) tile opens the album for videos; taps on videos already picked
            // do nothing.
            if (position == mImageVideoAdapter.getData().size() - 1) {
                // 选择视频
                choiceImageUtil.choiceFromAlbum("video", false);
            }
        });
        // 设置图片操作（删除）
        mImageVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Removal only changes the grid; submit reads the entries from the adapter again,
                // so a deleted file is not uploaded.
                mImageVideoAdapter.remove(position);
                mImageVideoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 图片RecyclerView初始化
     */
    private void initSelectImage() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvImageList.setLayoutManager(layoutManager);
        mImageAdapter = new ImageAdapter(new ArrayList<>());
        mBinding.rvImageList.setAdapter(mImageAdapter);
        List<ImageEntity> imageEntityList = new ArrayList<>();
        ImageEntity loadEntity = new ImageEntity();
        // itemType 0 marks the image add tile.
        loadEntity.itemType = 0;
        imageEntityList.add(loadEntity);
        mImageAdapter.setNewData(imageEntityList);
        mImageAdapter.notifyDataSetChanged();
        // 设置RecycleItem点击事件
        mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Recorded so that the picker callback routes the result to the image grid.
            selectType = 1;
            if (position == mImageAdapter.getData().size() - 1) {
                // The chosen entry is matched by its text: entry 0 opens the camera and entry 1
                // opens the album for images.
                String[] cameraStrArr = getResources().getStringArray(R.array.camera);
                CommonDialogUtils.showListDialog(mContext, cameraStrArr, str -> {
                    if (cameraStrArr[0].equals(str)) {
                        //拍照
                        choiceImageUtil.choiceFromCamara(false);
                    } else if (cameraStrArr[1].equals(str)) {
                        //本地图片选择
                        choiceImageUtil.choiceFromAlbum("image", false);
                    }
                });
            }
        });
        // 设置图片操作（删除）
        mImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mImageAdapter.remove(position);
                mImageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 状态栏沉浸
     */
    @Override
    protected void initStatusBar() {
        // Status bar styling errors are swallowed so that the screen still opens.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected Class<ReleaseFeedPresenter> getPresenterClass() {
        return ReleaseFeedPresenter.class;
    }

    @Override
    protected Class<ReleaseFeedPresenter.View> getViewClass() {
        return ReleaseFeedPresenter.View.class;
    }

    private void intentActivityResult() {
        // Each picker result goes to choiceImageUtil, which reports the chosen file path to
        // onChoiceImage.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    choiceImageUtil.onActivityResult(result.getResultCode(), result.getData(),
                            new ChoiceImageCallBack() {
                                @Override
                                public void onChoiceImage(String path, boolean isVideo) {
                                    super.onChoiceImage(path, isVideo);
                                    ImageEntity imageEntity = new ImageEntity();
                                    imageEntity.path = path;
                                    // Because each list ends with its add tile, imgLast and
                                    // videoLast are the counts of picked items. They are also the
                                    // insert index that keeps the tile last. For example, 8 images
                                    // and 1 video give 9, so a tenth file is refused.
                                    int imgLast = mImageAdapter.getData().size() - 1;
                                    int videoLast = mImageVideoAdapter.getData().size() - 1;
                                    // A new file is refused once the combined count reaches 9.
                                    if (imgLast + videoLast >= 9) {
                                        toast("最多上传9个文件");
                                        return;
                                    }
                                    // selectType, set by the last grid tapped, decides which grid
                                    // receives the file.
                                    if (selectType == 1) {
                                        //图片
                                        mImageAdapter.addData(imgLast, imageEntity);
                                        mImageAdapter.notifyDataSetChanged();
                                        imageLuBan(path, imgLast);
                                    } else {
                                        // A second video is refused even when the combined count
                                        // is below nine.
                                        if (videoLast >= 1) {
                                            toast("最多上传1个视频文件");
                                            return;
                                        }
                                        //视频
                                        mImageVideoAdapter.addData(videoLast, imageEntity);
                                        mImageVideoAdapter.notifyDataSetChanged();
                                        // Starts the cover extraction for the video entity just
                                        // inserted at videoLast.
                                        videoLuBan(path, videoLast);
                                    }
                                }
                            });
                });
        // Created after the launcher is registered, because it launches its picker activities
        // through mLauncher.
        choiceImageUtil = new ChoiceImageUtil(this, mLauncher);
    }

    /**
     * 上传成功返回
     *
     * @param flag        int 文件序号
     * @param requestCode int 请求类型标识
     * @param apiBackPicEntity ApiBackPicEntity
     */
    @Override
    public void uploadPicSuccess(int flag, int requestCode, ApiBackPicEntity apiBackPicEntity) {
        //标识1代表视频封面
        if(requestCode ==1){
            // A cover upload counts toward imageUploadNum, standing in for its video.
            imageUploadNum--;
            videoThumbUploadMap.put(flag, apiBackPicEntity.getUrl());
        }

        // 标识2代表视频文件
        if(requestCode ==2){
            // The video file upload only sets the flag; it does not touch the counter.
            videoSuccess = true;
            videoUploadMap.put(flag, apiBackPicEntity.getUrl());
        }else if (requestCode == 0) {
            // 0代表普通图片
            imageUploadNum--;
            imgUploadMap.put(flag, apiBackPicEntity.getUrl());
        }
        // The success that arrives last, whether image, cover or video file, triggers the post.
        // Only successful uploads reach this method.
        if (imageUploadNum <= 0 && videoSuccess) {
            submitData();
        }
    }

    @Override
    public void addReportingSuccess() {
        // Called by the presenter after the report was accepted, so the screen closes.
        finish();
    }

    /**
     * 提交数据
     *
     */
    private void submitData() {
        // Hides the progress shown by the submit handler before telling the user to accept the
        // terms.
        if (!agreement) {
            hideProgress();
            toast("请阅读报料条款");
            return;
        }
        // 爆料内容
        String contentStr = mBinding.etContent.getText().toString();
        // Text fields are always sent, even when empty.
        String address = mBinding.etAddress.getText().toString();
        String phoneStr = mBinding.etPhone.getText().toString();
        // 普通照片
        StringBuilder imgBuilder = new StringBuilder();
        // Keys are sorted so the URLs are joined in pick order, whatever order the responses came
        // in. Example: responses for 2, 0 and 1 give "url0,url1,url2".
        List<Integer> imgKeyList = new ArrayList<>(imgUploadMap.keySet());
        Collections.sort(imgKeyList);
        for (Integer key : imgKeyList) {
            String imgUrl = imgUploadMap.get(key);
            // A comma goes before every URL except the first.
            if (TextUtils.isEmpty(imgBuilder.toString())) {
                imgBuilder.append(imgUrl);
            } else {
                imgBuilder.append(",");
                imgBuilder.append(imgUrl);
            }
        }
        // 视频文件
        StringBuilder videoBuilder = new StringBuilder();
        // Video URLs are joined in index order in the same way.
        List<Integer> videoKeyList = new ArrayList<>(videoUploadMap.keySet());
        Collections.sort(videoKeyList);
        for (Integer key : videoKeyList) {
            String videoUrl = videoUploadMap.get(key);
            if (TextUtils.isEmpty(videoBuilder.toString())) {
                videoBuilder.append(videoUrl);
            } else {
                videoBuilder.append(",");
                videoBuilder.append(videoUrl);
            }
        }
        // 视频截图文件
        StringBuilder videoThumbBuilder = new StringBuilder();
        // Cover URLs are joined in index order in the same way, so they line up with the video
        // URLs.
        List<Integer> videoThumbKeyList = new ArrayList<>(videoThumbUploadMap.keySet());
        Collections.sort(videoThumbKeyList);
        for (Integer key : videoThumbKeyList) {
            String videoThumbUrl = videoThumbUploadMap.get(key);
            if (TextUtils.isEmpty(videoThumbBuilder.toString())) {
                videoThumbBuilder.append(videoThumbUrl);
            } else {
                videoThumbBuilder.append(",");
                videoThumbBuilder.append(videoThumbUrl);
            }
        }

        // (是否匿名 0 否 1 是)
        String anonymous = mBinding.btnDefault.isChecked() ? "1":"0";
        // Form fields for the report request; the file lists and the recipient id are only added
        // when they are non-empty.
        final Map<String, String> map = new HashMap<>();
        // 是否匿名(0或1)
        map.put("is_anonymous", anonymous);
        // 爆料内容(可空)
        map.put("content", contentStr);
        // 地址(可空)
        map.put("address",address);
        // 电话(可空)
        map.put("phone", phoneStr);
        // 照片(可空),多个","进行分割
        if (!TextUtils.isEmpty(imgBuilder.toString())){
            map.put("img", imgBuilder.toString());
        }
        // 视频(可空),多个","进行分割
        if (!TextUtils.isEmpty(videoBuilder.toString())){
            map.put("video", videoBuilder.toString());
        }
        // 视频首帧图片(可空),多个","进行分割
        if (!TextUtils.isEmpty(videoThumbBuilder.toString())){
            map.put("thumb_img", videoThumbBuilder.toString());
        }
        // 爆料ID(可空)
        if (!TextUtils.isEmpty(brokeId))
            map.put("b_id",brokeId);

        // The presenter posts the form and calls addReportingSuccess when it succeeds.
        mPresenter.addReporting(map);
    }

    /**
     * 压缩图片
     *
     * @param path   String
     * @param number int
     */
    @SuppressLint("CheckResult")
    public void imageLuBan(String path, int number) {
        // The grid and its entry are taken now: the user may switch grids or delete an earlier
        // entry before compression finishes.
        ImageAdapter adapter = selectType == 1 ? mImageAdapter : mImageVideoAdapter;
        // getItem(number) is the entity just inserted, so the compressed path lands on the right
        // item even if the list changes later.
        imageLuBan(path, adapter, adapter.getItem(number));
    }

    /**
     * Writes the compressed file of path into entity.thumbImg. That field is what the submit
     * handler waits for and uploads.
     */
    private void imageLuBan(String path, ImageAdapter adapter, ImageEntity entity) {
        try {
            // Compression runs on the IO scheduler and the result returns on the main thread.
            // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed. The
            // first file of the result list is taken, since only one path is loaded.
            Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map(s -> {
                        return Luban.with(mContext)
                                .ignoreBy(100)
                                .setTargetDir(ConstantValues.IMAGE_PATH)
                                .load(s)
                                .get()
                                .get(0);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            // A non-empty thumbImg marks the entity ready for submit; the notify
                            // redraws the grid.
                            entity.thumbImg = file.getAbsolutePath();
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            // On failure the original path is kept, so the entity still counts as
                            // ready and the uncompressed file is uploaded.
                            entity.thumbImg = path;
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void OnCompleted() {

                        }
                    });
        } catch (Exception e) {
            // An error while setting up the stream only logs and hides the progress; thumbImg
            // stays empty.
            e.printStackTrace();
            hideProgress();
        }

    }

    /**
     * 视频获取第一帧
     *
     * @param path   String
     * @param number int
     */
    private void videoLuBan(String path, int number) {
        // The entity is taken before the asynchronous Glide load, so later grid changes don't
        // change which item gets the cover.
        ImageEntity entity = mImageVideoAdapter.getItem(number);
        // frame(0) asks Glide for the frame at time 0 of the video as a Bitmap.
        Glide.with(mContext)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().frame(0))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // The frame is saved to a file through choiceImageUtil, then compressed
                        // into entity.thumbImg, which is later uploaded as the cover (requestCode
                        // 1).
                        String filePathStr = choiceImageUtil.saveToSystemGallery(resource);
                        imageLuBan(filePathStr, mImageVideoAdapter, entity);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the permission dialog shown by choiceImageUtil, whatever the grant result.
        if (choiceImageUtil != null) {
            choiceImageUtil.hidePermissionDialog();
        }
    }
}
