/*
 * Account-and-password login screen. It requires both fields to be non-empty and passes them to
 * UserLoginPresenter.login. On success it saves the returned user, posts LoginEvent(2) on the
 * default EventBus and pops the activity stack back to HomeActivity. It also opens the SMS login
 * and password-edit screens, and onResume closes it whenever UserInfoManager already reports a
 * login, such as on returning from a screen where the user signed in.
 */
package com.drabetro.zswz.ui.login;

import android.content.Intent;
import android.view.View;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityUserLoginBinding;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.presenter.UserLoginPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.HomeActivity;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.ActivityTack;
import com.lanlalix.common.uitls.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class UserLoginActivity extends BaseActivity<UserLoginPresenter, UserLoginPresenter.View> implements UserLoginPresenter.View {

    private ActivityUserLoginBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityUserLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        HImageLoader.loadCircleCrop(mContext, R.mipmap.icon, mBinding.ivUserLogin);
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        mBinding.titleBar.titleText.setText(getText(R.string.text_login));
        intViewClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a login completed in another screen closes this one.
        if (UserInfoManager.isLogin()){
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

    private void intViewClick() {
        mBinding.titleBar.backBtn.setOnClickListener(view -> finish());
        mBinding.loginBtn.setOnClickListener(view -> {
            // The account is checked first, so when both fields are empty only the account prompt
            // is shown.
            if (mBinding.accountEt.getText().toString().length() == 0) {
                toast(getString(R.string.text_please_input_account));
                return;
            } else if (mBinding.passwordEt.getText().toString().length() == 0) {
                toast(getString(R.string.text_please_input_password));
                return;
            }
            mPresenter.login(mBinding.accountEt.getText().toString(),
                    mBinding.passwordEt.getText().toString());
        });
        mBinding.smsBtn.setOnClickListener(view -> startActivity(new Intent(this, SMSLoginActivity.class)));
        mBinding.editPasswordBtn.setOnClickListener(view -> startActivity(new Intent(this, EditPasswordActivity.class)));
    }

    @Override
    protected Class<UserLoginPresenter> getPresenterClass() {
        return UserLoginPresenter.class;
    }

    @Override
    protected Class<UserLoginPresenter.View> getViewClass() {
        return UserLoginPresenter.View.class;
    }

    @Override
    public void setLoginEntity(LoginEntity data) {
        // The user is saved before the event is posted, so subscribers that read UserInfoManager
        // already see the new login.
        UserInfoManager.updateUser(data);
        EventBus.getDefault().post(new DrabeTroEvent.LoginEvent(2));
        ActivityTack.getInstanse().popUntilActivity(HomeActivity.class);
    }
}
