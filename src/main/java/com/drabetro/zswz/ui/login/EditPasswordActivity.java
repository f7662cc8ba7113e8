/*
 * Resets a password by phone: the user asks for an SMS code, then submits phone, code and new
 * password through EditPasswordPresenter, which answers through the View callbacks setSendMessage
 * and updatePasswordSuccess. Local checks run before each presenter call, so the presenter is only
 * called with an 11-character phone and, on submit, a non-empty password and code. The
 * countDownTimer field is started by setSendMessage and cancelled in onDestroy, and it keeps the
 * send button disabled for 60 seconds after that callback. On success a one-button dialog shows
 * the server message and closes the screen.
 */
package com.drabetro.zswz.ui.login;

import android.os.CountDownTimer;
import android.view.View;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityEditPasswordBinding;
import com.drabetro.zswz.presenter.login.EditPasswordPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.StatusBarUtil;

public class EditPasswordActivity extends BaseActivity<EditPasswordPresenter, EditPasswordPresenter.View> implements EditPasswordPresenter.View {

    private ActivityEditPasswordBinding mBinding;
    /**
     * Null until setSendMessage runs; set back to null when the countdown finishes or the activity
     * is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initViews() {
        // The binding must be inflated and set as content before anything below touches mBinding,
        // including the listeners wired in intViewClick.
        mBinding = ActivityEditPasswordBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        HImageLoader.loadCircleCrop(mContext, R.mipmap.icon, mBinding.ivUserLogin);
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        mBinding.titleBar.titleText.setText(getText(R.string.text_update_password));
        intViewClick();
    }

    @Override
    protected void initStatusBar() {
        // Exceptions from the status bar helpers are caught and dropped, so a failure there leaves
        // the default bar instead of aborting initViews.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    private void intViewClick() {
        mBinding.titleBar.backBtn.setOnClickListener(view -> {
            finish();
        });
        mBinding.sendcodeBtn.setOnClickListener(view -> {
            // Only the length is checked: exactly 11 characters passes, so 10 or 12 characters
            // stop here with a toast and no request is sent.
            if (mBinding.phoneEt.getText().toString().length() != 11) {
                toast(getString(R.string.text_input_phone_tips));
                return;
            }
            mPresenter.sendMessage(mBinding.phoneEt.getText().toString());
        });
        mBinding.submitBtn.setOnClickListener(view -> {
            if (mBinding.phoneEt.getText().toString().length() != 11) {
                toast(getString(R.string.text_input_phone_tips));
                return;
            }
            // Checks run phone, password, code in that order and stop at the first failure, so
            // only one toast shows per tap.
            if (mBinding.passwordEt.getText().toString().length() == 0) {
                toast(getString(R.string.text_input_password_tips));
                return;
            }
            if (mBinding.codeEt.getText().toString().length() == 0) {
                toast(getString(R.string.text_input_code_tips));
                return;
            }
            // Argument order is phone, code, password, which differs from the order of the checks
            // above.
            mPresenter.vMobileCode(mBinding.phoneEt.getText().toString(), mBinding.codeEt.getText().toString(), mBinding.passwordEt.getText().toString());
        });
    }

    /**
     * Tells BaseActivity which presenter type and view interface back this screen.
     */
    @Override
    protected Class<EditPasswordPresenter> getPresenterClass() {
        return EditPasswordPresenter.class;
    }

    @Override
    protected Class<EditPasswordPresenter.View> getViewClass() {
        return EditPasswordPresenter.View.class;
    }

    @Override
    protected void onDestroy() {
        try {
            // Cancelling stops pending ticks from writing to sendcodeBtn after the activity is
            // gone.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void setSendMessage() {
        // Cancelling the previous timer first means a repeated callback restarts the countdown
        // instead of running two timers that fight over the button text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: 59,980 ms left shows 59, and anything
                // under 1,000 ms gives 0, which takes the else branch and re-enables the button
                // before onFinish.
                Long times = millisUntilFinished / 1000;
                if (times > 0) {
                    mBinding.sendcodeBtn.setText(String.format(getString(R.string.text_seconds), String.valueOf(times)));
                    mBinding.sendcodeBtn.setEnabled(false);
                } else {
                    mBinding.sendcodeBtn.setText(getText(R.string.text_get_phone_code));
                    mBinding.sendcodeBtn.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                // countDownTimer here is the activity field; clearing it lets onDestroy and the
                // next setSendMessage see no running timer.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                mBinding.sendcodeBtn.setText(getText(R.string.text_get_phone_code));
                mBinding.sendcodeBtn.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void updatePasswordSuccess(ResponseBean response) {
        // response.message + "" always yields a String, turning a null message into the text
        // "null"; the single negative button dismisses the dialog and then finishes the activity.
        new CustomDialog.Builder(this)
                .setTitle(getString(R.string.warm_reminder))
                .setMessage(response.message + "")
                .setNegativeButton(getResources().getString(R.string.text_submit),
                        (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        }).setSingleButton(true).create().show();
    }
}
