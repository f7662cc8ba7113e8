/*
 * Logs in with a phone number and SMS code: sendcodeBtn and loginBtn each validate the phone
 * field, then call SMSLoginPresenter.sendMessage or login. The presenter's setSendMessage callback
 * starts a 60-second countdown on the send button, held in countDownTimer, which onDestroy
 * cancels. setLoginEntity stores the user, posts a login event on EventBus and asks ActivityTack
 * to pop activities until HomeActivity. onResume also closes the screen whenever UserInfoManager
 * already reports a login.
 */
package com.drabetro.zswz.ui.login;

import android.os.CountDownTimer;
import android.view.View;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivitySmsloginBinding;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.presenter.login.SMSLoginPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.HomeActivity;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.ActivityTack;
import com.lanlalix.common.uitls.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class SMSLoginActivity extends BaseActivity<SMSLoginPresenter, SMSLoginPresenter.View> implements SMSLoginPresenter.View {

    private ActivitySmsloginBinding mBinding;
    /**
     * Holds the running countdown, or null when none is active.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected void initViews() {
        mBinding = ActivitySmsloginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        HImageLoader.loadCircleCrop(mContext, R.mipmap.icon, mBinding.ivUserLogin);
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        mBinding.titleBar.titleText.setText(getText(R.string.text_login));
        intViewClick();
    }

    private void intViewClick() {
        mBinding.titleBar.backBtn.setOnClickListener(view -> {
            finish();
        });
        mBinding.sendcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone must be exactly 11 characters; a 10-character entry shows a toast and
                // sends nothing.
                if (mBinding.phoneEt.getText().toString().length() != 11) {
                    toast(getString(R.string.text_input_phone_tips));
                    return;
                }
                mPresenter.sendMessage(mBinding.phoneEt.getText().toString());
            }
        });
        mBinding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.phoneEt.getText().toString().length() != 11) {
                    toast(getString(R.string.text_input_phone_tips));
                    return;
                }
                // Login needs a non-empty code; its format is not checked here.
                if (mBinding.codeEt.getText().toString().length() == 0) {
                    toast(getString(R.string.text_input_code_tips));
                    return;
                }
                mPresenter.login(mBinding.phoneEt.getText().toString(), mBinding.codeEt.getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so a login completed elsewhere while this
        // screen was in the background closes it on return.
        if (UserInfoManager.isLogin()) {
            // 关闭当前界面
            finish();
        }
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
    protected Class<SMSLoginPresenter> getPresenterClass() {
        return SMSLoginPresenter.class;
    }

    @Override
    protected Class<SMSLoginPresenter.View> getViewClass() {
        return SMSLoginPresenter.View.class;
    }

    @Override
    public void setLoginEntity(LoginEntity response) {
        // Saves the user before posting LoginEvent(2), so subscribers that read UserInfoManager
        // can see the new login.
        UserInfoManager.updateUser(response);
        EventBus.getDefault().post(new DrabeTroEvent.LoginEvent(2));
        ActivityTack.getInstanse().popUntilActivity(HomeActivity.class);
    }

    @Override
    protected void onDestroy() {
        try {
            // Stops pending ticks from writing to sendcodeBtn after the activity is destroyed.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }catch (Exception e){}
        super.onDestroy();
    }

    @Override
    public void setSendMessage() {
        // Replaces any running countdown, so a repeated callback restarts from 60 seconds instead
        // of leaving two timers updating the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds: 45,700 ms shows 45; under 1,000 ms gives
                // 0, and the else branch restores the send text and re-enables the button.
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
                // Clears the shared field so onDestroy and the next setSendMessage find no timer
                // to cancel.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                mBinding.sendcodeBtn.setText(getText(R.string.text_get_phone_code));
                mBinding.sendcodeBtn.setEnabled(true);
            }
        }.start();
    }
}
