/*
 * Robolectric tests that build HomeActivity with exactly one bottom tab, taken from an AppMenu
 * serialised into the mainTabs preference, and inspect the fragment the tab pager creates for it.
 * startWithTab writes the preference, builds the activity into the controller field and returns
 * page 0 of the MainTabAdapter. tearDown takes the activity through pause, stop and destroy, then
 * clears mainTabs so the next test does not inherit the saved tab list.
 */
package com.drabetro.zswz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.adapter.MainTabAdapter;
import com.drabetro.zswz.adapter.NewsFirstAdapter;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.ui.HomeActivity;
import com.drabetro.zswz.widget.js.WebViewJS;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/** Bottom tabs of the home screen that show news: the video tab and the web tab with share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class NewsTabsJobsTest {
    /**
     * Assigned in startWithTab and used by tearDown, so every test has to call startWithTab or
     * tearDown fails on null.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        SharedPreferencesHelper.getInstance().put("mainTabs", null);
    }

    /** The home screen with the bottom tab as HomePresenter saved it from the server's tab list. */
    private Fragment startWithTab(AppMenu tab) {
        // A one-element list gives the pager a single page, so getItem(0) below is this tab's
        // fragment.
        SharedPreferencesHelper.getInstance().put("mainTabs", GsonUtils.getInstance().toJson(Collections.singletonList(tab)));
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return ((MainTabAdapter) controller.get().binding.vpContent.getAdapter()).getItem(0);
    }

    @Test
    public void j45_videoTabListsTheVideoChannel() throws Exception {
        Fragment tab = startWithTab(new AppMenu("视频", "app:shipin", 5, 2));
        assertEquals("视频", ((TextView) tab.getView().findViewById(R.id.title_text)).getText().toString());
        RecyclerView rows = tab.getView().findViewById(R.id.recycler_view);
        // Rows load after the fragment starts, so the test waits for an adapter holding five rows:
        // a banner row first, then four rows whose entity has modelid 4.
        StandIn.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        NewsFirstAdapter list = (NewsFirstAdapter) rows.getAdapter();
        assertEquals("视频：航拍温州新城", list.getItem(0).mBannerEntities.get(0).title);
        // Position 0 is skipped because it carries banner entities, not a single entity.
        for (int i = 1; i < 5; i++) assertEquals(4, list.getItem(i).entity.modelid);
    }

    @Test
    public void j44_webTabShowsItsPageAndSharesWhenThePageOffersIt() throws Exception {
        AppMenu wenzhou = new AppMenu("温州号", "app:wenzhouhao", 2, 1);
        wenzhou.setTag(true);
        wenzhou.setContentid(0);
        wenzhou.setDefaultTitleStr("温州号");
        wenzhou.setUrlStr("https://points.example/weixin/web/index.php?r=weixingzh/content");
        Fragment tab = startWithTab(wenzhou);
        assertEquals("温州号", ((TextView) tab.getView().findViewById(R.id.title_text)).getText().toString());
        WebView web = tab.getView().findViewById(R.id.webview);
        assertEquals(wenzhou.getUrlStr(), web.getUrl());
        View share = tab.getView().findViewById(R.id.right_btn);
        // The share button starts INVISIBLE, not GONE, until showShare is called.
        assertEquals(View.INVISIBLE, share.getVisibility());

        new WebViewJS(tab.getContext(), web, null).showShare(1); // the page offers sharing
        assertEquals(View.VISIBLE, share.getVisibility());
        // Share asks the page for its title, summary, picture and link; the sheet opens on its answer,
        // which needs a JavaScript engine (none here).
        share.performClick();
        // The first child is cast to the platform WebView, whose Robolectric shadow records
        // evaluated scripts; the share tap is expected to have run ShareDemo() on it.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) web).getChildAt(0);
        assertEquals("javascript:ShareDemo()", shadowOf(page).getLastEvaluatedJavascript());
    }
}
