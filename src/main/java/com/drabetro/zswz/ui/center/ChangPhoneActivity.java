/*
 * Lets the user enter a phone number, request an SMS code for it and submit the code to bind that
 * number to the stored user. initViews inflates the layout, attaches a text watcher to each field
 * and routes clicks to onClick, which validates input and calls the presenter's
 * requestToSendMessage or requestToBind. The presenter's View callbacks finish the flow:
 * setSendMessage runs a 60-second countdown on the send button, and setBindSuccess updates and
 * saves the cached user, then closes the screen. The countdown timer is shared by setSendMessage,
 * its own onFinish and onDestroy, and each of them cancels it.
 */
package com.drabetro.zswz.ui.center;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityChangPhoneBinding;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.presenter.center.ChangPhonePresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.RegularUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.StatusBarUtil;

/**
 * <br>    更改手机号码
 **/
/**
 * 电话核对界面*/
public class ChangPhoneActivity extends BaseActivity<ChangPhonePresenter, ChangPhonePresenter.View> implements ChangPhonePresenter.View, View.OnClickListener {
    /**
     * Inflated in initViews. Every listener and callback reaches its views through this binding,
     * so initViews must run before any of them.
     */
    private ActivityChangPhoneBinding mBinding;
    /**
     * Cached user read at the end of initViews. setBindSuccess changes this object and saves it
     * back through UserInfoManager.updateUser.
     */
    private LoginEntity user;
    /**
     * The running resend countdown, or null when none is running. setSendMessage replaces it, and
     * onFinish and onDestroy clear it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initViews() {
        mBinding = ActivityChangPhoneBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);//隐藏右上角分享按钮
        mBinding.titleBar.llBack.setOnClickListener(this);
        mBinding.titleBar.titleText.setText("手机验证");

        mBinding.checkPhoneSendTv.setClickable(false);
        mBinding.checkPhoneSendTv.setOnClickListener(this);
        // Each watcher holds the id of the button it updates, not the id of the field it watches;
        // afterTextChanged switches on that button id.
        mBinding.checkPhoneEt.addTextChangedListener(new EditTextWather(R.id.check_phone_send_tv));
        mBinding.checkPhoneBackEt.addTextChangedListener(new EditTextWather(R.id.send_check_number));
        mBinding.sendCheckNumber.setClickable(false);
        mBinding.sendCheckNumber.setOnClickListener(this);
        user = UserInfoManager.getUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_phone_send_tv:
                // The number is trimmed before checking, so surrounding spaces do not fail the
                // format check. A bad number shows a toast and no request is sent.
                String mobileNumberStr = mBinding.checkPhoneEt.getText().toString().trim();
                if (!RegularUtils.checkPhoneNum(mobileNumberStr)) {
                    toast("手机号格式不正确");
                    return;
                }
                // The countdown is not started here; it starts in setSendMessage, a callback of
                // the presenter's View interface.
                mPresenter.requestToSendMessage(mobileNumberStr);

                break;
            case R.id.send_check_number:    //提交验证码绑定手机
                // Checks run in order: phone format, then an empty code, then a code shorter than
                // 3 characters. For example "12" is rejected, while "123" is passed to
                // requestToBind as the code, with the phone number second.
                String verifyCode = mBinding.checkPhoneBackEt.getText().toString().trim();
                String phoneNum = mBinding.checkPhoneEt.getText().toString().trim();
                if (!RegularUtils.checkPhoneNum(phoneNum)) {
                    toast("手机号格式不正确");
                    return;
                }

                if (TextUtils.isEmpty(verifyCode)) {
                    toast("请输入验证码");
                    return;
                }

                if (verifyCode.length() < 3) {
                    toast("请输入正确验证码");
                    return;
                }
                mPresenter.requestToBind(verifyCode,phoneNum);
                break;

            case R.id.ll_back:
                // The keyboard is hidden through the phone field's window token before the
                // activity finishes.
                InputMethodManager irmB = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                irmB.hideSoftInputFromWindow(mBinding.checkPhoneEt.getWindowToken(), 0);
                finish();
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Watcher bound to one button id. Only afterTextChanged does any work.
     */
    private class EditTextWather implements TextWatcher {

        private int viewId;

        public EditTextWather(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // In both cases each branch leaves the button clickable with its default label. If the
            // phone field is edited during a countdown, the label and clickability are reset until
            // the next tick restores the countdown state.
            switch (viewId) {
                case R.id.check_phone_send_tv:
                    if (RegularUtils.checkPhoneNum(mBinding.checkPhoneEt.getText().toString().trim())) {
                        mBinding.checkPhoneSendTv.setClickable(true);
                        mBinding.checkPhoneSendTv.setText("获取验证码");
                        mBinding.checkPhoneSendTv.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        mBinding.checkPhoneSendTv.setClickable(true);
                        mBinding.checkPhoneSendTv.setText("获取验证码");
                        mBinding.checkPhoneSendTv.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case R.id.send_check_number:
                    // The code case restores the "提交" label and does not change the text colour.
                    String code = mBinding.checkPhoneBackEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(code) && code.length() > 3) {
                        mBinding.sendCheckNumber.setClickable(true);
                        mBinding.sendCheckNumber.setText("提交");
                    } else {
                        mBinding.sendCheckNumber.setClickable(true);
                        mBinding.sendCheckNumber.setText("提交");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled on destroy so no later tick touches this activity's views.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSendMessage() {
        // Any earlier countdown is cancelled first, so only one timer updates the send button at a
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The countdown runs for 60000 ms and ticks every 1000 ms. The label shows the whole
        // seconds left, and the button cannot be clicked until the count reaches zero.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down. For example 59400 ms gives 59, and a tick under
                // 1000 ms gives 0, which takes the else branch and restores the resend state
                // before onFinish runs.
                long sRemainingSeconds = millisUntilFinished / 1000;
                if (sRemainingSeconds > 0) {
                    mBinding.checkPhoneSendTv.setClickable(false);
                    mBinding.checkPhoneSendTv.setText(sRemainingSeconds + "秒后重新获取");
                    mBinding.checkPhoneSendTv.setTextSize(12);
                    mBinding.checkPhoneSendTv.setTextColor(getResources().getColor(R.color.black));
                    mBinding.checkPhoneSendTv.setBackgroundResource(R.drawable.setting_use_check_account_normal);
                } else {
                    mBinding.checkPhoneSendTv.setTextSize(12);
                    mBinding.checkPhoneSendTv.setClickable(true);
                    mBinding.checkPhoneSendTv.setText("重新发送验证码");
                    mBinding.checkPhoneSendTv.setTextColor(getResources().getColor(R.color.white));
                    mBinding.checkPhoneSendTv.setBackgroundResource(R.drawable.bg_gradient_043eff_285dff);
                }
            }

            @Override
            public void onFinish() {
                // Clearing the field here means onDestroy later finds null. The view changes below
                // match the zero-second tick.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                mBinding.checkPhoneSendTv.setTextSize(12);
                mBinding.checkPhoneSendTv.setClickable(true);
                mBinding.checkPhoneSendTv.setText("重新发送验证码");
                mBinding.checkPhoneSendTv.setTextColor(getResources().getColor(R.color.white));
                mBinding.checkPhoneSendTv.setBackgroundResource(R.drawable.bg_gradient_043eff_285dff);
             }
        };
        countDownTimer.start();
    }

    //手机绑定完成
    @Override
    public void setBindSuccess(ResponseBean entity) {
        // The user is marked as phone-authenticated and stores the number returned in the
        // response, not the typed one. The change is then saved.
        user.mobileauth = 1;
        user.userphone = entity.mobile;
        UserInfoManager.updateUser(user);
        InputMethodManager irmB = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        irmB.hideSoftInputFromWindow(mBinding.checkPhoneEt.getWindowToken(), 0);
        // The typed number is written under "name" into this activity's own intent just before it
        // finishes.
        getIntent().putExtra("name", mBinding.checkPhoneEt.getText().toString().trim());
        finish();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back hides the keyboard and closes. Other keys go to the default handling.
        if (i == KeyEvent.KEYCODE_BACK) {
            InputMethodManager irmB = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            irmB.hideSoftInputFromWindow(mBinding.checkPhoneBackEt.getWindowToken(), 0);
            finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void initStatusBar() {
        // Errors while styling the status bar are swallowed so setup in initViews continues.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected Class<ChangPhonePresenter> getPresenterClass() {
        return ChangPhonePresenter.class;
    }

    @Override
    protected Class<ChangPhonePresenter.View> getViewClass() {
        return ChangPhonePresenter.View.class;
    }
}
