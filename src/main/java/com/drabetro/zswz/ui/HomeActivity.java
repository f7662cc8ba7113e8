/*
 * Serves as the main screen. It builds the bottom tabs and content pager from a menu list cached
 * in preferences, listens on EventBus for video and news-item events, and opens the matching
 * player or detail screen. All video players are released whenever the screen is paused, resumed
 * or destroyed. Back must be pressed twice within two seconds to end the process.
 */
package com.drabetro.zswz.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import com.drabetro.zswz.MApplication;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.MainTabAdapter;
import com.drabetro.zswz.database.DbUsingHelp;
import com.drabetro.zswz.databinding.ActivityHomeBinding;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.HomePresenter;
import com.drabetro.zswz.ui.news.SlideVideoActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.ClickUtils;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.widget.bottombar.BottomBarItem;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.lanlalix.common.widget.bar.QMUIStatusBarHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>主页 <br>
 */
public class HomeActivity extends BaseActivity<HomePresenter, HomePresenter.View> implements HomePresenter.View {
    /**
     * Window, in milliseconds, within which a second Back press exits.
     */
    private static final int TIME_EXIT = 2000;
    /**
     * Time of the last Back press that showed the hint; it starts at 0, so the first press always
     * shows the hint.
     */
    private long mBackPressed;

    public ActivityHomeBinding binding;

    private MainTabAdapter mAdapter;

    @Override
    protected void initViews() {
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBarLayout();
    }


    private void initBarLayout() {
        // The "mainTabs" preference holds a JSON array of AppMenu; an empty string, a null parse
        // or an empty list falls back to three default tabs of types 0, 1 and 4.
        String mainTabs = SharedPreferencesHelper.getInstance().getString("mainTabs", "");
        List<AppMenu> mainTabsEntity = new ArrayList<>();
        if (!TextUtils.isEmpty(mainTabs)) {
            mainTabsEntity = GsonUtils.getInstance().fromJson(mainTabs,
                    new TypeToken<List<AppMenu>>() {
                    }.getType());
        }
        if (TextUtils.isEmpty(mainTabs) || mainTabsEntity == null || mainTabsEntity.isEmpty()) {
            mainTabsEntity = new ArrayList<>();
            mainTabsEntity.add(new AppMenu("首页", "app:news", 0, 2));
            mainTabsEntity.add(new AppMenu("就直播", "app:zhibo", 1, 1));
            mainTabsEntity.add(new AppMenu("我的", "app:me", 4, 2));
        }

        // Called before the adapter is built; the tabs created below do not wait for its result.
        mPresenter.getTabItem();

        // The same list drives both the pages and the bottom items, so tab i pairs with page i.
        mAdapter = new MainTabAdapter(getSupportFragmentManager(), mainTabsEntity);
        binding.vpContent.setAdapter(mAdapter);
        // Keeps up to five pages on each side alive, so all tabs stay loaded for lists of up to
        // six.
        binding.vpContent.setOffscreenPageLimit(5);


        for (AppMenu tabsEntity : mainTabsEntity) {
            BottomBarItem.Builder builder = new BottomBarItem.Builder(mContext);
            builder.marginTop((int) getResources().getDimension(R.dimen.margin_5));
            builder.titleTextSize(13);
            builder.titleNormalColor(ContextCompat.getColor(mContext, R.color.color_bdbdbd));
            builder.titleSelectedColor(ColorUtils.getThemeColor());

            BottomBarItem bottomBarItem = new BottomBarItem(mContext);
            builder.title(tabsEntity.getName());
            // The icon glyph comes from the menu URL through FontUtils and uses the font type the
            // menu names.
            builder.iconTitle(FontUtils.getIdFromUrl(tabsEntity.getUrl()));
            builder.fontType(tabsEntity.getFontType());

            // Every type from 0 to 6 adds an item the same way; a type outside that range adds no
            // bottom item, though the adapter still has a page for it.
            switch (tabsEntity.getType()) {
                case 0://首页
                    binding.bottomBar.addItem(bottomBarItem.create(builder));
                    break;
                case 1://就直播
                    binding.bottomBar.addItem(bottomBarItem.create(builder));
                    break;
                case 2:
                    binding.bottomBar.addItem(bottomBarItem.create(builder));
                    break;
                case 3://有用
                    binding.bottomBar.addItem(bottomBarItem.create(builder));
                    break;
                case 4://我的
                    binding.bottomBar.addItem(bottomBarItem.create(builder));
                    break;
                case 5:
                    binding.bottomBar.addItem(bottomBarItem.create(builder));
                    break;
                case 6:
                    binding.bottomBar.addItem(bottomBarItem.create(builder));
                    break;
            }
        }
        binding.bottomBar.setViewPager(binding.vpContent);
        binding.bottomBar.setOnItemSelectedListener((bottomBarItem, previousPosition, currentPosition) -> {

        });
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration done in initViews.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();//释放
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Release happens on pause, resume and destroy, so no video keeps playing across these
        // transitions.
        GSYVideoManager.releaseAllVideos();//释放
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.releaseAllVideos();
    }

    @Subscribe
    public void onVideoPlayerEvent(DrabeTroEvent.VideoPlayerEvent event) {
        // Events without an entity are ignored; otherwise the landscape player opens at the
        // event's position with the source "home".
        if (event.entity != null)
            ActivityTool.goLandscapePlaybackVideo(mContext, "home", event.currentPosition, event.entity);
    }

    @Subscribe
    public void onNewsContentEvent(DrabeTroEvent.NewsContentEvent event) {
        // A fast repeated click is dropped before anything else, including the footprint record.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (event.item == null) {
            return;
        }
        // The footprint is recorded for every accepted item, even if the network check below later
        // blocks navigation.
        mPresenter.setUserFootprint(event.item);
        Intent intent = new Intent();
        if (event.mData != null) {
            List<NewsContentEntity> list = new ArrayList<>();
            // Index of the tapped item within the filtered list of full-screen videos.
            int new_list_play_index = 0;
            for (int i = 0; i < event.mData.size(); i++) {
                NewsContentEntity newsContentEntity = event.mData.get(i).entity;
                if (newsContentEntity != null) {
                    // Only model 4 items whose isfull is "1" enter the list. For example, data
                    // [full video A, article B, full video C] with C tapped gives the list [A, C]
                    // and index 1.
                    if (newsContentEntity.getModelid() == 4) {//视频
                        if (newsContentEntity.getIsfull().equals("1")) {
                            list.add(newsContentEntity);
                        }
                    }
                }
                // If the tapped item is not a full video, the index becomes that of the last video
                // added before it, or -1 when none was added. For example, [full video A, article
                // B] with B tapped gives index 0.
                if (newsContentEntity != null && newsContentEntity.getContentid() == event.item.getContentid()) {
                    new_list_play_index = list.size() - 1;
                }
            }
            intent.putExtra("new_list", GsonUtils.getInstance().toJson(list));
            intent.putExtra("new_list_play_index", new_list_play_index);
        }
        // A thumb without "http" that contains "offline" sets the "offlilne" extra to true; any
        // other thumb sets it to false.
        if (!event.item.getThumb().contains("http") && event.item.getThumb().contains("offline")) {
            intent.putExtra("offlilne", true);
        } else {
            intent.putExtra("offlilne", false);
        }
        intent.putExtra("contentid", event.item.getContentid());
        intent.putExtra("newsContentEntity", event.item);
        // Marks the item read in the local database before any screen opens, including when the
        // network check below fails.
        DbUsingHelp.deleteAndInsertReadNews(mContext, event.item);//已读
        // Full-screen videos open SlideVideoActivity, and modelid 1 opens without a network check.
        // Any other model needs the network; otherwise only a toast is shown.
        if (event.item.getModelid() == 4 && TextUtils.equals(event.item.getIsfull(), "1")) {
            intent.setClass(mContext, SlideVideoActivity.class);
            startActivity(intent);
        } else if (event.item.getModelid() == 1) {
            ActivityTool.jumpActivity(mContext, intent, event.item.getModelid());
        } else {
            if (GlobalConfig.isNetworkReachable(mContext)) {
                ActivityTool.jumpActivity(mContext, intent, event.item.getModelid());
            } else {
                toast(R.string.net_isnot_response);
            }
        }
    }

    @Override
    protected Class<HomePresenter> getPresenterClass() {
        return HomePresenter.class;
    }

    @Override
    protected Class<HomePresenter.View> getViewClass() {
        return HomePresenter.View.class;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result, whatever its code or grants, is rebroadcast as a
        // PermissionEvent for other subscribers.
        EventBus.getDefault().post(new DrabeTroEvent.PermissionEvent());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held Back key counts; repeats fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            // Returning true consumes Back, so the key itself never finishes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public void exit() {
        // For example, presses at 10,000 ms and 11,500 ms exit, while a second press at 12,500 ms
        // only shows the hint again and restarts the window.
        if ((System.currentTimeMillis() - mBackPressed) > TIME_EXIT) {
            toast(getResources().getString(R.string.str_click_exit_again));
            mBackPressed = System.currentTimeMillis();
        } else {
            // Analytics is told the process is ending before System.exit stops it.
            MobclickAgent.onKillProcess(MApplication.getAppContext());
            System.exit(0);
        }
    }
}
