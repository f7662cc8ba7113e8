/*
 * Builds the personal-center tab: a themed header with the user's name, avatar and a score line, a
 * three-column grid of menu items, and a list of fixed settings rows. The AppMenu given to
 * newInstance travels as JSON in the arguments and is parsed back in initView, which also
 * registers with EventBus, sizes the status-bar spacer and wires the grid and row click handlers.
 * Each onResume redraws the header and asks the presenter for menu items and, when logged in, the
 * score; the View callbacks setUserItem and setUserScore then fill those in. Grid taps pass
 * through login, phone-number and, for one menu type, runtime-permission gates before a screen
 * opens, while onClick routes the fixed rows.
 */
package com.drabetro.zswz.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.jpush.android.ups.JPushUPSManager;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.UserMenuAdapter;
import com.drabetro.zswz.databinding.FragmentMyBinding;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.entity.UserItemEntity;
import com.drabetro.zswz.entity.UserScore;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.MyFragmentPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.center.ARActivity;
import com.drabetro.zswz.ui.center.AboutUsActivity;
import com.drabetro.zswz.ui.center.ChangPhoneActivity;
import com.drabetro.zswz.ui.center.CommentMeActivity;
import com.drabetro.zswz.ui.center.FeedBackActivity;
import com.drabetro.zswz.ui.center.GiveShakeActivity;
import com.drabetro.zswz.ui.center.InvitationCodeActivity;
import com.drabetro.zswz.ui.center.MyFeedPressActivity;
import com.drabetro.zswz.ui.center.MyPostActivity;
import com.drabetro.zswz.ui.center.SettingTextActivity;
import com.drabetro.zswz.ui.center.UserInfoActivity;
import com.drabetro.zswz.ui.center.UserLogoutActivity;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.ui.feed.NewsFeedActivity;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.ui.login.UserCenterActivity;
import com.drabetro.zswz.ui.news.ReadNewsActivity;
import com.drabetro.zswz.ui.soking.MyCircleActivity;
import com.drabetro.zswz.ui.soking.MyTopicActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.CleanDataUtils;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.PermissionUtils;
import com.drabetro.zswz.utils.ShareUtils;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.drabetro.zswz.widget.permission.CheckPermissionDialog;
import com.drabetro.zswz.widget.permission.PermissionEntity;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<FragmentMyBinding, MyFragmentPresenter, MyFragmentPresenter.View> implements MyFragmentPresenter.View {
    /**
     * Binding received in initView; every view access goes through it, so it is null until
     * initView has run.
     */
    private FragmentMyBinding mBindView;

    /**
     * Adapter for the menu grid, created empty in initMenuView and refilled as a whole by
     * setUserItem.
     */
    private UserMenuAdapter menuAdapter;

    private AppMenu appMenu;//底部菜单信息

    /**
     * Dialog built when the storage and camera permissions were denied with "don't ask again";
     * kept in a field so onPermissionEvent can dismiss it later.
     */
    private CheckPermissionDialog mCheckPermissionDialog;


    /**
     * Stores the menu as a JSON string under the "appMenu" key, which initView reads back with the
     * same key, so the two keys must stay in step.
     */
    public static BaseFragment newInstance(AppMenu appMenu) {
        MyFragment fragment = new MyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appMenu", GsonUtils.getInstance().toJson(appMenu));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(boolean lazy) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Order matters: the binding is stored before initMenuView and initTextView, which both read
     * mBindView.
     */
    @Override
    protected void initView(FragmentMyBinding fragmentMyBinding) {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Relies on the fragment having been made through newInstance; without arguments
        // getArguments() returns null and this line throws.
        appMenu = GsonUtils.getInstance().fromJson(getArguments().getString("appMenu"), AppMenu.class);
        mBindView = fragmentMyBinding;
        int mStatusHeight = ScreenUtil.getStatusBarHeight();
        // A reported status-bar height of 0 falls back to 25dp, for example 75px on a screen with
        // density 3.0.
        if (mStatusHeight == 0) {
            mStatusHeight = QMUIDisplayHelper.dp2px(getContext(), 25);
        }
        // The spacer is made exactly as tall as the status bar and tinted with the theme colour,
        // so the title bar sits below the system bar in the same colour.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mStatusHeight);
        mBindView.fragmentStatusBar.setLayoutParams(layoutParams);
        mBindView.fragmentStatusBar.setBackgroundColor(ColorUtils.getThemeColor());
        mBindView.titleBar.setBackgroundColor(ColorUtils.getThemeColor());
        // The score line stays hidden until setUserScore decides whether to show it.
        mBindView.integralText.setVisibility(View.GONE);
        initMenuView();

        initTextView();
    }

    /**
     * Runs each time the tab returns to the foreground, so changes made in other screens (login,
     * profile, push switch, cache) appear here.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshUserInfo();
        // The switch is restored from the value onClick saves; with nothing saved it shows as off.
        mBindView.settingPushAlert.setChecked(SharedPreferencesHelper.getInstance().getBoolean("push_is_enable", false));
        // Menu items are requested whether or not the user is logged in; the score is requested
        // only when logged in.
        mPresenter.getUserItem();
        if (UserInfoManager.isLogin()) {
            mPresenter.getScore();
        } else {
            mBindView.integralText.setVisibility(View.GONE);
        }
        // Cache size is recomputed on each resume because other screens may have added cached
        // data.
        String totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
        mBindView.qingchuText.setText(totalCacheSize);
    }

    /**
     * Logged in: shows the username and loads the avatar. Logged out: shows the login prompt,
     * blanks the score text and draws the bundled default avatar circle-cropped.
     */
    private void refreshUserInfo() {
        LoginEntity user = UserInfoManager.getUser();
        if (UserInfoManager.isLogin()) {
            mBindView.userLoginTv.setText(String.valueOf(user.username));
            //用户头像
            HImageLoader.glideLoadImage(getContext(), user.avatar, mBindView.userHeaderImage, 100);
        } else {
            mBindView.userLoginTv.setText(getString(R.string.text_click_login));
            mBindView.integralText.setText("");
            HImageLoader.loadCircleCrop(getContext(), R.mipmap.default_user_image, mBindView.userHeaderImage);
        }
    }

    private void initMenuView() {
        // Three columns, filled row by row; for example 7 items lay out as rows of 3, 3 and 1.
        GridLayoutManager userGridLayoutManager = new GridLayoutManager(getContext(), 3);
        userGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBindView.rvMenuList.setLayoutManager(userGridLayoutManager);
        // Each addItemDecoration adds another divider pass, so it is added only when none is
        // present, keeping the lines from thickening if this runs again.
        if (mBindView.rvMenuList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful decorationPowerful = new ItemDecorationPowerful(ItemDecorationPowerful.GRID_DIV, getContext().getResources().getColor(R.color.color_eeeeee), 2);
            mBindView.rvMenuList.addItemDecoration(decorationPowerful);
        }
        // Starts empty; the real items arrive through setUserItem after the request made in
        // onResume.
        menuAdapter = new UserMenuAdapter(new ArrayList<>(), false);

        mBindView.rvMenuList.setAdapter(menuAdapter);
        //菜单点击事件
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }
            UserItemEntity userItemEntity = menuAdapter.getItem(position);
            Intent intent = new Intent();
            LoginEntity user = UserInfoManager.getUser();
            // The menu type arrives as a string and is parsed here; a non-numeric type throws
            // NumberFormatException. Unknown numbers toast and return before any gate runs.
            switch (Integer.valueOf(userItemEntity.type)) {
                case 1://文章上传
                    intent.setClass(getContext(), NewsFeedActivity.class);
                    break;
                case 2://邀请好友
                    intent.setClass(getContext(), InvitationCodeActivity.class);
                    break;
                case 3://我的文章
                    intent.setClass(getContext(), ReadNewsActivity.class);
                    break;
                // Types 5 and 4 open the same comment screen and differ only in the commentType
                // extra.
                case 5://评论我(别人评论我)
                    intent.setClass(getContext(), CommentMeActivity.class);
                    intent.putExtra("userId", String.valueOf(user.userid));
                    intent.putExtra("commentType", "COMMENT_ME");
                    break;
                case 4://我的评论(我评论的)
                    intent.setClass(getContext(), CommentMeActivity.class);
                    intent.putExtra("commentType", "COMMENT_BY_ME");
                    intent.putExtra("userId", String.valueOf(user.userid));
                    break;
                case 7://摇一摇
                    intent.setClass(getContext(), GiveShakeActivity.class);
                    break;
                case 8://我的信息
                    intent.setClass(getContext(), UserInfoActivity.class);
                    break;
                case 9://AR红包兑换
                    intent.setClass(getContext(), ARActivity.class);
                    // The empty key and the type value 7 are passed to ARActivity unchanged, with
                    // the new-task flag set.
                    intent.putExtra("ar_key", "");
                    intent.putExtra("ar_type", 7);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case 10://外链处理
                    // Types 10 and 11 both open the web view on the item's own url.
                    intent.setClass(getContext(), WebViewActivity.class);
                    intent.putExtra("urlStr", userItemEntity.url);
                    break;
                case 11://活动
                    intent.setClass(getContext(), WebViewActivity.class);
                    intent.putExtra("urlStr", userItemEntity.url);
                    break;
                case 20://我的动态
                    intent.setClass(getContext(), MyPostActivity.class);
                    break;
                case 21://我的话题
                    intent.setClass(getContext(), MyTopicActivity.class);
                    break;
                case 22://我的加入
                    intent.setClass(getContext(), MyCircleActivity.class);
                    break;
                case 23://我的爆料
                    intent.setClass(getContext(), MyFeedPressActivity.class);
                    break;
                default:
                    toast(getString(R.string.text_version_not_supported));
                    return;
            }
            // An item marked islogin "1" also needs a real userid; an empty id or "0" counts as
            // logged out.
            if ("1".equals(userItemEntity.islogin)) {
                //需要登录
                if (TextUtils.isEmpty(user.userid) || TextUtils.equals(user.userid, "0")) {
                    // The class name set by the switch above is still on the intent here, which is
                    // how the shake item gets its own message before the target is replaced.
                    if (intent.getComponent().getClassName().equals(GiveShakeActivity.class.getName())) {
                        toast(getString(R.string.text_give_shake_login));
                    } else {
                        toast(getString(R.string.text_go_login));
                    }
                    // The same intent is reused with its target switched to the login screen, so
                    // extras already set by the switch go along with it.
                    intent.setClass(getContext(), NewLoginActivity.class);
                    intent.putExtra("isRegistActivity", 0);
                    getContext().startActivity(intent);
                    return;
                }
            }
            // An item marked ismobile "1" needs a phone number; without one the intent is
            // redirected to ChangPhoneActivity in the same way as the login gate.
            if ("1".equals(userItemEntity.ismobile)) {
                if (TextUtils.isEmpty(user.userphone)) {
                    if (intent.getComponent().getClassName().equals(GiveShakeActivity.class.getName())) {
                        toast(getString(R.string.text_give_shake_perfect_mobile_number));
                    } else {
                        toast(getString(R.string.text_perfect_mobile_number));
                    }
                    intent.setClass(getContext(), ChangPhoneActivity.class);
                    getContext().startActivity(intent);
                    return;
                }
            }
            // Type 9 opens only once read-storage, write-storage and camera permissions are all
            // granted.
            if (Integer.valueOf(userItemEntity.type) == 9) {//AR红包兑换
                PermissionUtils.checkMorePermissions(getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        startActivity(intent);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        // Builds the dialog for the same three permissions, then asks again with
                        // request code 1991.
                        mCheckPermissionDialog = new CheckPermissionDialog.Builder(getContext()).setEntityList(PermissionEntity.getPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})).create();
                        PermissionUtils.requestMorePermissions(getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1991);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                    }
                });
            } else {
                // Every other type that passed the gates opens at once.
                getContext().startActivity(intent);
            }

        });
    }

    /**
     * Draws icon-font glyphs into the ten icon views at 20sp in black, then routes fourteen
     * clickable views through onClick.
     */
    private void initTextView() {
        setTextBgIconColorAndSize(getContext(), mBindView.textSettingImage, R.string.txicon_setting_fontsize, R.color.black, 20);
        setTextBgIconColorAndSize(getContext(), mBindView.lixianSettingImage, R.string.txicon_download_btn, R.color.black, 20);
        setTextBgIconColorAndSize(getContext(), mBindView.tuisongSettingImage, R.string.txicon_zan, R.color.black, 20);
        setTextBgIconColorAndSize(getContext(), mBindView.lixianNewsHeadlines, R.string.txicon_download_btn, R.color.black, 20);
        setTextBgIconColorAndSize(getContext(), mBindView.qcSettingImage, R.string.txicon_setting_delete, R.color.black, 20);
        setTextBgIconColorAndSize(getContext(), mBindView.backfeedSettingImage, R.string.txicon_setting_email, R.color.black, 20);
        setTextBgIconColorAndSize(getContext(), mBindView.smSettingImage, R.string.txicon_setting_statement, R.color.black, 20);
        setTextBgIconColorAndSize(getContext(), mBindView.yszcImg, R.string.txicon_report_btn, R.color.black, 20);
        setTextBgIconColorAndSize(getContext(), mBindView.guanyuSettingImage, R.string.txicon_setting_about, R.color.black, 20);
        setTextBgIconColorAndSize(getContext(), mBindView.accountCancellationImage, R.string.txicon_setting_delete, R.color.black, 20);


        mBindView.userShareAppBtn.setOnClickListener(this::onClick);
        mBindView.titleBar.setOnClickListener(this::onClick);//点我的排版也进去登录界面
        mBindView.textsettingLayout.setOnClickListener(this::onClick);
        mBindView.tuisongsettingLayout.setOnClickListener(this::onClick);
        mBindView.settingPushAlert.setOnClickListener(this::onClick);
        mBindView.lixianSettingLayout.setOnClickListener(this::onClick);
        mBindView.yszcLayout.setOnClickListener(this::onClick);
        mBindView.qcSettingLayout.setOnClickListener(this::onClick);
        mBindView.backfeedSettingLayout.setOnClickListener(this::onClick);
        mBindView.accountCancellationLayout.setOnClickListener(this::onClick);
        mBindView.guanyuSettingLayout.setOnClickListener(this::onClick);
        mBindView.smSettingLayout.setOnClickListener(this::onClick);
        mBindView.userHeaderImage.setOnClickListener(this::onClick);
        mBindView.userLoginTv.setOnClickListener(this::onClick);
    }

    /**
     * 设置图标
     */
    public void setTextBgIconColorAndSize(Context context, TextView textView, int resID, int colorID, int textSize) {
        // The typeface is loaded from assets on each call, so the ten calls in initTextView each
        // create their own Typeface.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iconfont/icomoon.ttf");
        textView.setTextColor(context.getResources().getColorStateList(colorID));
        // The single-argument setTextSize takes scaled pixels, so 20 here means 20sp.
        textView.setTextSize(textSize);
        // The glyph comes from a string resource whose character maps to an icon in the loaded
        // font.
        textView.setText(context.getString(resID));
        textView.setTypeface(typeface);
    }

    @Override
    protected Class<MyFragmentPresenter> getPresenterClass() {
        return MyFragmentPresenter.class;
    }

    @Override
    protected Class<MyFragmentPresenter.View> getViewClass() {
        return MyFragmentPresenter.View.class;
    }

    @Override
    public void setUserItem(List<UserItemEntity> userItem) {
        // A null list hides the grid; an empty list leaves it visible with no cells.
        if (userItem == null) {
            mBindView.rvMenuList.setVisibility(View.GONE);
            return;
        }
        mBindView.rvMenuList.setVisibility(View.VISIBLE);
        // The adapter's list is replaced whole, then a full redraw is requested.
        menuAdapter.setNewData(userItem);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserScore(UserScore userScore) {
        // A null score hides the score line and leaves the header as it was.
        if (userScore == null) {
            mBindView.integralText.setVisibility(View.GONE);
            return;
        }
        // The score is placed into the text_gold_coin format string; for example a score of 120
        // fills that template's placeholder with 120.
        mBindView.integralText.setText(String.format(getString(R.string.text_gold_coin), userScore.score));
        // Redraws the header; if the user has logged out by the time the score arrives, this also
        // blanks the text set just above.
        refreshUserInfo();

        // isopen 0 hides the score line; any other value shows it.
        if (userScore.isopen == 0) {
            mBindView.integralText.setVisibility(View.GONE);
        } else {
            mBindView.integralText.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View view) {
        // One intent is made up front and filled per branch; the web-view branches replace it with
        // a new one built with its target.
        Intent intent = new Intent();
        LoginEntity user = UserInfoManager.getUser();
        if (view.getId() == R.id.user_share_app_btn) {
            ShareUtils.showShare(getActivity(), false, null, getString(R.string.text_learn_about_wenzhou), "http://a.app.qq.com/o/simple.jsp?pkgname=com.drabetro.zswz", "http://m.news.example/images/logo.jpg", getString(R.string.text_click_download_wenzhou));
        } else if (view.getId() == R.id.textsetting_layout) {//设置字体
            intent.setClass(getContext(), SettingTextActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.yszc_layout) {
            intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("urlStr", GlobalConfig.YSXY_URL);
            intent.putExtra("defaultTitleStr", getString(R.string.text_privacy_agreement));
            startActivity(intent);
        } else if (view.getId() == R.id.setting_push_alert) {
            //推送开关
            SharedPreferencesHelper.getInstance().put("push_is_enable", mBindView.settingPushAlert.isChecked());

            if (mBindView.settingPushAlert.isChecked()) {
                JPushUPSManager.turnOnPush(getContext(), result -> {

                });
            } else {
                JPushUPSManager.turnOffPush(getContext(), result -> {

                });
            }
        } else if (view.getId() == R.id.lixian_setting_layout || view.getId() == R.id.small_cancel_btn) {
            // no action
        } else if (view.getId() == R.id.qc_setting_layout) {//清除缓存
            // Clears the cache, then re-reads the size so the label shows what remains rather than
            // a fixed zero.
            CleanDataUtils.clearAllCache(getContext());
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
            mBindView.qingchuText.setText(totalCacheSize);
            toast(getString(R.string.text_clear_finish));
        } else if (view.getId() == R.id.backfeed_setting_layout) {//意见反馈
            intent.setClass(getContext(), FeedBackActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.guanyu_setting_layout) {//关于我们
            // The about screen receives aboutType 0 with the intent.
            intent.putExtra("aboutType", 0);
            intent.setClass(getContext(), AboutUsActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.sm_setting_layout) {//使用声明
            intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("urlStr", GlobalConfig.YHXY_URL);
            intent.putExtra("defaultTitleStr", getString(R.string.text_user_agreement));
            startActivity(intent);
        } else if (view.getId() == R.id.user_login_tv || view.getId() == R.id.user_header_image || view.getId() == R.id.titleBar) {
            //登录
            if (!UserInfoManager.isLogin()) {
                intent.setClass(getContext(), NewLoginActivity.class);
                intent.putExtra("isRegistActivity", 0);
            } else {
                intent.setClass(getContext(), UserCenterActivity.class);
            }
            startActivity(intent);
        } else if (view.getId() == R.id.account_cancellation_layout) {
            intent.setClass(getContext(), UserLogoutActivity.class);
            startActivity(intent);
        }
    }


    @Subscribe
    public void onLoginEvent(DrabeTroEvent.LoginEvent loginEvent) {
        int type = loginEvent.type;
    }


    /**
     * Dismisses the permission dialog only when it exists and is showing, so the event is harmless
     * if the dialog was never built.
     */
    @Subscribe
    public void onPermissionEvent(DrabeTroEvent.PermissionEvent event) {
        if (mCheckPermissionDialog != null && mCheckPermissionDialog.isShowing()) {
            mCheckPermissionDialog.dismiss();
        }
    }



    @Override
    public void onDestroy() {
        // Paired with the registration in initView so the fragment stops receiving events once
        // destroyed; the check skips unregistering a subscriber that was never registered.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
