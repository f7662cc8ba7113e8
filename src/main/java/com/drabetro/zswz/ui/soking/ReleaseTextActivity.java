/*
 * Composes a post, either pictures with text or a single video, and sends it as a new moment, or
 * as an edit of an existing one when a "postId" extra is present. Picked files go into the image
 * grid ahead of a trailing add tile, and each is compressed in the background until its thumbImg
 * is set; for a video, its opening frame is grabbed first. Submit waits for every thumbImg, then
 * fires one upload per file plus one per video thumbnail, and uploadPicSuccess counts those
 * results down. At zero, submitData joins the returned URLs in grid order with the text, first
 * circle and topic ids, and calls the presenter. One result launcher serves the topic picker, the
 * circle picker and ChoiceImageUtil, told apart by result code.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.ImageAdapter;
import com.drabetro.zswz.adapter.SelectAddCircleAdapter;
import com.drabetro.zswz.databinding.ActivityReleaseTextBinding;
import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.ImageEntity;
import com.drabetro.zswz.entity.MyCircleEntity;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.MyTopicEntity;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.presenter.soking.ReleaseTextPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.CommonDialogUtils;
import com.drabetro.zswz.utils.SpannableStringUtils;
import com.drabetro.zswz.widget.photo.ChoiceImageCallBack;
import com.drabetro.zswz.widget.photo.ChoiceImageUtil;
import com.common.widget.luban.Luban;
import com.common.widget.tagedittext.ITagEditTextChangeNumber;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseTextActivity extends BaseActivity<ReleaseTextPresenter, ReleaseTextPresenter.View> implements ReleaseTextPresenter.View {
    private ActivityReleaseTextBinding mBinding;
    private ImageAdapter mImageAdapter;
    private int type = 0;//0图文1视频
    /**
     * Cap on picked files: 1 for video, 9 for pictures. onChoiceImage refuses picks beyond it.
     */
    private int selectFileNum = 1;//可选文件数
    private ChoiceImageUtil choiceImageUtil;
    private ActivityResultLauncher<Intent> mLauncher;
    private SelectAddCircleAdapter mSelectAddCircleAdapter;
    /**
     * Topics added from the extras or from the topic picker; their ids are joined into t_id on
     * submit.
     */
    private List<MyTopicEntity> myTopicEntityList = new ArrayList<>();
    /**
     * Uploads still outstanding. It is set on submit and counted down in uploadPicSuccess.
     */
    private int imageUploadNum;
    /**
     * Upload results keyed by grid index: full files go in imgUploadMap and video thumbnails in
     * thumbUploadMap.
     */
    private Map<Integer, String> imgUploadMap = new HashMap<>();
    private Map<Integer, String> thumbUploadMap = new HashMap<>();
    /**
     * Non-empty only in edit mode, where it makes submitData call userEditSoKing instead of
     * addMoment.
     */
    private String postId;

    @Override
    protected void initViews() {
        mBinding = ActivityReleaseTextBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        // Registers the shared launcher before anything can launch it, and also builds
        // choiceImageUtil, which the image grid's click handler relies on.
        intentActivityResult();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        // getExtras() is taken as non-null here and below. Any value other than 1 means pictures.
        type = getIntent().getExtras().getInt("type", 0);
        if (type == 1) {//视频
            selectFileNum = 1;
            mBinding.titleBar.titleText.setText("发布视频");
            mBinding.tvContentTitle.setText("发布视频");
        } else {//图文
            mBinding.tvContentTitle.setText("发布图文");
            mBinding.titleBar.titleText.setText("发布图文");
            selectFileNum = 9;
        }
        mBinding.titleBar.llBack.setOnClickListener(view -> {
            finish();
        });
        initLayoutView();
        initImageList();
        initCircleList();
        // Opening from a topic pre-fills it: the entity is kept for t_id, and #name# is appended
        // to the text so it shows as a tag.
        if (getIntent().getExtras().containsKey("topicId")) {
            String topicId = getIntent().getExtras().getString("topicId", "");
            String topicName = getIntent().getExtras().getString("topicName", "");
            MyTopicEntity myTopicEntity = new MyTopicEntity();
            myTopicEntity.name = topicName;
            myTopicEntity.id = topicId;
            myTopicEntityList.add(myTopicEntity);
            mBinding.etContent.appendText(String.format("#%s#", myTopicEntity.name));
        }
        // Opening from a circle pre-selects it and swaps the add-circle text for the circle list.
        if (getIntent().getExtras().containsKey("circleId")) {
            String circleId = getIntent().getExtras().getString("circleId", "");
            String circleName = getIntent().getExtras().getString("circleName", "");
            MyCircleEntity myCircleEntity = new MyCircleEntity();
            myCircleEntity.name = circleName;
            myCircleEntity.id = circleId;
            mSelectAddCircleAdapter.addNewData(myCircleEntity);
            mBinding.llCircle.setVisibility(View.VISIBLE);
            mBinding.tvAddCircle.setVisibility(View.GONE);
        }
        // Edit mode: the presenter loads the post and answers through setMomentDetail.
        if (getIntent().getExtras().containsKey("postId")) {
            postId = getIntent().getExtras().getString("postId", "");
            mPresenter.getMomentDetail(postId);
        }
    }

    private void initLayoutView() {
        //内容
        mBinding.etContent.setTagEditTextChangeNumber(new ITagEditTextChangeNumber() {
            @Override
            public void setTagSpanCallback(int index, String topicName) {
            }

            @Override
            public void setTextNumber(int wordNumber) {
                // Hard cap of 500: longer text is cut to its first 500 characters. The counter
                // then shows the current length, coloured, followed by "/500".
                if (wordNumber > 500) {
                    mBinding.etContent.setText(mBinding.etContent.getText().subSequence(0, 500));
                }
                mBinding.tvTextNum.setText(SpannableStringUtils.getBuilder(String.valueOf(mBinding.etContent.getText().toString().length()))
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_4a79f6))
                        .append("/500")
                        .create());
            }
        });
        // Text between a pair of # marks is styled as a tag in color_fe0200. LinkMovementMethod
        // lets click spans in the text respond to taps, and the transparent highlight hides the
        // press colour.
        mBinding.etContent.tag("#", "#").tagColor(ContextCompat.getColor(mContext, R.color.color_fe0200));
        mBinding.etContent.setHighlightColor(Color.TRANSPARENT);
        mBinding.etContent.setMovementMethod(LinkMovementMethod.getInstance());
        //输入框获取焦点
        mBinding.etContent.requestFocus();
        //EditText中光标位置移到最后
        mBinding.etContent.setSelection(mBinding.etContent.getText().length());
        //加话题
        mBinding.llAddTopic.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, SelectTopicActivity.class);
            mLauncher.launch(intent);
        });
        //同步到圈子
        mBinding.tvAddCircle.setText(SpannableStringUtils.getBuilder("+ ")
                .setBold().append("同步到圈子").create());
        mBinding.tvAddCircle.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, SelectCircleActivity.class);
            mLauncher.launch(intent);
        });
        mBinding.ivAddCircle.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, SelectCircleActivity.class);
            mLauncher.launch(intent);
        });
        mBinding.tvSubmit.setOnClickListener(view -> {
            List<ImageEntity> imageEntityList = mImageAdapter.getImageEntityList();
            // With no files to upload, the post goes straight to submitData with empty url and
            // thumb_img.
            if (imageEntityList.size() == 0) {//无待上传
                showProgress();
                submitData();
            } else {//有上传文件先上传
                // thumbImg is filled once compression or frame extraction has finished.
                for (ImageEntity entity : imageEntityList) {
                    if (TextUtils.isEmpty(entity.thumbImg)) {
                        toast("文件处理中，请稍候");
                        return;
                    }
                }
                // imageUploadNum counts the uploads: one per entry, plus a video's thumbnail.
                imageUploadNum = imageEntityList.size();
                // Fresh maps, so URLs from an earlier attempt cannot leak into this submission.
                imgUploadMap = new HashMap<>();
                thumbUploadMap = new HashMap<>();
                for (int i = 0; i < imageEntityList.size(); i++) {
                    // A video, or an .mp4 in picture mode, uploads its thumbnail as kind 1 and the
                    // file itself as kind 0. A picture uploads only its compressed copy from
                    // thumbImg as kind 0. Example: three pictures give 3 uploads, and one video
                    // gives 2.
                    if (type == 1 || imageEntityList.get(i).path.endsWith(".mp4")) {
                        imageUploadNum++;
                        mPresenter.uploadPic(i, 1, imageEntityList.get(i).thumbImg);
                        mPresenter.uploadPic(i, 0, imageEntityList.get(i).path);
                    } else {
                        mPresenter.uploadPic(i, 0, imageEntityList.get(i).thumbImg);
                    }
                }
            }
        });
    }

    private void submitData() {
        // 接口参数配置
        Map<String, String> map = new HashMap<>();
        StringBuilder imgUrl = new StringBuilder();
        // Sorting the keys keeps the URL order equal to the grid order, whatever order the uploads
        // finished in. For example, results for 2, 0, 1 still join as u0,u1,u2.
        List<Integer> keyList = new ArrayList<>(imgUploadMap.keySet());
        Collections.sort(keyList);
        for (int index : keyList) {
            if (TextUtils.isEmpty(imgUrl.toString())) {
                imgUrl.append(imgUploadMap.get(index));
            } else {
                imgUrl.append(",");
                imgUrl.append(imgUploadMap.get(index));
            }
        }
        map.put("url", imgUrl.toString());
        StringBuilder thumbUrl = new StringBuilder();
        List<Integer> keyThumbList = new ArrayList<>(thumbUploadMap.keySet());
        Collections.sort(keyThumbList);
        for (int index : keyThumbList) {
            if (TextUtils.isEmpty(thumbUrl.toString())) {
                thumbUrl.append(thumbUploadMap.get(index));
            } else {
                thumbUrl.append(",");
                thumbUrl.append(thumbUploadMap.get(index));
            }
        }
        map.put("thumb_img", thumbUrl.toString());
        map.put("content", mBinding.etContent.getText().toString());
        map.put("file_type", type == 1 ? "2" : "1");//1：图文媒体 2：视频媒体
        // Only the first selected circle is sent.
        if (mSelectAddCircleAdapter.getData().size() > 0) {
            map.put("c_id", mSelectAddCircleAdapter.getData().get(0).id);//同步圈子id
        }
        StringBuilder topicIds = new StringBuilder();
        if (myTopicEntityList != null) {
            for (MyTopicEntity myTopicEntity : myTopicEntityList) {
                // Topic ids are comma-joined like the URLs; with no topics, t_id is an empty
                // string.
                if (TextUtils.isEmpty(topicIds))
                    topicIds.append(myTopicEntity.id);
                else {
                    topicIds.append(",");
                    topicIds.append(myTopicEntity.id);
                }
            }
        }
        map.put("t_id", topicIds.toString());
        if (TextUtils.isEmpty(postId)) {
            mPresenter.addMoment(map);
        } else {
            // In edit mode, the joined lists go through the adapter's getImageUrl, with selector 1
            // for files and 2 for thumbnails, and its results replace url and thumb_img.
            map.put("id", postId);
            map.put("url", mImageAdapter.getImageUrl(1, imgUrl.toString()));
            map.put("thumb_img", mImageAdapter.getImageUrl(2, thumbUrl.toString()));
            mPresenter.userEditSoKing(map);
        }
    }

    private void initImageList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvImageList.setLayoutManager(gridLayoutManager);
        mImageAdapter = new ImageAdapter(new ArrayList<>());
        mBinding.rvImageList.setAdapter(mImageAdapter);
        List<ImageEntity> imageEntityList = new ArrayList<>();
        // This single starting entry is the trailing add tile. Its itemType follows the media
        // type, and picked files are inserted before it.
        ImageEntity imageEntity = new ImageEntity();
        imageEntity.itemType = type;
        imageEntityList.add(imageEntity);
        mImageAdapter.setNewData(imageEntityList);
        mImageAdapter.notifyDataSetChanged();

        mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the last cell, the add tile, opens a picker. In video mode it opens the video
            // album; otherwise a dialog whose first two R.array.camera entries map to camera and
            // image album.
            if (position == mImageAdapter.getData().size() - 1 && type == 1) {
                choiceImageUtil.choiceFromAlbum("video", false);
            } else if (position == mImageAdapter.getData().size() - 1) {
                String[] cameras = getResources().getStringArray(R.array.camera);
                CommonDialogUtils.showListDialog(mContext, cameras, o -> {
                    if (cameras[0].equals(o)) {
                        choiceImageUtil.choiceFromCamara(false);
                    } else if (cameras[1].equals(o)) {
                        choiceImageUtil.choiceFromAlbum("image", false);
                    }
                });
            }
        });
        mImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Removing a cell shifts later indexes, which is why videoLuBan looks its entity
                // up again before compressing.
                mImageAdapter.remove(position);
                mImageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initCircleList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvCircleList.setLayoutManager(linearLayoutManager);
        mSelectAddCircleAdapter = new SelectAddCircleAdapter(new ArrayList<>());
        mBinding.rvCircleList.setAdapter(mSelectAddCircleAdapter);
        mSelectAddCircleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mSelectAddCircleAdapter.remove(position);
                mSelectAddCircleAdapter.notifyDataSetChanged();
            }
            // Once the last circle is gone, the add-circle text comes back in place of the empty
            // list.
            if (mSelectAddCircleAdapter.getData().size() == 0) {
                mBinding.llCircle.setVisibility(View.GONE);
                mBinding.tvAddCircle.setVisibility(View.VISIBLE);
            }
        });
    }

    private void intentActivityResult() {
        // Result code 1002 carries a topic and 1003 a circle, each as JSON. Every other result is
        // handed to choiceImageUtil, which reports a picked file through onChoiceImage.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 1002) {
                String topicEntity = result.getData().getExtras().getString("myTopicEntity");
                MyTopicEntity myTopicEntity = GsonUtils.getInstance().fromJson(topicEntity, MyTopicEntity.class);
                myTopicEntityList.add(myTopicEntity);
                mBinding.etContent.appendText(String.format("#%s#", myTopicEntity.name));
            } else if (result.getResultCode() == 1003) {
                String myCircleEntityJson = result.getData().getExtras().getString("myCircleEntity");
                MyCircleEntity myCircleEntity = GsonUtils.getInstance().fromJson(myCircleEntityJson, MyCircleEntity.class);
                mSelectAddCircleAdapter.addNewData(myCircleEntity);
                mBinding.llCircle.setVisibility(View.VISIBLE);
                mBinding.tvAddCircle.setVisibility(View.GONE);
            } else {
                choiceImageUtil.onActivityResult(result.getResultCode(), result.getData(), new ChoiceImageCallBack() {
                    @Override
                    public void onChoiceImage(String data, boolean isCamera) {
                        super.onChoiceImage(data, isCamera);
                        // size counts only real files, excluding the add tile, so inserting at
                        // that index keeps the tile last. Example: with 9 pictures, size is 9,
                        // which meets the cap of 9, and the pick is refused.
                        int size = mImageAdapter.getData().size() - 1;
                        if (size >= selectFileNum) {
                            toast(String.format("最多选择%s文件", selectFileNum));
                            return;
                        }
                        ImageEntity imageEntity = new ImageEntity();
                        imageEntity.path = data;
                        mImageAdapter.addData(size, imageEntity);
                        mImageAdapter.notifyDataSetChanged();
                        // Compression fills thumbImg later, and until then submit refuses to
                        // start.
                        if (type == 0) {
                            imageLuBan(data, size);
                        } else {
                            videoLuBan(data, size);
                        }
                    }
                });
            }
        });
        // Takes mLauncher, so it can only be created once the launcher exists.
        choiceImageUtil = new ChoiceImageUtil(this, mLauncher);
    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {

        }
    }

    @Override
    protected Class<ReleaseTextPresenter> getPresenterClass() {
        return ReleaseTextPresenter.class;
    }

    @Override
    protected Class<ReleaseTextPresenter.View> getViewClass() {
        return ReleaseTextPresenter.View.class;
    }

    @Override
    public void uploadPicSuccess(int index, int type, ApiBackPicEntity apiBackPicEntity) {
        // Type 1 results record a video thumbnail. Submission is triggered when the last upload
        // arrives.
        if (type == 1) {
            // This type parameter is the upload kind from the submit loop, and it hides the
            // activity's media-type field of the same name.
            thumbUploadMap.put(index, apiBackPicEntity.getUrl());
        } else {
            imgUploadMap.put(index, apiBackPicEntity.getUrl());
        }
        imageUploadNum--;
        if (imageUploadNum <= 0) {
            submitData();
        }
    }

    @Override
    public void addMomentSuccess() {
        finish();
    }

    @Override
    public void setMomentDetail(MyMomentEntity myMomentEntity) {
        try {
            List<ImageEntity> imageEntityList = new ArrayList<>();
            // Rebuilds the grid from the saved post. Type "2" gives one video entry of itemType 2
            // with its stored thumbnail; anything else splits the comma-separated url into
            // itemType 1 entries. Any exception is only logged.
            if (TextUtils.equals(myMomentEntity.type, "2")) {//视频
                ImageEntity imageEntity = new ImageEntity();
                imageEntity.itemType = 2;
                imageEntity.path = myMomentEntity.url;
                imageEntity.thumbImg = myMomentEntity.thumbImg;
                imageEntityList.add(imageEntity);
            } else {//图片
                if (!TextUtils.isEmpty(myMomentEntity.url)) {
                    String[] urls = myMomentEntity.url.split(",");
                    for (String url : urls) {
                        ImageEntity imageEntity = new ImageEntity();
                        imageEntity.itemType = 1;
                        imageEntity.path = url;
                        imageEntityList.add(imageEntity);
                    }
                }
            }
            mImageAdapter.setImageList(imageEntityList);
            mBinding.etContent.setText(myMomentEntity.content);
            // A saved circle is shown the same way as a freshly picked one.
            if (!TextUtils.isEmpty(myMomentEntity.cName)) {
                MyCircleEntity myCircleEntity = new MyCircleEntity();
                myCircleEntity.name = myMomentEntity.cName;
                myCircleEntity.id = myMomentEntity.cId;
                mSelectAddCircleAdapter.addNewData(myCircleEntity);
                mBinding.llCircle.setVisibility(View.VISIBLE);
                mBinding.tvAddCircle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void imageLuBan(String imgUrl, int position) {
        try {
            // The entity is captured before the async work, so the result lands on the same object
            // even if cells move in the meantime.
            ImageEntity imageEntity = mImageAdapter.getItem(position);
            // Luban compresses on an io thread, with ignoreBy 100, into ConstantValues.IMAGE_PATH.
            // Its first output file becomes thumbImg back on the main thread, and the stream is
            // dropped when the activity is destroyed.
            Flowable.just(imgUrl).observeOn(Schedulers.io())
                    .map(s -> Luban.with(mContext).ignoreBy(100).setTargetDir(ConstantValues.IMAGE_PATH).load(s).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File resultImg) {
                            imageEntity.thumbImg = resultImg.getAbsolutePath();
                            mImageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            // On failure the uncompressed path is used, so a failed compression
                            // still fills thumbImg and lets submit proceed.
                            imageEntity.thumbImg = imgUrl;
                            mImageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
            hideProgress();
        }
    }

    private void videoLuBan(String filePath, int position) {
        ImageEntity imageEntity = mImageAdapter.getItem(position);
        // Grabs the frame at time 0 as a bitmap, saves it through choiceImageUtil and compresses
        // that image into the video entry's thumbImg.
        Glide.with(mContext).asBitmap()
                .load(filePath)
                .apply(new RequestOptions().frame(0))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        String imgPath = choiceImageUtil.saveToSystemGallery(resource);
                        // Finds the entity again because deletions may have shifted it. If it was
                        // removed meanwhile, nothing is compressed.
                        int index = mImageAdapter.getData().indexOf(imageEntity);
                        if (index >= 0) {
                            imageLuBan(imgPath, index);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes ChoiceImageUtil's permission dialog once the system has answered the request.
        if (choiceImageUtil != null) {
            choiceImageUtil.hidePermissionDialog();
        }
    }
}
