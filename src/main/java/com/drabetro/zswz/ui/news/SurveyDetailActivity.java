/*
 * Shows one survey, builds its form from the survey's field definitions, and submits the answers.
 * initViews reads a content id from the intent, writes a read row to the local deal database, and
 * asks the presenter for the survey. The presenter returns it through setSurveyContent, which sets
 * the start and stop flags from epoch seconds and adds one input widget per field to
 * surveyAddLinearLayout. The submit click reads each widget's tag as a FiledsParamEntity, runs the
 * login, timing and required-field checks, then calls requestToSurvey. surveySuccess gets the
 * result and either shows the error or closes the screen.
 */
package com.drabetro.zswz.ui.news;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.database.NewsDealDBHelper;
import com.drabetro.zswz.databinding.ActivitySurveyDetailBinding;
import com.drabetro.zswz.entity.ActionContentEntity;
import com.drabetro.zswz.entity.ActionSignUpField;
import com.drabetro.zswz.entity.FiledsParamEntity;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.entity.NewsDealEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.news.SurveyDetailPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.DialogUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.ShareUtils;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.widget.DrabeTroEditText;
import com.drabetro.zswz.widget.DrabeTroListView;
import com.drabetro.zswz.widget.DrabeTroListViewCombinEdit;
import com.drabetro.zswz.widget.CustomDialog;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;

public class SurveyDetailActivity extends BaseActivity<SurveyDetailPresenter, SurveyDetailPresenter.View> implements SurveyDetailPresenter.View, View.OnClickListener {
    /**
     * Field definitions from the last delivered survey; assigned in setSurveyContent and read
     * again only within that method.
     */
    private ArrayList<ActionSignUpField> actionSignUpFields;
    /**
     * Stays 0 when the intent carries no id; 0 blocks loading and sharing.
     */
    private int contentid;
    private ActivitySurveyDetailBinding mBinding;

    /**
     * Starts true so submission is allowed unless setSurveyContent finds a start time still in the
     * future.
     */
    private boolean isStarted = true;
    /**
     * Starts false and becomes true only when setSurveyContent finds the current time past the end
     * time.
     */
    private boolean isStoped;
    /**
     * Set to a blank entity in initViews and replaced only by a non-null survey, so onClick can
     * call its getters before loading finishes.
     */
    private ActionContentEntity surveyContent;

    @Override
    protected Class<SurveyDetailPresenter> getPresenterClass() {
        return SurveyDetailPresenter.class;
    }

    @Override
    protected Class<SurveyDetailPresenter.View> getViewClass() {
        return SurveyDetailPresenter.View.class;
    }

    @Override
    protected void initViews() {
        mBinding = ActivitySurveyDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.signSendBtn.setBackgroundColor(ColorUtils.getThemeColor());
        surveyContent = new ActionContentEntity();
        FontUtils.setTextBgIcon(mContext, mBinding.titleBar.rightBtn, R.string.txicon_share_btn, R.color.color_ffffff);
        mBinding.titleBar.rightBtn.setOnClickListener(this);
        mBinding.signSendBtn.setOnClickListener(this);

        mBinding.signSendBtn.setText(getString(R.string.SubmitBaoliao));
        mBinding.titleBar.backBtn.setOnClickListener(this);
        mBinding.titleBar.titleText.setText(getString(R.string.SurveyAppDetail));
        mBinding.jionWhat.setText(getString(R.string.jionSurvey));
        mBinding.topImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mBinding.topImage.setVisibility(View.GONE);
        RelativeLayout.LayoutParams topImageParams = (RelativeLayout.LayoutParams) mBinding.topImage.getLayoutParams();
        // Keeps the banner at 16:9 of the screen width; with integer math a 1080-pixel width gives
        // height 1080 * 9 / 16 = 607.
        topImageParams.height = ScreenUtil.getScreenWidth(mContext) * 9 / 16;
        topImageParams.width = ScreenUtil.getScreenWidth(mContext);
        mBinding.topImage.setLayoutParams(topImageParams);

        // getIntExtra falls back to 0 when the extra is missing, so 0 means no usable id.
        if ((getIntent().getIntExtra("contentid", 0)) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
        }
        if (contentid != 0) {
            // New rows mark the item as read with dealSuccess 0. An existing row is kept, so state
            // stored in it earlier is not reset to these values.
            NewsDealEntity newsDealEntity = new NewsDealEntity();
            newsDealEntity.setContentid(contentid);
            newsDealEntity.setDealSuccess(0);
            newsDealEntity.setIsRead(1);
            NewsDealDBHelper dealDBHelper = new NewsDealDBHelper(SurveyDetailActivity.this);
            if (dealDBHelper.Exist(contentid)) {
                //如果存在不更新
            } else {
                dealDBHelper.SynchronyData2DB(newsDealEntity);
            }
            // The helper is closed right after the single check-and-insert, before any network
            // work starts.
            dealDBHelper.Close();
            if (GlobalConfig.isNetworkReachable(SurveyDetailActivity.this)) {
                // The spinner is hidden by setSurveyContent when content arrives, or by
                // surveySuccess on a failed submit.
                mBinding.progressBarUp.setVisibility(View.VISIBLE);
                mPresenter.requestSurveyNewsDetail(contentid);
            } else {
                toast(getString(R.string.net_isnot_response));
            }
        } else {
            toast(getString(R.string.wrong_data_null));
        }
    }

    /**
     * 初始化StatusBar
     */
    @Override
    protected void initStatusBar() {

        // Any exception from status bar styling is swallowed, so it cannot stop the screen from
        // opening.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);

        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        String title = "", share_url = "";
        String description = "";
        try {
            title = surveyContent.getTitle();
            share_url = surveyContent.getShareurl();
            description = surveyContent.getDescription();
        } catch (Exception e) {
        }
        switch (v.getId()) {
            case R.id.back_btn:
                finish();//关闭当前Activity
                break;
            case R.id.right_btn:
                // surveyContent cannot be null once initViews has run, so in practice contentid is
                // the gate for sharing.
                if (contentid != 0 && surveyContent != null) {
                    ShareUtils.showShare(mContext, false, null, "", surveyContent.getShareurl(), surveyContent.getThumb(), surveyContent.getTitle());
                } else {
                    toast(R.string.function_cant_be_used);
                }
                break;
            case R.id.signSendBtn:
                LoginEntity loginEntity = UserInfoManager.getUser();
                // Login is needed only when the survey sets checklogined to 1 and the stored user
                // has an empty userauth; otherwise userauth is sent as it is.
                if (surveyContent.getChecklogined() == 1 && TextUtils.isEmpty(loginEntity.userauth)) {
                    CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
                    // The negative slot has the confirm label and opens the login screen; the
                    // positive slot has the cancel label and only dismisses.
                    customBuilder.setTitle(getString(R.string.warm_reminder))
                            .setMessage(getString(R.string.text_not_login))
                            .setNegativeButton(getString(R.string.text_submit), (dialog, which) -> {
                                Intent intents = new Intent();
                                intents.setClass(mContext, NewLoginActivity.class);
                                intents.putExtra("isRegistActivity", 0);//注册传递至登录界面

                                startActivity(intents);
                                dialog.dismiss();
                            })
                            .setPositiveButton(getString(R.string.text_cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    return;
                                }
                            }).create().show();

                } else if (!isStarted) {
                    DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.SurveyAppNotStart));
                } else if (isStoped) {
                    DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.SurveyAppHadStop));
                } else if (mBinding.surveyAddLinearLayout.getChildCount() == 0) {
                    DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.SurveyAppNotNull));
                } else {
                    //容器子视图（自定义控件）
                    ArrayList<FiledsParamEntity> FiledsParams = new ArrayList<>();
                    int childrenNum = mBinding.surveyAddLinearLayout.getChildCount();
                    for (int i = 0; i < childrenNum; i++) {
                        // Relies on every child of the form container carrying a FiledsParamEntity
                        // as its tag; the entities are collected in on-screen order.
                        FiledsParamEntity filedsParamEntity = (FiledsParamEntity) mBinding.surveyAddLinearLayout.getChildAt(i).getTag();
                        FiledsParams.add(filedsParamEntity);
                    }
                    if (FiledsParams.size() == 0) {
                        DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.SurveyAppNotNull));
                    } else {
                        if (GlobalConfig.isNetworkReachable(mContext)) {
                            boolean isRemove = false;
                            int fldSize = FiledsParams.size();
                            for (int i = 0; i < fldSize; i++) {
                                // A required field (isNeed 1) fails only when both getValue and
                                // getExpendValue are empty, so text in either one is enough. The
                                // loop stops at the first failure, so only one dialog shows.
                                if (FiledsParams.get(i).getIsNeed() == 1 && TextUtils.isEmpty(FiledsParams.get(i).getValue()) && TextUtils.isEmpty(FiledsParams.get(i).getExpendValue())) {
                                    DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.text_must_content_not_null));
                                    isRemove = true;
                                }
                                if (isRemove) {
                                    break;
                                }
                            }
                            if (isRemove) {
                                return;
                            } else {
                                // The button is disabled so a second tap cannot send a duplicate
                                // request; surveySuccess makes it clickable again on both paths.
                                mBinding.signSendBtn.setClickable(false);
                                mPresenter.requestToSurvey(contentid, loginEntity.userauth, FiledsParams);
                            }
                        } else {
                            DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.net_isnot_response));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取赋值
     *
     * @param saveActionsContent
     */
    @Override
    public void setSurveyContent(ActionContentEntity saveActionsContent) {
        // A null survey shows a one-button dialog that closes the screen when confirmed.
        if (saveActionsContent != null) {
            this.surveyContent = saveActionsContent;
            mBinding.progressBarUp.setVisibility(View.GONE);
            //设置参数
            final long userStartTime = saveActionsContent.getStarttime();
            long surveyEndTime = saveActionsContent.getEndtime();
            // Start and end times are compared in seconds, so the millisecond clock is divided by
            // 1000.
            long currentTime = System.currentTimeMillis() / 1000;

            // A start time of 0 means there is no start limit. For example, with start 1000 and
            // now 900 the survey is not started, and the two end-time checks below are skipped
            // because isStarted is false.
            if (surveyContent.getStarttime() != 0 && userStartTime > currentTime) {
                isStarted = false;
                mBinding.endtime.setText(getString(R.string.SurveyAppNotStart));
            }
            // Still open while now is less than or equal to the end time; the end time is
            // multiplied by 1000 because Date takes milliseconds. For example, with end 2000 and
            // now 1500 the formatted end date is shown.
            if (isStarted && currentTime <= surveyEndTime) {
                mBinding.endtime.setText(TimeUtil.fmtLongEnu(new Date(surveyContent.getEndtime() * 1000)) + getString(R.string.text_had_end));
            }
            // Past the end time the survey is marked stopped. An end time of 0 also lands here,
            // because the current seconds value is always greater than 0.
            if (isStarted && currentTime > surveyEndTime) {
                mBinding.endtime.setText(getString(R.string.SurveyAppHadStop));
                isStoped = true;
            }
            // The banner appears only when a background image URL is present; otherwise it stays
            // hidden as it was in initViews.
            if (!TextUtils.isEmpty(saveActionsContent.getBgimg())) {
                mBinding.topImage.setVisibility(View.VISIBLE);
                HImageLoader.glideLoadImage(mContext, saveActionsContent.getBgimg(), mBinding.topImage, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
            } else {
                mBinding.topImage.setVisibility(View.GONE);
            }
            mBinding.newsTitle.setText(saveActionsContent.getTitle());
            mBinding.jionTotal.setText(String.valueOf(surveyContent.getTotal()));
            mBinding.descriptionTv.setText(saveActionsContent.getDescription());

            mBinding.newsTitle.setText(saveActionsContent.getTitle());
            // Widgets are added without clearing the container first, so each delivery appends a
            // full set of fields.
            actionSignUpFields = saveActionsContent.getActionSignUpField();
            if (actionSignUpFields != null && actionSignUpFields.size() > 0) {
                //动态填写表单列表
                int fldSize = actionSignUpFields.size();
                for (int i = 0; i < fldSize; i++) {
                    ActionSignUpField actionField = actionSignUpFields.get(i);
                    // fields without a type are skipped
                    if (actionField.getType() == null) {
                        continue;
                    }
                    // A type other than the four handled here gets no widget, so that field is not
                    // part of the submission.
                    switch (actionField.getType()) {
                        case "checkbox":
                            //判断下是否有自定义项
                            int fldopSize = actionField.getFiledsOptions().size();
                            boolean hasExpend = false;
                            for (int d = 0; d < fldopSize; d++) {
                                if (actionField.getFiledsOptions().get(d).getFiledsExpendOption() != null) {
                                    hasExpend = true;
                                }
                            }
                            if (hasExpend) {
                                DrabeTroListViewCombinEdit combinEdit = new DrabeTroListViewCombinEdit(mContext);
                                // Checkbox passes the field's own limit and 0 as the last
                                // argument, while select and radio below pass 1 for both.
                                combinEdit.setActionSignUpField(actionField, actionField.getLimit(), 0);
                                mBinding.surveyAddLinearLayout.addView(combinEdit);
                            } else {
                                DrabeTroListView drabeTroListView = new DrabeTroListView(mContext);
                                drabeTroListView.setActionSignUpField(actionField, actionField.getLimit(), 0);
                                mBinding.surveyAddLinearLayout.addView(drabeTroListView);
                            }

                            break;
                        // Select and radio fall through to the same branch and build the same
                        // widgets.
                        case "select"://单选|多选 用于表单
                        case "radio":
                            //判断下是否有自定义项
                            int fldSizenext = actionField.getFiledsOptions().size();
                            boolean hasExpendNext = false;
                            for (int d = 0; d < fldSizenext; d++) {
                                if (actionField.getFiledsOptions().get(d).getFiledsExpendOption() != null) {
                                    hasExpendNext = true;
                                }
                            }
                            if (hasExpendNext) {
                                DrabeTroListViewCombinEdit listViewCombinEdit = new DrabeTroListViewCombinEdit(mContext);
                                listViewCombinEdit.setActionSignUpField(actionField, 1, 1);
                                mBinding.surveyAddLinearLayout.addView(listViewCombinEdit);
                            } else {
                                DrabeTroListView drabeTroListView = new DrabeTroListView(mContext);
                                drabeTroListView.setActionSignUpField(actionField, 1, 1);
                                mBinding.surveyAddLinearLayout.addView(drabeTroListView);
                            }

                            break;
                        case "text":
                            // Text and textarea use the same widget; only the boolean passed to
                            // the constructor differs, true for text and false for textarea.
                            DrabeTroEditText editText_one = new DrabeTroEditText(mContext, true);
                            editText_one.setActionSignUpField(actionField);
                            mBinding.surveyAddLinearLayout.addView(editText_one);
                            break;
                        case "textarea":
                            DrabeTroEditText editText_muti = new DrabeTroEditText(mContext, false);
                            editText_muti.setActionSignUpField(actionField);
                            mBinding.surveyAddLinearLayout.addView(editText_muti);
                            break;
                    }
                }
                // The soft keyboard is hidden after the form is built, and only when at least one
                // field definition was present.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mBinding.controlPut.getWindowToken(), 0);
            }
        } else {
            CustomDialog.Builder customBuilder = new CustomDialog.Builder(SurveyDetailActivity.this);
            customBuilder.setTitle(getString(R.string.warm_reminder))
                    .setMessage(getString(R.string.wrong_data_null))
                    .setNegativeButton(getResources().getString(R.string.text_submit), (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .setSingleButton(true)
                    .create().show();
        }
    }

    /**
     * 提交状态人数
     *
     * @param saveSurvey
     */
    @Override
    public void surveySuccess(ResponseBean saveSurvey) {
        // A null response or a false state counts as failure. The button is enabled again and the
        // spinner hidden, and the server message is shown, or a generic failure text when there is
        // no response.
        if (saveSurvey == null || !saveSurvey.state) {
            mBinding.signSendBtn.setClickable(true);
            mBinding.progressBarUp.setVisibility(View.GONE);
            if (saveSurvey != null) {
                DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), saveSurvey.message);
            } else {
                DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.text_submit_failure));
            }
        } else {
            // On success the server message is shown as a toast and the screen closes.
            mBinding.signSendBtn.setClickable(true);
            if (saveSurvey != null) {
                toast(saveSurvey.message);
            } else {
                toast(getString(R.string.text_submit_success));
            }
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking: the pause is recorded after super.onPause, and the resume is
        // recorded before super.onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls finish directly and returns true, so the event goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Back closes the screen directly; other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
