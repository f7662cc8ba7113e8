/*
 * Builds the home screen: a status-bar spacer, a gradient header, a search bar, a tab strip over a
 * ViewPager of child fragments, and several floating icons. initView registers with EventBus,
 * sizes the header and wires the click handlers. initData sends the presenter requests, and the
 * results come back through the presenter View methods this class implements. setMenuTabs builds
 * the pages, and the icon setters decide which icons show. EventBus events resize the header, lock
 * swiping, reload or switch tabs, and onDestroy unregisters.
 */
package com.drabetro.zswz.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.NewsViewPagerAdapter;
import com.drabetro.zswz.databinding.FragmentMainBinding;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.entity.BaoMingEntity;
import com.drabetro.zswz.entity.GiveShakeEntity;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.entity.QuotationEntity;
import com.drabetro.zswz.entity.UserItemEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.presenter.MainFragmentPresenter;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.center.ARActivity;
import com.drabetro.zswz.ui.center.ChangPhoneActivity;
import com.drabetro.zswz.ui.center.GiveShakeActivity;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.ui.feed.NewsFeedActivity;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.ui.news.SearchNewsActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.SystemUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.permission.CheckPermissionDialog;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment<FragmentMainBinding, MainFragmentPresenter, MainFragmentPresenter.View> implements MainFragmentPresenter.View {
    private FragmentMainBinding mBindView;
    private NewsViewPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Filled by setUserItem and read only by the right icon's AR dialog to decide whether login or
     * a bound phone is needed first; null means neither check applies.
     */
    private UserItemEntity arUserItemEntity;
    /**
     * Rebuilt on every setMenuTabs call, one fragment per tab, so index i always matches tab i of
     * the list given to the adapter.
     */
    private List<Fragment> viewList = new ArrayList<>();
    public static BaseFragment newInstance(AppMenu appMenu) {
        return new MainFragment();
    }

    @Override
    protected void initView(FragmentMainBinding bindView) {

        // initView can run again while the fragment is still registered, and EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mBindView = bindView;
        // A reported height of 0 falls back to 25 dp, so the spacer is never collapsed.
        statusHeight = ScreenUtil.getStatusBarHeight();
        if (statusHeight == 0) {
            statusHeight = QMUIDisplayHelper.dp2px(getContext(), 25);
        }

        // The spacer takes the status bar's height so the search bar and tabs start below it.
        mBindView.fragmentStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusHeight));
        // This is the starting background height: two thirds of the screen, e.g. 1280 px on a 1920
        // px screen.
        mBindView.layoutBg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeightPix(getContext()) * 2 / 3));

        // A top-to-bottom gradient runs from the theme colour through the nav transition colour to
        // white; onHomeTopHeightEvent rebuilds the same gradient when it resizes the header.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ColorUtils.getThemeColor(), ColorUtils.getNavExcessiveColor(), Color.parseColor("#FFFFFF")});
        mBindView.layoutBg.setBackground(drawable);

        mBindView.tvSearch.setText(getResources().getString(R.string.search_text));
        initRightImage();

        mBindView.llSearch.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(),SearchNewsActivity.class);
            getContext().startActivity(intent);
        });

        mBindView.changeColumnDown.setOnClickListener(v -> {
            // The column editor saves its lists on close and posts MenuUpdateEvent, which brings
            // control back to onMenuUpdateEvent here.
            MenuMoreFragment.newInstance().show(getChildFragmentManager(), Gravity.TOP);
        });

    }

    /**
     * Sends four independent requests whose callbacks set the floating icons and store the AR user
     * settings; they may return in any order.
     */
    private void loadIconStatus() {
        mPresenter.getYaoYiYaoInfo();
        mPresenter.getBaoMingInfo();
        mPresenter.getBaoLiao();
        mPresenter.getUserItem();
    }

    @Override
    protected void initData(boolean isInit) {
        // Asks for the full tab set and the icon states, then the menu tabs with empty filters and
        // the app version name.
        mPresenter.getAllMenuTabs();
        loadIconStatus();
        mPresenter.getMenuTabs("", "", SystemUtils.getVersionName(getContext()));
    }

    @Override
    protected Class<MainFragmentPresenter> getPresenterClass() {
        return MainFragmentPresenter.class;
    }

    @Override
    protected Class<MainFragmentPresenter.View> getViewClass() {
        return MainFragmentPresenter.View.class;
    }

    @Override
    public void setMenuTabs(List<NewsTagEntity.NewsBean> newsList, int position) {
        viewList = new ArrayList<>();
        for (NewsTagEntity.NewsBean newsBean : newsList) {
            if (newsBean.subList != null && newsBean.subList.size() > 0) {
                // The Gson round trip gives SubNewsFragment new sub-tab objects rather than the
                // ones held by newsList.
                String jsonStr = GsonUtils.getInstance().toJson(newsBean.subList);
                List<NewsTagEntity.NewsBean> listsubList = GsonUtils.getInstance().fromJson(jsonStr, new TypeToken<List<NewsTagEntity.NewsBean>>() {
                }.getType());
                SubNewsFragment subNewsFragment = SubNewsFragment.newInstance(newsBean,listsubList);
                viewList.add(subNewsFragment);
            } else if (newsBean.catname.equals(getResources().getString(R.string.activity_text))) {
                HuoDongFragment huoDongFragment = HuoDongFragment.newInstance();
                viewList.add(huoDongFragment);
            } else if (newsBean.isouturl != null && newsBean.isouturl.equals("1")) {
                WebViewFragment webViewFragment = WebViewFragment.newInstance(newsBean.catname,newsBean.outurl);
                viewList.add(webViewFragment);
            } else {
                NewsFirstFragment newsListFragment = NewsFirstFragment.newInstance(newsBean);
                viewList.add(newsListFragment);
            }
        }

        // The adapter is made once; later calls hand the new lists to the same adapter and rebind
        // the tab strip so it picks up the new titles.
        if (pagerAdapter == null){
            pagerAdapter = new NewsViewPagerAdapter(getChildFragmentManager(),newsList,viewList);
            mBindView.viewPager.setAdapter(pagerAdapter);
            mBindView.tabLayout.setViewPager(mBindView.viewPager);
        }else {
            pagerAdapter.setData(newsList,viewList);
            mBindView.tabLayout.setViewPager(mBindView.viewPager);

        }
        // The limit equals the tab count, so once created every page stays alive; with 8 tabs,
        // pages up to 8 away on either side are kept.
        mBindView.viewPager.setOffscreenPageLimit(newsList.size());
        // The previous listener is removed first so repeated setMenuTabs calls do not stack
        // listeners.
        mBindView.viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Switching tabs stops every playing video, so a video on a tab that has left the
                // screen does not keep playing.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        mBindView.viewPager.addOnPageChangeListener(pageChangeListener);

        mBindView.viewPager.setCurrentItem(position);
    }

    @Override
    public void setQuotation(QuotationEntity quotationEntity) {

        // key true shows both the right icon and the floating tip-off layout with its image. false
        // hides both, overriding the right icon that setUserItem may already have shown, so
        // whichever callback runs last decides that icon.
        if (quotationEntity.key) {
            mBindView.ivRightImg.setVisibility(View.VISIBLE);
            mBindView.baoliaoImgviewLayout.setVisibility(View.VISIBLE);
            HImageLoader.glideLoadImage(getContext(), quotationEntity.image, mBindView.baoliaoImgview, true, ImageView.ScaleType.FIT_XY, 0, 0);
        } else {
            mBindView.ivRightImg.setVisibility(View.GONE);
            mBindView.baoliaoImgviewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserItem(UserItemEntity userItemEntity) {
        // Kept for the AR click checks; receiving any user settings makes the right icon visible.
        this.arUserItemEntity = userItemEntity;
        mBindView.ivRightImg.setVisibility(View.VISIBLE);
    }


    @Override
    public void setGiveShakeEntity(@Nullable GiveShakeEntity giveShakeEntity) {
        // The shake icon shows only for a non-null entity whose displayjpnums is exactly "1".
        if (giveShakeEntity == null) {
            mBindView.yaoyiyaoImgview.setVisibility(View.GONE);
        } else {
            if (giveShakeEntity.getDisplayjpnums().equals("1")) {
                HImageLoader.glideLoadImage(getContext(), giveShakeEntity.getIcon(), mBindView.yaoyiyaoImgview, true, ImageView.ScaleType.FIT_XY, 0, 0);
                mBindView.yaoyiyaoImgview.setVisibility(View.VISIBLE);
            } else {
                mBindView.yaoyiyaoImgview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set only when a non-null entity arrives, so a later null callback hides the icon but leaves
     * the previous entity here; read by the sign-up icon click.
     */
    @Nullable
    private BaoMingEntity baomingEntity;

    @Override
    public void setBaoMingEntity(@Nullable BaoMingEntity baomingEntity) {
        // The icon shows only when the entity is non-null and its status is true, which is the
        // only way the click handler below becomes reachable.
        if (baomingEntity == null) {
            mBindView.baomingImgview.setVisibility(View.GONE);
        } else {
            this.baomingEntity = baomingEntity;
            if (baomingEntity.isStatus()) {
                HImageLoader.glideLoadImage(getContext(), baomingEntity.getPic(), mBindView.baomingImgview, true, ImageView.ScaleType.FIT_XY, 0, 0);
                mBindView.baomingImgview.setVisibility(View.VISIBLE);
            } else {
                mBindView.baomingImgview.setVisibility(View.GONE);
            }
        }
    }

    private void initRightImage() {
        // The right icon starts hidden until setUserItem or setQuotation shows it.
        mBindView.ivRightImg.setVisibility(View.GONE);
        if (InterfaceManagement.getInterfaceEntity().imgurl != null) {
            HImageLoader.glideLoadImage(getContext(), InterfaceManagement.getInterfaceEntity().imgurl, mBindView.ivRightImg, 0);
        }
        mBindView.ivRightImg.setOnClickListener(v -> {
            // A link of "goar" opens the permission dialog that leads to AR. Any other non-empty
            // link opens NewsFeedActivity with that URL after a login check, and an empty link
            // does nothing.
            String linkStr = InterfaceManagement.getInterfaceEntity().getLink();
            if (linkStr.equals("goar")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                builder.setTitle(getResources().getString(R.string.text_permission_tips))
                        .setMessage(getResources().getString(R.string.text_permission_content))
                        .setNegativeButton(getResources().getString(R.string.text_submit), (dialog, which) -> {
                            // The AR intent and its extras are built first; the login and phone
                            // branches only retarget the class, so those screens receive the same
                            // extras and flags.
                            Intent intent = new Intent();
                            LoginEntity loginEntity = UserInfoManager.getUser();
                            intent.setClass(getContext(), ARActivity.class);
                            intent.putExtra("ar_key", "");
                            intent.putExtra("ar_type", 7);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            //AR登录 1 需要
                            if (arUserItemEntity != null && TextUtils.equals(arUserItemEntity.islogin, "1")) {
                                intent.setClass(getContext(), NewLoginActivity.class);
                                intent.putExtra("isRegistActivity", 0);
                                getContext().startActivity(intent);
                                dialog.dismiss();
                                return;
                            }
                            //AR绑手机 1 需要
                            if (arUserItemEntity != null && TextUtils.equals(arUserItemEntity.ismobile, "1")) {
                                // The phone screen opens only when the settings require a phone
                                // and the stored user has a null or empty phone number.
                                if (loginEntity.userphone == null || loginEntity.userphone.length() == 0) {
                                    intent.setClass(getContext(), ChangPhoneActivity.class);
                                    getContext().startActivity(intent);
                                    dialog.dismiss();
                                    return;
                                }
                            }
                            getContext().startActivity(intent);
                            dialog.dismiss();

                        })
                        .setPositiveButton(getResources().getString(R.string.text_cancel), (dialog, which) -> {
                            dialog.dismiss();
                        }).create().show();
            } else {
                if (!TextUtils.isEmpty(linkStr)) {
                    if (!UserInfoManager.isLogin()) {
                        ActivityTool.jumpLoginActivity(getContext());
                        return;
                    }
                    Intent intent = new Intent(getContext(), NewsFeedActivity.class);
                    intent.putExtra("urlStr", linkStr);
                    getContext().startActivity(intent);
                }
            }
        });

        // With no user id the user is sent to login, and with no phone number to the phone screen;
        // each goes through a toast first. Only a user with both reaches GiveShakeActivity.
        mBindView.yaoyiyaoImgview.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), GiveShakeActivity.class);
            LoginEntity loginEntity = UserInfoManager.getUser();
            if (TextUtils.isEmpty(loginEntity.userid)) {
                if (intent.getComponent().getClassName().equals(GiveShakeActivity.class.getName())) {
                    Toast.makeText(getContext(), "使用“摇一摇”请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                intent.setClass(getContext(), NewLoginActivity.class);
                intent.putExtra("isRegistActivity", 0);
                startActivity(intent);
            } else {
                if (loginEntity.userphone == null || loginEntity.userphone.length() == 0) {
                    if (intent.getComponent().getClassName().equals(GiveShakeActivity.class.getName())) {
                        Toast.makeText(getContext(), "完善手机号码即可参与“摇一摇”", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "完善手机号码即可参与", Toast.LENGTH_SHORT).show();
                    }
                    intent.setClass(getContext(), ChangPhoneActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
            }
        });

        mBindView.baomingImgview.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            // baomingEntity is non-null here because the icon is visible only after
            // setBaoMingEntity stored an entity.
            intent.putExtra("urlStr", baomingEntity.getUrl());
            getContext().startActivity(intent);
        });

        mBindView.baoliaoCloseImgview.setOnClickListener(v -> {
            // The layout is only hidden, so a later setQuotation with key true shows it again.
            mBindView.baoliaoImgviewLayout.setVisibility(View.GONE);
        });

        mBindView.baoliaoImgview.setOnClickListener(v -> {
            // A logged-out user goes to login; otherwise NewsFeedActivity opens without a URL
            // extra.
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }

            Intent intent = new Intent();
            intent.setClass(getContext(), NewsFeedActivity.class);
            startActivity(intent);
        });


    }

    @Subscribe
    public void onViewPageEvent(DrabeTroEvent.ViewPageEvent event) {
        // Lets a child page lock or unlock swiping between tabs.
        mBindView.viewPager.setNoScroll(event.isViewpage);
    }

    @Subscribe
    public void onPermissionEvent(DrabeTroEvent.PermissionEvent event) {
        if (mCheckPermissionDialog != null && mCheckPermissionDialog.isShowing()) {
            mCheckPermissionDialog.dismiss();
        }
    }

    private CheckPermissionDialog mCheckPermissionDialog;
    private int statusHeight;

    @Subscribe
    public void onHomeTopHeightEvent(DrabeTroEvent.HomeTopHeightEvent event) {
        if (event != null && event.bgHeight != 0) {
            // The new height is the status bar height plus 78 px plus bgHeight in dp converted to
            // px. For example, a 72 px status bar and 100 dp at density 3 give 72 + 78 + 300 = 450
            // px. A bgHeight of 0 is ignored and keeps the current height.
            int height = statusHeight + 78 + ScreenUtil.dip2px(getContext(), event.bgHeight);
            mBindView.layoutBg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
            int[] Colors = new int[]{ColorUtils.getThemeColor(), ColorUtils.getNavExcessiveColor(), Color.parseColor("#FFFFFF")};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, Colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            mBindView.layoutBg.setBackground(gradientDrawable);
        }
    }

    @Subscribe
    public void onMenuUpdateEvent(DrabeTroEvent.MenuUpdateEvent event) {
        // Posted when the column editor closes, so the tabs are requested again with the saved
        // selection.
        mPresenter.getAllMenuTabs();
    }

    @Subscribe
    public void onTagEvent(DrabeTroEvent.TagEvent event) {
        // The loop scans every tab and parses each catid as an integer, so the last matching tab
        // wins. For example, with catids "3" and "7" and an event catid of 7, posi becomes 1.
        int posi = -1;
        for (int i = 0; i < pagerAdapter.getTabList().size(); i++) {
            if (Integer.valueOf(pagerAdapter.getTabList().get(i).catid) == event.catid) {
                posi = i;
            }
        }

        // An unknown channel that comes with a name is requested from the presenter by id and
        // name, a known one is selected, and an unknown one without a name shows a toast.
        if (!TextUtils.isEmpty(event.name) && posi < 0) {
            mPresenter.getAllMenuTabs(event.catid, event.name);
        } else if (posi >= 0) {
            mBindView.viewPager.setCurrentItem(posi);
        } else {
            toast("频道不存在！");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching this fragment once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
