/*
 * Collects a feedback text and an optional contact email from the signed-in user and sends them
 * through FeedBackPresenter. initViews sets up the title bar, fills the email field from the
 * stored user and forces the keyboard up; the right button runs sendClick, which checks the text
 * and passes the user's userauth, the text and the email to the presenter. The presenter answers
 * through feedBackSuccess, which closes the screen only when the response state is true. Both back
 * paths hide the keyboard before leaving.
 */
package com.drabetro.zswz.ui.center;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityFeedBackBinding;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.presenter.center.FeedBackPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.StatusBarUtil;

/**
 * 功能：意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter, FeedBackPresenter.View> implements FeedBackPresenter.View {
    private ActivityFeedBackBinding mBinding;
    /**
     * Read once in initViews, so every request sends the userauth of the user stored when the
     * screen opened.
     */
    private LoginEntity user;

    @Override
    protected void initViews() {
        mBinding = ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        mBinding.titleBar.backBtn.setOnClickListener(this::goBack);
        mBinding.titleBar.rightBtn.setOnClickListener(this::sendClick);
        mBinding.titleBar.rightBtn.setText(getString(R.string.text_finish));
        mBinding.titleBar.rightBtn.setVisibility(View.VISIBLE);
        user = UserInfoManager.getUser();
        // An empty stored email leaves the field as the layout defines it, for the user to type
        // one.
        if (!TextUtils.isEmpty(user.email)) {
            mBinding.feedbackEmailTv.setText(user.email);
        }
        mBinding.feedbackEmailTv.requestFocus(); //获取焦点
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Forces the keyboard up at once so the user can type into the focused email field without
        // tapping it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    protected void initStatusBar() {
        // Any exception from the status bar calls is swallowed, so styling problems do not stop
        // the screen from opening.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    private void sendClick(View view) {
        // Only the feedback text is required; the email is sent as typed, even when empty.
        if (TextUtils.isEmpty(mBinding.feedbackContentTv.getText().toString())) {
            toast(getString(R.string.text_feedback_not_null));
            mBinding.feedbackContentTv.requestFocus();
            return;
        }
        mPresenter.requestToFeedBack(user.userauth, mBinding.feedbackContentTv.getText().toString(), mBinding.feedbackEmailTv.getText().toString());
    }

    private void goBack(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard was forced open in initViews, so it is hidden against the email field's
        // window before finishing.
        imm.hideSoftInputFromWindow(mBinding.feedbackEmailTv.getWindowToken(), 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.feedbackEmailTv.getWindowToken(), 0);
        super.onBackPressed();
    }

    @Override
    protected Class<FeedBackPresenter> getPresenterClass() {
        return FeedBackPresenter.class;
    }

    @Override
    protected Class<FeedBackPresenter.View> getViewClass() {
        return FeedBackPresenter.View.class;
    }

    @Override
    public void feedBackSuccess(ResponseBean result) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A false state keeps the screen open so the user can try again; the message is toasted in
        // both cases.
        if (result.state) {
            imm.hideSoftInputFromWindow(mBinding.feedbackEmailTv.getWindowToken(), 0);
            finish();
        }
        toast(result.message);
    }
}
