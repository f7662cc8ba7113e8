/*
 * Account cancellation screen that shows the cancellation agreement in a WebView and only lets the
 * user submit after ticking an agreement toggle. The agreement flag is shared by three click
 * handlers: the icon and its label both flip it, and the submit button reads it. Submitting opens
 * a confirmation dialog whose confirm action asks the presenter to cancel the account. On success
 * the presenter calls userCancelAccountSuccess, which clears the stored user and closes the
 * screen.
 */
package com.drabetro.zswz.ui.center;

import android.view.View;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityUserLogoutBinding;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.news.WebViewPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;

public class UserLogoutActivity extends BaseActivity<WebViewPresenter, WebViewPresenter.View> implements WebViewPresenter.View {

    private ActivityUserLogoutBinding binding;
    /**
     * Starts false, so submit shows a reminder toast until the user has tapped the icon or its
     * label once.
     */
    private boolean agreement;


    @Override
    protected void initViews() {
        initStatusBar();
        binding = ActivityUserLogoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // JavaScript, wide viewport and overview mode let the agreement page run its scripts and
        // fit the screen width.
        binding.ysxyWebview.getSettings().setJavaScriptEnabled(true);
        binding.ysxyWebview.getSettings().setUseWideViewPort(true);
        binding.ysxyWebview.getSettings().setLoadWithOverviewMode(true);
        binding.ysxyWebview.loadUrl(GlobalConfig.YHXY_CANCLE);
        binding.layoutTitleBar.titleText.setText("账号注销");
        // Back walks the agreement page's history first and only closes the screen when there is
        // none.
        binding.layoutTitleBar.llBack.setOnClickListener(this::backClick);
        binding.layoutTitleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());


        binding.ivAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the icon to match, so two taps return to the
                // unticked state.
                agreement = !agreement;
                if (agreement) {
                    binding.ivAgreement.setImageResource(R.mipmap.icon_select_circle);
                } else {
                    binding.ivAgreement.setImageResource(R.mipmap.icon_unselect_circle);
                }
            }
        });
        // The label repeats the icon's toggle, so tapping either view changes the same flag.
        binding.tvAgreement.setOnClickListener(v -> {
            agreement = !agreement;
            if (agreement) {
                binding.ivAgreement.setImageResource(R.mipmap.icon_select_circle);
            } else {
                binding.ivAgreement.setImageResource(R.mipmap.icon_unselect_circle);
            }

        });

        binding.tvSubmit.setOnClickListener(v -> {
            if (!agreement) {
                toast("请仔细阅读注销协议");
            } else {
                // The current username is inserted into the confirmation text.
                String tips = String.format("确定注销【%s】账号吗？", UserInfoManager.getUser().username);
                CustomDialog dialog = new CustomDialog.Builder(this).setTitle(getString(R.string.warm_reminder))
                        .setMessage(tips)
                        .setPositiveButton("取消", (dialog1, which) -> {
                            dialog1.dismiss();
                        }).setNegativeButton("确定", (dialog1, which) -> {
                            mPresenter.userCancelAccount();
                            dialog1.dismiss();
                        }).create();
                dialog.show();
            }
        });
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
    protected void onDestroy() {
        // History is cleared and the WebView destroyed before super.onDestroy, while the binding
        // still holds the view.
        binding.ysxyWebview.clearHistory();
        binding.ysxyWebview.destroy();
        super.onDestroy();
    }

    /**
     * 返回键
     *
     * @param view
     */
    public void backClick(View view) {

        if (binding.ysxyWebview.canGoBack()) {
            binding.ysxyWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return WebViewPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return WebViewPresenter.View.class;
    }

    @Override
    public void userCancelAccountSuccess() {
        // Stored user data is cleared before the screen finishes.
        UserInfoManager.clearUser();
        finish();
    }
}
