/*
 * Shows the signed-in user's profile, lets the user edit each field, and submits the edited values
 * through UserCenterPresenter.sendChangeInfo. Name, QQ, address and, when enabled, phone are
 * edited in UserChangeActivity. All of these go through one shared ActivityResultLauncher, whose
 * callback picks the target TextView by result code 1000–1003 and hands every other code to
 * ChoiceImageUtil for the avatar. A chosen avatar is compressed by Luban on an io thread and
 * uploaded by the presenter; uploadPicSuccess keeps the result so the next submit sends its thumb
 * as the icon. Sex and birthday are chosen in local dialogs and only reach the server when the
 * title-bar submit button is pressed.
 */
package com.drabetro.zswz.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityUserCenterBinding;
import com.drabetro.zswz.entity.ApiBackPicEntity;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.presenter.login.UserCenterPresenter;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.CommonDialogUtils;
import com.drabetro.zswz.utils.RegularUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.photo.ChoiceImageCallBack;
import com.drabetro.zswz.widget.photo.ChoiceImageUtil;
import com.common.widget.luban.Luban;
import com.common.widget.pickview.TimePickerView;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UserCenterActivity extends BaseActivity<UserCenterPresenter, UserCenterPresenter.View> implements UserCenterPresenter.View {
    private ActivityUserCenterBinding mBinding;
    /**
     * Built in intentActivityResult around the shared launcher and stays null until then, which is
     * why onRequestPermissionsResult checks it.
     */
    private ChoiceImageUtil choiceImageUtil;
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * Result of the last avatar upload in this screen; while it is null, submit sends an empty
     * icon string.
     */
    private ApiBackPicEntity mApiBackPicEntity;
    /**
     * Rebuilt on every tap of the birthday row, seeded from the text shown at that moment.
     */
    private TimePickerView timePickerView;

    @Override
    protected void initViews() {
        mBinding = ActivityUserCenterBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registers the launcher and creates choiceImageUtil before any click handler is
        // installed, so every row tap finds both non-null; AndroidX also requires
        // registerForActivityResult to be called before the activity is started.
        intentActivityResult();
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        mBinding.titleBar.titleText.setText(getText(R.string.text_user_center));
        mBinding.titleBar.rightBtn.setVisibility(View.VISIBLE);
        mBinding.titleBar.rightBtn.setText(getText(R.string.text_submit_content));
        intViewClick();
        //设置用户信息
        setUseInfo();
    }

    /**
     * Reads the stored LoginEntity from UserInfoManager into every view; it runs on create and
     * again after a successful submit, so the screen shows whatever UserInfoManager holds at that
     * moment.
     */
    public void setUseInfo() {
        LoginEntity userinfo = UserInfoManager.getUser();
        mBinding.userName.setText(userinfo.username);
        mBinding.userSex.setText(userinfo.usersex);
        mBinding.userBirthday.setText(userinfo.userbirthday);
        mBinding.userPhone.setText(userinfo.userphone);
        mBinding.userQq.setText(userinfo.userqq);
        mBinding.userAddrass.setText(userinfo.useraddress);
        HImageLoader.glideLoadImage(mContext, userinfo.avatar, mBinding.userHeaderImage, 100);
        if (!TextUtils.isEmpty(userinfo.avatar)) {
            HImageLoader.glideLoadImage(mContext, userinfo.avatar, mBinding.userHeaderImage, 100);
        }
    }

    @Override
    protected void initStatusBar() {
        // Status bar styling errors are swallowed so they cannot stop the screen from opening.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    private void intViewClick() {
        mBinding.titleBar.backBtn.setOnClickListener(view -> finish());
        // Reads every field at submit time; only name and sex must be non-empty, and birthday,
        // phone, QQ and address may be sent as empty strings.
        mBinding.titleBar.rightBtn.setOnClickListener(view -> {
                    String userName = mBinding.userName.getText().toString();
                    String sex = mBinding.userSex.getText().toString();
                    String birthday = mBinding.userBirthday.getText().toString();
                    String phone = mBinding.userPhone.getText().toString();
                    String qq = mBinding.userQq.getText().toString();
                    String address = mBinding.userAddrass.getText().toString();
                    if (TextUtils.isEmpty(userName)) {
                        toast(getString(R.string.text_user_name_not_null));
                        return;
                    }
                    if (TextUtils.isEmpty(sex)) {
                        toast(getString(R.string.text_user_sex_not_null));
                        return;
                    }
                    // Stays empty unless an avatar was uploaded during this screen's life, so an
                    // unchanged avatar is submitted as an empty icon.
                    String icon = "";
                    if (mApiBackPicEntity != null) {
                        icon = mApiBackPicEntity.getThumb();
                    }
                    mPresenter.sendChangeInfo(icon, userName, sex,
                            birthday, phone, qq, address);
                }
        );

        mBinding.userHeaderImage.setOnClickListener(view -> {
            String[] items = getResources().getStringArray(R.array.camera);
            // Choices are matched by text against the camera string array: the first entry opens
            // the camera, the second the album, and any other choice does nothing.
            CommonDialogUtils.showListDialog(mContext, items, choice -> {
                if (items[0].equals(choice)) {
                    choiceImageUtil.choiceFromCamara(true);
                } else if (items[1].equals(choice)) {
                    choiceImageUtil.choiceFromAlbum("image", true);
                }
            });
        });
        // The name row is the only one that adds a code extra, but UserChangeActivity derives its
        // result code from the type label, so the callback below depends on the type, not on this
        // code.
        mBinding.userNameLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UserChangeActivity.class);
            intent.putExtra("name", mBinding.userName.getText().toString());
            intent.putExtra("type", getString(R.string.text_username));
            intent.putExtra("code", R.id.user_name);
            intentActivityResultLauncher.launch(intent);
        });
        mBinding.userSexLayout.setOnClickListener(view -> getDialog());
        mBinding.userBirthdayLayout.setOnClickListener(view -> initPickerView());
        mBinding.userQqLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UserChangeActivity.class);
            intent.putExtra("name", mBinding.userQq.getText().toString());
            intent.putExtra("type", getString(R.string.text_userqq));
            intentActivityResultLauncher.launch(intent);
        });
        mBinding.userAddrassLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UserChangeActivity.class);
            intent.putExtra("name", mBinding.userAddrass.getText().toString());
            intent.putExtra("type", getString(R.string.text_user_address));
            intentActivityResultLauncher.launch(intent);
        });
        mBinding.exitLayout.setOnClickListener(view -> showExit(view));
        // The phone row is shown and editable only when the interface config's mobilecode is 1;
        // any other value, or an exception while reading the config, hides the row.
        try {
            if (InterfaceManagement.getInterfaceEntity().mobilecode == 1) {
                mBinding.userPhoneLayout.setVisibility(View.VISIBLE);
                mBinding.userPhoneLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, UserChangeActivity.class);
                    intent.putExtra("name", mBinding.userPhone.getText().toString());
                    intent.putExtra("type", getString(R.string.text_user_phone));
                    intentActivityResultLauncher.launch(intent);
                });
            } else {
                mBinding.userPhoneLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            findViewById(R.id.user_phone_layout).setVisibility(View.GONE);
        }
    }

    @Override
    protected Class<UserCenterPresenter> getPresenterClass() {
        return UserCenterPresenter.class;
    }

    @Override
    protected Class<UserCenterPresenter.View> getViewClass() {
        return UserCenterPresenter.View.class;
    }

    /**
     * Presenter callback after sendChangeInfo succeeds; it shows a success toast and redraws the
     * views from UserInfoManager.
     */
    @Override
    public void setLoginEntity(LoginEntity data) {
        toast("修改成功");
        setUseInfo();
    }

    @Override
    public void uploadPicSuccess(ApiBackPicEntity entity) {
        // Kept so the next submit sends this entity's thumb as the icon; the same thumb is
        // previewed in the avatar view.
        mApiBackPicEntity = entity;
        HImageLoader.glideLoadImage(mContext, mApiBackPicEntity.getThumb(), mBinding.userHeaderImage, 100);
    }


    public void showExit(View view) {
        // Confirming logs out by storing an empty LoginEntity in UserInfoManager and then closes
        // this screen. The confirm action is wired to the negative button and cancel to the
        // positive one.
        new CustomDialog.Builder(mContext)
                .setTitle(getResources().getString(R.string.warm_reminder))
                .setMessage(getResources().getString(R.string.text_app_suretogout))
                .setNegativeButton(getResources().getString(R.string.text_submit),
                        (dialog, which) -> {
                            UserInfoManager.updateUser(new LoginEntity());
                            dialog.dismiss();
                            finish();
                        })
                .setPositiveButton(getResources().getString(R.string.text_cancel),
                        (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * Opens the picker at the current birthday when it parses as yyyy-MM-dd, otherwise at now. For
     * example, "1990-05-20" opens on that day, while an empty or malformed value opens on today.
     */
    public void initPickerView() {
        String times = mBinding.userBirthday.getText().toString();
        Calendar calendar = Calendar.getInstance();
        if (RegularUtils.isDate(times, "yyyy-MM-dd")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(times);
                calendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The lower bound is now minus 100 years and the upper bound is now, so future dates
        // cannot be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -100);

        // Picking a date only rewrites the birthday text in yyyy-MM-dd; it is sent later, with the
        // other fields, by the submit button.
        timePickerView = new TimePickerView(new TimePickerView.Builder(mContext, (date, v) -> {//选中事件回调
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            mBinding.userBirthday.setText(simpleDateFormat.format(date));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(16)
                .setTitleSize(18)
                .setTitleText(getString(R.string.text_select_time))
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.color_111111))
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.color_ffffff))
                .setBackgroundId(getResources().getColor(R.color.color_55999999))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(calendar)
                .setRangDate(startDate, Calendar.getInstance())
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false));
        timePickerView.show();
    }

    /**
     * One launcher serves both the field editor and the image chooser, so this callback must tell
     * them apart by result code alone.
     */
    private void intentActivityResult() {
        intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Codes 1000 to 1003 are the ones UserChangeActivity sets for name, phone, QQ
                    // and address. A returned value that is empty leaves the field unchanged.
                    if (result.getResultCode() == 1000) {
                        if (!TextUtils.isEmpty(result.getData().getStringExtra("name"))) {
                            mBinding.userName.setText(result.getData().getStringExtra("name"));
                        }
                    } else if (result.getResultCode() == 1001) {
                        if (!TextUtils.isEmpty(result.getData().getStringExtra("name"))) {
                            mBinding.userPhone.setText(result.getData().getStringExtra("name"));
                        }
                    } else if (result.getResultCode() == 1002) {
                        if (!TextUtils.isEmpty(result.getData().getStringExtra("name"))) {
                            mBinding.userQq.setText(result.getData().getStringExtra("name"));
                        }
                    } else if (result.getResultCode() == 1003) {
                        if (!TextUtils.isEmpty(result.getData().getStringExtra("name"))) {
                            mBinding.userAddrass.setText(result.getData().getStringExtra("name"));
                        }
                    } else {
                        // Any other code goes to ChoiceImageUtil, including a cancelled edit from
                        // UserChangeActivity. An image path it reports is passed on to compression
                        // and upload.
                        choiceImageUtil.onActivityResult(result.getResultCode(), result.getData(), new ChoiceImageCallBack() {
                            @Override
                            public void onChoiceImage(String imgPath, boolean isTakePhoto) {
                                super.onChoiceImage(imgPath, isTakePhoto);
                                imageLuBan(imgPath);
                            }
                        });
                    }
                });
        // Created only after registration because ChoiceImageUtil receives this same launcher,
        // which is why unmatched result codes are routed back to it.
        choiceImageUtil = new ChoiceImageUtil(this, intentActivityResultLauncher);
    }

    /**
     * Sex picker: the male check mark shows when the current text equals text_man, and the female
     * one shows in every other case, including empty text. Tapping a row writes that label and
     * closes the dialog.
     */
    public void getDialog() {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_app_sex_change, null);
        final Dialog dialog = new AlertDialog.Builder(mContext, R.style.CommonDialogStyle).create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ImageView femaleChoose = v.findViewById(R.id.femalechoose);
        ImageView malechoose = v.findViewById(R.id.malechoose);
        String sex = mBinding.userSex.getText().toString();
        if (getString(R.string.text_man).equals(sex)) {
            femaleChoose.setVisibility(View.GONE);
            malechoose.setVisibility(View.VISIBLE);
        } else {
            femaleChoose.setVisibility(View.VISIBLE);
            malechoose.setVisibility(View.GONE);
        }
        v.findViewById(R.id.male).setOnClickListener(v12 -> {
            mBinding.userSex.setText(getString(R.string.text_man));
            dialog.dismiss();
        });
        v.findViewById(R.id.female).setOnClickListener(v1 -> {
            mBinding.userSex.setText(getString(R.string.text_woman));
            dialog.dismiss();
        });
    }

    /**
     * Compresses the image with Luban on an io thread, using an ignoreBy threshold of 100 and
     * output in ConstantValues.IMAGE_PATH. The first output file is uploaded on the main thread.
     * If compression reports failure, OnFail uploads the original path instead.
     * bindUntilEvent(DESTROY) drops the result if the activity is destroyed first.
     */
    public void imageLuBan(String path) {
        try {
            Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(mContext).ignoreBy(100)
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(s).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            mPresenter.uploadPic(file.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            mPresenter.uploadPic(path);
                        }

                        @Override
                        public void OnCompleted() {

                        }
                    });
        } catch (Exception e) {
            // Reached only when building or subscribing to the chain throws, not by compression
            // errors; it hides any progress indicator.
            e.printStackTrace();
            hideProgress();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once a permission prompt resolves, ChoiceImageUtil's permission dialog is hidden.
        if (choiceImageUtil != null) {
            choiceImageUtil.hidePermissionDialog();
        }
    }
}
