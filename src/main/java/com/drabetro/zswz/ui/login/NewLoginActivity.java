/*
 * Login entry screen that offers Wechat and QQ sign-in through ShareSDK, plus buttons that open
 * the SMS login, account login and registration screens. Every one of those actions is blocked
 * until the agreement checkbox isokBtn has toggled isRead to true; the two agreement links open
 * WebViewActivity and are not gated. Third-party sign-in runs authorize, which either reuses a
 * still-valid authorization or starts one with a listener, then socialLogin reads the platform's
 * stored profile and hands it to NewLoginPresenter.requestToRegisterThird. The presenter answers
 * through setLoginEntity, which stores the user, posts a login event on EventBus and closes this
 * screen.
 */
package com.drabetro.zswz.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityNewLoginBinding;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.login.NewLoginPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class NewLoginActivity extends BaseActivity<NewLoginPresenter, NewLoginPresenter.View> implements NewLoginPresenter.View {

    ActivityNewLoginBinding mBinding;
    /**
     * Agreement checkbox state; starts false and is reset to false in intViewClick, so each new
     * screen needs a fresh tap before any login path works.
     */
    private boolean isRead = false;

    @Override
    protected void initViews() {
        mBinding = ActivityNewLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        HImageLoader.loadCircleCrop(mContext, R.mipmap.icon, mBinding.ivUserLogin);
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        mBinding.titleBar.titleText.setText(getText(R.string.text_login));
        intViewClick();
    }

    private void intViewClick() {
        isRead = false;
        // Both title-bar back controls finish the activity, though backTextBtn is hidden in
        // initViews.
        mBinding.titleBar.backBtn.setOnClickListener(this::goBack);
        mBinding.titleBar.backTextBtn.setOnClickListener(this::goBack);
        // The same isRead guard is repeated in each gated listener; a new login option needs its
        // own copy or it will skip the agreement check.
        mBinding.wxView.setOnClickListener(view -> {
            if (!isRead) {
                Toast.makeText(getApplicationContext(), getString(R.string.text_please_check_first), Toast.LENGTH_LONG).show();
                return;
            }
            authorize(ShareSDK.getPlatform(Wechat.NAME));
        });
        mBinding.qqView.setOnClickListener(view -> {
            if (!isRead) {
                Toast.makeText(getApplicationContext(), getString(R.string.text_please_check_first), Toast.LENGTH_LONG).show();
                return;
            }
            authorize(ShareSDK.getPlatform(QQ.NAME));
        });
        mBinding.smsView.setOnClickListener(view -> {
            if (!isRead) {
                Toast.makeText(getApplicationContext(), getString(R.string.text_please_check_first), Toast.LENGTH_LONG).show();
                return;
            }
            startActivity(new Intent(this, SMSLoginActivity.class));
        });
        mBinding.userView.setOnClickListener(view -> {
            if (!isRead) {
                Toast.makeText(getApplicationContext(), getString(R.string.text_please_check_first), Toast.LENGTH_LONG).show();
                return;
            }
            startActivity(new Intent(this, UserLoginActivity.class));
        });
        mBinding.registerBtn.setOnClickListener(view -> {
            if (!isRead) {
                Toast.makeText(getApplicationContext(), getString(R.string.text_please_check_first), Toast.LENGTH_LONG).show();
                return;
            }
            startActivity(new Intent(this, RegisteredActivity.class));
        });
        mBinding.yhxyText.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            // "urlStr" and "defaultTitleStr" are the extra keys this screen passes to
            // WebViewActivity; both agreement links use the same pair.
            intent.putExtra("urlStr", GlobalConfig.YHXY_URL);
            intent.putExtra("defaultTitleStr", getText(R.string.user_agreement_text));
            startActivity(intent);
        });
        mBinding.ysxyText.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("urlStr", GlobalConfig.YSXY_URL);
            intent.putExtra("defaultTitleStr", getText(R.string.privacy_agreement_text));
            startActivity(intent);
        });
        // Each tap flips isRead and swaps the checkbox image, keeping the icon in step with the
        // flag.
        mBinding.isokBtn.setOnClickListener(view -> {
            if (isRead) {
                isRead = false;
                mBinding.isokBtn.setImageResource(R.mipmap.icon_main_unselect);
            } else {
                isRead = true;
                mBinding.isokBtn.setImageResource(R.mipmap.icon_main_select);
            }
        });
    }

    private void goBack(View view) {
        finish();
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
    protected Class<NewLoginPresenter> getPresenterClass() {
        return NewLoginPresenter.class;
    }

    @Override
    protected Class<NewLoginPresenter.View> getViewClass() {
        return NewLoginPresenter.View.class;
    }

    private void authorize(Platform plat) {
        // A valid cached authorization skips the SDK flow and goes straight to socialLogin; if
        // getName returns null it falls through and requests authorization again.
        if (plat.isAuthValid()) {
            String plat_type = plat.getName();
            if (plat_type != null) {
                socialLogin(plat_type);
                return;
            }
        }
        // The listener is attached before showUser because the result only arrives through these
        // callbacks; errors and cancellation just show a toast and leave the screen open.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Reads the name from the captured plat, not from the callback's platform
                // argument.
                String plat_type = plat.getName();
                if (plat_type != null) {
                    socialLogin(plat_type);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                toast(getString(R.string.auth_error));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                toast(getString(R.string.auth_cancel));
            }
        });
        // SSOSetting(false) is applied before showUser(null) starts the request, so the setting is
        // in place for it.
        plat.SSOSetting(false);
        plat.showUser(null);

    }

    /**
     * Looks the platform up again by name and reads its stored database, so this only yields
     * profile data after authorization has filled that store.
     */
    private void socialLogin(String plat_type) {
        Platform platform = ShareSDK.getPlatform(plat_type);
        // openId comes from getUserName and uid from getUserId; the presenter receives uid first,
        // an empty string second, then openId.
        final String openId = platform.getDb().getUserName();
        final String uid = platform.getDb().getUserId();
        final String token = platform.getDb().getToken();
        final String sex;
        final String headurl;
        // Gender maps three ways: null gives the unknown text, exactly "m" gives the man text, and
        // any other value, including an empty string, gives the woman text.
        if (platform.getDb().getUserGender() == null) {
            sex = getString(R.string.text_unknown);
        } else if (platform.getDb().getUserGender().equals("m")) {
            sex = getString(R.string.text_man);
        } else {
            sex = getString(R.string.text_woman);
        }
        headurl = platform.getDb().getUserIcon();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date(platform.getDb().getExpiresTime()));
        mPresenter.requestToRegisterThird(uid, "", openId, sex, headurl);
    }

    /**
     * Stores the returned user, posts LoginEvent(2) for EventBus subscribers, and finishes only
     * this activity, unlike the SMS and registration screens, which pop back to HomeActivity.
     */
    @Override
    public void setLoginEntity(LoginEntity response) {
        UserInfoManager.updateUser(response);
        EventBus.getDefault().post(new DrabeTroEvent.LoginEvent(2));
        finish();
    }
}
