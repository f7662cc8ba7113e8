/*
 * Shows an event sign-up form and submits it. initViews reads the event's id, join count, title
 * and sign-up window from the Intent, sets the deadline label and asks the presenter for the form,
 * which comes back through setActionSignUpContent and is built as one widget per field in
 * addLinearLayout. Image fields open a picker dialog whose CatchImageListener remembers the tapped
 * widget, and onActivityResult writes the chosen picture into that widget. On submit, the
 * FiledsParamEntity tag of each child is collected into filedsParams and checked, and each file or
 * photo is uploaded by index. The upload callbacks and the submit loop share the fileSuccess
 * counter, and the join request goes out once it reaches the list size; joinActionSuccess then
 * restores the controls and closes the screen on success.
 */
package com.drabetro.zswz.ui.news;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityActionSignUpDetailBinding;
import com.drabetro.zswz.entity.ActionSignUpContentEntity;
import com.drabetro.zswz.entity.ActionSignUpField;
import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.FiledsParamEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.news.ActionSignUpDetailPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.DialogUtils;
import com.drabetro.zswz.utils.FileUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.widget.DrabeTroEditText;
import com.drabetro.zswz.widget.DrabeTroImageView;
import com.drabetro.zswz.widget.DrabeTroListView;
import com.drabetro.zswz.widget.CustomDialog;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActionSignUpDetailActivity extends BaseActivity<ActionSignUpDetailPresenter, ActionSignUpDetailPresenter.View> implements ActionSignUpDetailPresenter.View, View.OnClickListener {
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them to choose
     * between reading the camera's output file and decoding a picked document.
     */
    private static final int CAMERA = 0;
    private static final int LOCATION = 1;

    /**
     * Inflated in initViews before any other view access; every widget on the screen is reached
     * through this binding.
     */
    private ActivityActionSignUpDetailBinding mBinding;
    private String title;
    /**
     * contentid identifies the event for both the detail request and the join request. Each value
     * stays 0 when its extra is missing.
     */
    private int contentid, total, topicid;
    /**
     * startTime and endTime are seconds since the epoch, matching nowTime; 0 means the time was
     * not set.
     */
    private long startTime, endTime,nowTime;
    private boolean isStoped,isStarted;
    /**
     * Set from the join response. Once true, the send button only shows an already-submitted
     * dialog and no longer sends.
     */
    private boolean isJionActionSuccess = false;
    private ArrayList<ActionSignUpField> actionSignUpFields;
    private ActionSignUpContentEntity actionSignUpContent;
    /**
     * Rebuilt from the child views' tags on each submit. Upload callbacks write into it by index,
     * and it is the list sent with the join request.
     */
    private List<FiledsParamEntity> filedsParams;
    /**
     * Number of fields settled in the current submit round; the join request is sent when it
     * equals filedsParams.size().
     */
    private int fileSuccess = 0;
    private ResponseBean apiBackDataStatus;

    /**
     * Replaced on every image-widget tap, so onActivityResult and checkImage always write into the
     * widget that was tapped last.
     */
    private CatchImageListener catchImageListener;
    @Override
    protected void initViews() {
        // The binding must be set as content first because every later line reaches views through
        // mBinding.
        mBinding = ActivityActionSignUpDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        // Placeholder until the presenter delivers the real content.
        actionSignUpContent = new ActionSignUpContentEntity();
        FontUtils.setTextBgIcon(mContext, mBinding.titleBar.rightBtn, R.string.txicon_rightmenu_btn, R.color.color_ffffff);
        // The send button stays hidden until setActionSignUpContent receives non-null content, so
        // an empty form can't be submitted by tapping it.
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(this);
        mBinding.signSendBtn.setOnClickListener(this);
        mBinding.signSendBtn.setVisibility(View.GONE);
        mBinding.titleBar.titleText.setText(getString(R.string.text_action_sign_up));
        mBinding.jionWhat.setText(getString(R.string.text_jion_action));
        Intent intent = getIntent();
        // Each extra is read only when it is non-zero or non-empty, so a missing extra leaves the
        // field at 0 or null and 0 doubles as "not set".
        if (intent.getIntExtra("contentid", 0) != 0) {
            contentid = intent.getIntExtra("contentid", 0);
        }
        if (intent.getIntExtra("Total", 0) != 0) {
            total = intent.getIntExtra("Total", 0);
        }
        if (intent.getIntExtra("Topicid", 0) != 0) {
            topicid = intent.getIntExtra("Topicid", 0);
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("Title"))) {
            title = intent.getStringExtra("Title");
        }
        if (intent.getLongExtra("Signstart", 0) != 0) {
            startTime = intent.getLongExtra("Signstart", 0);
        }
        if (intent.getLongExtra("Signend", 0) != 0) {
            endTime = intent.getLongExtra("Signend", 0);
        }
        // Divided by 1000 to compare in seconds with Signstart and Signend; the label converts
        // back with endTime * 1000 for Date.
        nowTime = System.currentTimeMillis() / 1000L;
        mBinding.newsTitle.setText(title);
        mBinding.jionTotal.setText(String.valueOf(total));
        // Label choice, traced. With start=100 and now=50, the label reads not started. With
        // start=0 and end=0, now <= 0 fails and the branch for a missing end time leaves the label
        // blank. With now=200 and end=150, the label reads stopped. With now=120 and end=150, it
        // shows the formatted end time.
        isStarted = true;
        /*当前时间 < 开始时间*/
        if (startTime != 0 && nowTime < startTime) {
            isStarted = false;
            mBinding.endtime.setText(getString(R.string.text_action_not_start));
        }else if(isStarted && nowTime <= endTime){
            /*当前时间 < 结束时间*/
            mBinding.endtime.setText(TimeUtil.fmtLongEnu(new Date(endTime * 1000)) + getString(R.string.text_had_end));
        }else if(isStarted && endTime == 0){
            /*没有设置结束时间*/
            mBinding.endtime.setText(" ");
        }else if(isStarted && nowTime > endTime && endTime!=0){
            mBinding.endtime.setText(getString(R.string.text_action_had_stop));
            isStoped = true;
        }
        // Answer arrives in setActionSignUpContent, which builds the form.
        mPresenter.requestActionSignUpDetail(contentid);
    }
    @Override
    public void onClick(View v) {
        // Both back ids close the screen; signSendBtn validates, uploads and then joins.
        switch (v.getId()) {
            case R.id.back_text_btn:
            case R.id.ll_back:
                finish();
                break;
            case R.id.signSendBtn:
                UserInfoManager.getInstance();
                // A successful join blocks resubmission for as long as this activity lives.
                if (isJionActionSuccess) {
                    CustomDialog submit = new CustomDialog.Builder(this)
                            .setTitle(getString(R.string.warm_reminder))
                            .setMessage(getString(R.string.text_action_app_had_done))
                            .setNegativeButton(getResources().getString(R.string.text_submit),
                                    (dialog, which) -> dialog.dismiss())
                            .setSingleButton(true)
                            .create();
                    submit.show();
                    return;
                }
                // No children means either null content or no field definitions, so the "cannot be
                // empty" dialog is shown instead.
                if (mBinding.addLinearLayout.getChildCount() != 0) {
                    filedsParams = new ArrayList<>();
                    int count = mBinding.addLinearLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View childAt = mBinding.addLinearLayout.getChildAt(i);
                        // Every child added by setActionSignUpContent must carry a
                        // FiledsParamEntity tag for this cast and the later getType calls.
                        FiledsParamEntity tag = (FiledsParamEntity) childAt.getTag();
                        filedsParams.add(tag);
                    }
                    int filedsParamsSize = filedsParams.size();
                    if (filedsParamsSize == 0) {
                        DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.text_action_app_not_null));
                        return;
                    }
                    // Network is checked once, before any upload starts, so an offline tap starts
                    // nothing.
                    if (!GlobalConfig.isNetworkReachable(mContext)) {
                        DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.net_isnot_response));
                        return;
                    }
                    // Validation pass: the first bad field shows a dialog and ends the tap without
                    // uploading anything.
                    boolean flag = false;
                    for (int i = 0; i < filedsParamsSize; i++) {
                        FiledsParamEntity filedsParamEntity = filedsParams.get(i);
                        /*文件类型*/
                        if (("file".equals(filedsParamEntity.getType())) || ("photo".equals(filedsParamEntity.getType()))) {
                            /*是否有图地址*/
                            if (!TextUtils.isEmpty(filedsParamEntity.getValue())) {
                                // At this point a file or photo value is the local path;
                                // uploadPicSuccess later replaces it with the server id.
                                File file = new File(filedsParamEntity.getValue());
                                if (file.exists()) {
                                    /*判断文件大小*/
                                    Float fileSize = FileUtils.floatTwo(file.getAbsolutePath());
                                    if(filedsParamEntity.getFileSizelimit() == 0 || (filedsParamEntity.getFileSizelimit() != 0 && fileSize - filedsParamEntity.getFileSizelimit() <= 0)){
                                        //文件大小在范围内
                                        flag = false;
                                    }else{
                                        DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), filedsParams.get(i).getShowName() + getString(R.string.text_file_is_too_big));
                                        flag = true;
                                        return;
                                    }
                                } else {
                                    // A path whose file no longer exists stops submission with the
                                    // field's name shown.
                                    DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), filedsParams.get(i).getShowName() + getString(R.string.net_isnot_response));
                                    flag = true;
                                    break;
                                }
                            }
                        } else {/*非文件类型*/
                            /*是否是必填*/
                            if (filedsParamEntity.getIsNeed() == 1) {
                                if (TextUtils.isEmpty(filedsParamEntity.getValue())) {
                                    DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.text_must_content_not_null));
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (flag) return;
                    // Progress is shown and back and send are disabled so a second submit can't
                    // start while uploads run; joinActionSuccess turns them back on.
                    mBinding.progressBarUp.setVisibility(View.VISIBLE);
                    mBinding.titleBar.backBtn.setClickable(false);
                    mBinding.signSendBtn.setClickable(false);
                    // The counter restarts for every submit round; each upload reports back with
                    // its index i into filedsParams, and every field without an upload counts at
                    // once, so a form with no file to upload is sent here.
                    fileSuccess = 0;
                    for (int i = 0; i < filedsParams.size(); i++) {
                        FiledsParamEntity filedsParamEntity = filedsParams.get(i);
                        /*文件类型*/
                        if (("file".equals(filedsParamEntity.getType())) || ("photo".equals(filedsParamEntity.getType()))) {
                            /*是否有图地址*/
                            if (!TextUtils.isEmpty(filedsParamEntity.getValue())) {
                                // The index i lets the callback update the right entry. continue
                                // skips the count here because the callback does the counting.
                                mPresenter.uploadPic(i, filedsParamEntity.getValue());
                                continue;
                            }
                        }
                        fileSuccess++;
                    }
                    // Example: three fields with one photo. The loop counts 2, so nothing is sent
                    // here, and the upload callback's increment to 3 sends the join request.
                    if (fileSuccess == filedsParams.size()) {
                        mPresenter.requestToJionAction(contentid, filedsParams);
                    }
                } else {
                    CustomDialog submit = new CustomDialog.Builder(this)
                            .setTitle(getString(R.string.warm_reminder))
                            .setMessage(getString(R.string.text_action_app_not_null))
                            .setNegativeButton(getResources().getString(R.string.text_submit),
                                    (dialog, which) -> dialog.dismiss())
                            .setSingleButton(true)
                            .create();
                    submit.show();
                }
                break;
        }
    }
    @Override
    public void setActionSignUpContent(ActionSignUpContentEntity actionSignUpContent) {
        // Null content only toasts an error; the send button stays hidden.
        if (actionSignUpContent != null) {
            this.actionSignUpContent = actionSignUpContent;
            mBinding.signSendBtn.setVisibility(View.VISIBLE);
            actionSignUpFields = actionSignUpContent.getActionSignUpField();
            // Each known type maps to one widget, and a field of any other type gets no widget, so
            // it is neither shown nor sent.
            if (actionSignUpFields != null && actionSignUpFields.size() > 0) {
                int size = actionSignUpFields.size();
                for (int i = 0; i < size; i++) {
                    ActionSignUpField actionSignUpField = actionSignUpFields.get(i);
                    String type = actionSignUpField.getType();
                    if ("checkbox".equals(type)) {
                        //多选按钮
                        DrabeTroListView drabeTroCheckBoxsLayout = new DrabeTroListView(mContext);
                        // Checkbox fields pass the field's own limit, while radio and select share
                        // the same widget class with the fixed arguments 1 and 1.
                        drabeTroCheckBoxsLayout.setActionSignUpField(actionSignUpField, actionSignUpField.getLimit(), 0);
                        mBinding.addLinearLayout.addView(drabeTroCheckBoxsLayout);
                    } else if ("file".equals(type)) {
                        //图片上传 - 文件
                        DrabeTroImageView drabeTroImageView = new DrabeTroImageView(mContext);
                        drabeTroImageView.setActionSignUpField(actionSignUpField);
                        drabeTroImageView.getImageView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A fresh listener bound to this widget replaces the stored one,
                                // so the upcoming activity result targets it.
                                catchImageListener = new CatchImageListener(drabeTroImageView);
                                // With an image, the dialog uses the camera_clear items, where
                                // index 2 reaches the clear branch in CatchImageListener. Without
                                // one, only the camera items are shown.
                                if (drabeTroImageView.isHasImage()) {
                                    new AlertDialog.Builder(mContext)
                                            .setTitle(mContext.getString(R.string.text_choose_from))
                                            .setItems(R.array.camera_clear, catchImageListener)
                                            .show();
                                } else {
                                    new AlertDialog.Builder(mContext)
                                            .setTitle(mContext.getString(R.string.text_choose_from))
                                            .setItems(R.array.camera, catchImageListener)
                                            .show();
                                }
                            }
                        });
                        mBinding.addLinearLayout.addView(drabeTroImageView);
                    } else if ("photo".equals(type)) {
                        //图片上传 - 图片
                        DrabeTroImageView drabeTroImageView = new DrabeTroImageView(mContext);
                        drabeTroImageView.setActionSignUpField(actionSignUpField);
                        // Same picker wiring as the file branch; the two types differ only in the
                        // type string kept on the field.
                        drabeTroImageView.getImageView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                catchImageListener = new CatchImageListener(drabeTroImageView);
                                if (drabeTroImageView.isHasImage()) {
                                    new AlertDialog.Builder(mContext)
                                            .setTitle(mContext.getString(R.string.text_choose_from))
                                            .setItems(R.array.camera_clear, catchImageListener)
                                            .show();
                                } else {
                                    new AlertDialog.Builder(mContext)
                                            .setTitle(mContext.getString(R.string.text_choose_from))
                                            .setItems(R.array.camera, catchImageListener)
                                            .show();
                                }
                            }
                        });
                        mBinding.addLinearLayout.addView(drabeTroImageView);
                    } else if ("radio".equals(type) || "select".equals(type)) {
                        //单选按钮
                        DrabeTroListView drabeTroRadioGroupLayout = new DrabeTroListView(mContext);
                        drabeTroRadioGroupLayout.setActionSignUpField(actionSignUpField, 1, 1);
                        mBinding.addLinearLayout.addView(drabeTroRadioGroupLayout);
                    } else if ("text".equals(type)) {
                        //单行文本
                        DrabeTroEditText drabeTroEditText = new DrabeTroEditText(mContext, true);
                        drabeTroEditText.setActionSignUpField(actionSignUpField);
                        mBinding.addLinearLayout.addView(drabeTroEditText);
                    } else if ("textarea".equals(type)) {
                        //多行文本
                        DrabeTroEditText drabeTroEditText = new DrabeTroEditText(mContext, false);
                        drabeTroEditText.setActionSignUpField(actionSignUpField);
                        mBinding.addLinearLayout.addView(drabeTroEditText);
                    }
                }
            }
        } else {
            toast(getString(R.string.wrong_data_null));
        }
    }
    @Override
    public void uploadPicError(int position) {
        // filedsParams is null until the first submit, so a callback arriving earlier is ignored.
        if (filedsParams == null) {
            return;
        }
        // A failed upload still counts toward completion, so the join request goes out with that
        // field's value still holding the local path.
        if (++fileSuccess == filedsParams.size()) {//参数封装完成，可以提交
            mPresenter.requestToJionAction(contentid, filedsParams);
        }
    }
    @Override
    public void uploadPicSuccess(int position, ApiBackPicEntity apiBackPicEntity) {
        if (filedsParams == null) {
            return;
        }
        /*设置图地址*/
        filedsParams.get(position).setValue(String.valueOf(apiBackPicEntity.getAid()));
        if (++fileSuccess == filedsParams.size()) {//参数封装完成，可以提交
            mPresenter.requestToJionAction(contentid, filedsParams);
        }
    }
    @Override
    public void joinActionSuccess(ResponseBean apiBackDataStatus) {
        if (apiBackDataStatus != null) {
            this.apiBackDataStatus = apiBackDataStatus;
            // Stored so a later tap on send shows the already-done dialog instead of resubmitting.
            if (this.apiBackDataStatus.state) {
                isJionActionSuccess = true;
            } else {
                isJionActionSuccess = false;
            }
            // Controls are restored whatever the outcome, undoing the lock set before the uploads.
            mBinding.signSendBtn.setVisibility(View.VISIBLE);
            mBinding.progressBarUp.setVisibility(View.GONE);
            mBinding.titleBar.backBtn.setClickable(true);
            mBinding.signSendBtn.setClickable(true);
            if (this.apiBackDataStatus.state) {
                //提示
                toast(this.apiBackDataStatus.message);
                // On success the server message is toasted and the screen closes. On failure the
                // message is shown and the form stays open, and the next tap resets the counter
                // and uploads again.
                finish();
            } else {
                DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), this.apiBackDataStatus.message);
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics library can measure time spent on
        // this screen.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        //统计时长
        MobclickAgent.onResume(this);
        super.onResume();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so the widget keeps its previous picture and path.
        if (resultCode == RESULT_OK) {
            Bitmap photo = null;
            switch (requestCode) {
                case CAMERA:
                    try {
                        // The camera wrote to the path cameraImage stored on the widget. Any
                        // exception leaves photo null, and the widget is then left unchanged.
                        photo = FileUtils.compressPicToBitmap(new File(catchImageListener.drabeTroImageView.getImagePath()));
                    } catch (Exception e) {
                    }
                    break;
                case LOCATION:
                    // Document-picker result; checkImage also records the picked file's path on
                    // the widget.
                    photo = checkImage(data);
                    break;
            }
            if (photo != null) {
                // Scaled to the ImageView's current size. Marking hasImage and showing the delete
                // icon makes the next tap offer the clear option.
                photo = Bitmap.createScaledBitmap(photo, catchImageListener.drabeTroImageView.getImageView().getWidth(), catchImageListener.drabeTroImageView.getImageView().getHeight(), true);
                catchImageListener.drabeTroImageView.getImageView().setImageBitmap(photo);
                catchImageListener.drabeTroImageView.setHasImage(true);
                catchImageListener.drabeTroImageView.getImageViewDel().setVisibility(View.VISIBLE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //checkimage
    private Bitmap checkImage(Intent data) {
        // The content Uri is resolved to a local path; without a Uri the path stays empty.
        Uri uri = data.getData();
        Bitmap bitmap1 = null;
        String thumbLocal = "";
        if (uri != null) {
            thumbLocal = FileUtils.getPath(uri, mContext);
        }
        try {
            // getThumb serves as a check that the path yields an image; only then is the full file
            // compressed into the bitmap returned.
            bitmap1 = FileUtils.getThumb(mContext, thumbLocal);
            if (bitmap1 != null) {
                bitmap1 = FileUtils.compressPicToBitmap(new File(thumbLocal));
            }
        } catch (Exception e) {
        }
        if (bitmap1 != null) {
            // The path is stored only when loading succeeded, so a failed pick keeps the widget's
            // earlier path.
            catchImageListener.drabeTroImageView.setImagePath(thumbLocal);
        }
        return bitmap1;
    }
    /**
     * Dialog item handler bound to one image widget. which is the tapped item's index: 0 camera, 1
     * document picker, 2 clear with confirmation.
     */
    private class CatchImageListener implements DialogInterface.OnClickListener {
        private DrabeTroImageView drabeTroImageView;

        public CatchImageListener(DrabeTroImageView drabeTroImageView) {
            this.drabeTroImageView = drabeTroImageView;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case 0:
                    cameraImage(this);
                    break;
                case 1:
                    locationImage();
                    break;
                case 2:
                    // Confirming clears the widget: no image, the placeholder background, an empty
                    // path so submit skips its upload, and a hidden delete icon.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(getString(R.string.warm_reminder));
                    builder.setMessage(getString(R.string.text_sure_to_clear_photo));
                    builder.setPositiveButton(getString(R.string.submit_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            drabeTroImageView.setHasImage(false);
                            drabeTroImageView.getImageView().setImageBitmap(null);
                            drabeTroImageView.getImageView().setBackgroundResource(R.mipmap.up_img);
                            drabeTroImageView.setImagePath("");
                            drabeTroImageView.getImageViewDel().setVisibility(View.GONE);
                        }
                    });
                    builder.setNegativeButton(getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                    break;
                default:
                    // Any other index just closes the item dialog.
                    dialog.dismiss();
                    break;
            }
        }

        private void cameraImage(CatchImageListener catchImageListener) {
            //是否有SDCard
            if (!FileUtils.isHasSdcard()) {
                toast(getString(R.string.text_insert_sd));
                return;
            }
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The current time in milliseconds names the file, so each capture writes a new file.
            String filename = System.currentTimeMillis() + ".jpg";
            try {
                String filepath = FileUtils.saveFilePath(filename);
                Uri fileuri = Uri.fromFile(new File(filepath));
                // The path is stored on the widget before launch because onActivityResult reads it
                // back from there. If saveFilePath throws, the camera still opens, but with no
                // output Uri and the old path.
                catchImageListener.drabeTroImageView.setImagePath(filepath);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, fileuri);
            } catch (FileNotFoundException e) {
            }
            startActivityForResult(camera, CAMERA);
        }

        private void locationImage() {
            // Opens the system document picker limited to openable image files, wrapped in a
            // chooser.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.text_choose_photo)), LOCATION);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    //点击键盘处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected Class<ActionSignUpDetailPresenter> getPresenterClass() {
        // Presenter and view classes matching BaseActivity's type parameters.
        return ActionSignUpDetailPresenter.class;
    }

    @Override
    protected Class<ActionSignUpDetailPresenter.View> getViewClass() {
        return ActionSignUpDetailPresenter.View.class;
    }

    @Override
    protected void initStatusBar() {
        // Tints the status bar with the theme color and sets light mode off; any exception is
        // swallowed so the screen still opens.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }
}
