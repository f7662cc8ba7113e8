/*
 * Robolectric tests of the home screen's news tab. HomeActivity's first page is a MainFragment
 * whose ViewPager holds one fragment per server channel, with a tab strip, a channel editor, a
 * home feed of fixed blocks followed by news, a recommend channel and a web channel. Each test
 * goes through start(), which waits for seven channel pages, then checks tab titles, pager pages,
 * feed items and started intents. setUp clears the default EventBus, the saved channel and tab
 * preferences and the signed-in user, so each test begins from the server's channels with nobody
 * signed in. tearDown pauses, stops and destroys the home screen.
 */
package com.drabetro.zswz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.adapter.MainTabAdapter;
import com.drabetro.zswz.adapter.NewsFirstAdapter;
import com.drabetro.zswz.adapter.NewsViewPagerAdapter;
import com.drabetro.zswz.database.NewsReadDBHelper;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.HomeActivity;
import com.drabetro.zswz.ui.common.LinkWebViewActivity;
import com.drabetro.zswz.ui.feed.NewsFeedActivity;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.ui.news.ArticleDetailActivity;
import com.drabetro.zswz.ui.news.CateNewsActivity;
import com.drabetro.zswz.ui.soking.SokeActivity;
import com.drabetro.zswz.widget.js.WebViewJS;
import com.google.gson.JsonElement;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The news tab of the home screen (HomeActivity's MainFragment): channels as tabs, the channel editor, the
 * home feed and the recommend and web channels, jumping to a channel, and the router every list item opens
 * through, with the login gate and the AR prompt of the tab's icons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class HomeNewsJobsTest {
    /**
     * Set by start() and used by tearDown; every test here calls start(), which keeps tearDown
     * from hitting null.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        // A bus of its own: screens other tests left alive must not take the events of this one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The preferences object outlives each test's application: start from no saved channels or tabs.
        for (String key : new String[]{"AllNewsTagNSArray", "SelectNewsTagNSArray", "DeleteNewsTagNSArray", "mainTabs"}) {
            SharedPreferencesHelper.getInstance().put(key, null);
        }
        // Nobody is signed in at the start; tests that need a reader call StandIn.login.
        UserInfoManager.clearUser();
    }

    @After
    public void tearDown() {
        // Destroying the home screen stops its fragments before the next test builds another.
        controller.pause().stop().destroy();
        UserInfoManager.clearUser();
    }

    /** Launches the home screen and waits for the channel tabs of the news tab. */
    private MainFragment start() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The news tab's MainFragment is item 0 of the home pager's MainTabAdapter.
        MainFragment main = (MainFragment) ((MainTabAdapter) controller.get().binding.vpContent.getAdapter()).getItem(0);
        // The channel list arrives asynchronously. Seven pages in the news pager means all the
        // server's channels have become tabs.
        StandIn.waitUntil(() -> pager(main).getAdapter() != null && pager(main).getAdapter().getCount() == 7);
        return main;
    }

    private static ViewPager pager(MainFragment main) {
        return main.getView().findViewById(R.id.view_pager);
    }

    private static Fragment page(MainFragment main, int i) {
        return ((NewsViewPagerAdapter) pager(main).getAdapter()).getItem(i);
    }

    private static List<String> tabTitles(MainFragment main) {
        // The tab strip is the tab layout's first child. Each child is read as a TextView, so a
        // tab of another view type would throw ClassCastException.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.getView().findViewById(R.id.tab_layout)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        return titles;
    }

    /** The home feed (first tab), once its news rows have come after its eight blocks. */
    private static RecyclerView homeFeed(MainFragment main) throws Exception {
        // Items 0 to 7 are blocks, so more than eight items means at least one news row (index 8
        // onward) has arrived.
        RecyclerView rows = page(main, 0).getView().findViewById(R.id.recycler_view);
        StandIn.waitUntil(() -> rows.getAdapter().getItemCount() > 8);
        return rows;
    }

    private static NewsFirstAdapter feed(RecyclerView rows) {
        return (NewsFirstAdapter) rows.getAdapter();
    }

    /**
     * Index of the first feed item with the given itemType. The loop has no end check, so it
     * relies on that type being in the feed.
     */
    private static int firstOfType(RecyclerView rows, int type) {
        int i = 0;
        while (feed(rows).getItem(i).itemType != type) i++;
        return i;
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView rows, int position) {
        // Scrolling, then idling 100 ms of main-looper time, lets RecyclerView lay out the target
        // row so its holder is not null.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent started() {
        // Takes the next activity start recorded for the application; it returns null when none is
        // queued, which the AR test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void j10_channelsFromTheServerAreTheTabs() throws Exception {
        MainFragment main = start();
        // Tabs follow the server's channel order. The channel kind picks the page fragment: the
        // first is the home feed, 本地 a sub-news list, 活动 HuoDongFragment and 服务 a web page. The
        // selected channels are saved as JSON under SelectNewsTagNSArray.
        assertEquals(Arrays.asList("头条", "推荐", "本地", "视频", "直播", "活动", "服务"), tabTitles(main));
        assertTrue(page(main, 0) instanceof NewsFirstFragment);
        assertTrue(page(main, 2) instanceof SubNewsFragment);
        assertTrue(page(main, 5) instanceof HuoDongFragment);
        assertTrue(page(main, 6) instanceof WebViewFragment);
        assertTrue(SharedPreferencesHelper.getInstance().getString("SelectNewsTagNSArray").contains("\"catname\":\"服务\""));
    }

    @Test
    public void j11_channelEditorRemovesAddsAndOrdersChannels() throws Exception {
        MainFragment main = start();
        // The editor is a child fragment tagged MenuMoreFragment. Idling the looper commits its
        // transaction before it is looked up.
        main.getView().findViewById(R.id.change_column_down).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MenuMoreFragment editor = (MenuMoreFragment) main.getChildFragmentManager().findFragmentByTag("MenuMoreFragment");
        RecyclerView used = editor.getView().findViewById(R.id.gridview_use);
        RecyclerView unused = editor.getView().findViewById(R.id.gridview_unuse);
        row(used, 0).performClick();   // the first channel stays
        row(used, 1).performClick();   // 推荐 out
        row(used, 1).performClick();   // 本地 out
        row(unused, 0).performClick(); // 推荐 back, at the end
        // Seven channels, minus two removed, plus one put back, leaves six in use.
        assertEquals(6, used.getAdapter().getItemCount());
        // Closing the editor rebuilds the tabs in the edited order with the re-added channel last.
        // It also saves the removed channel under DeleteNewsTagNSArray.
        editor.getView().findViewById(R.id.above_close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("头条", "视频", "直播", "活动", "服务", "推荐"), tabTitles(main));
        // Page 5, the moved 推荐 channel, is a NewsFirstFragment.
        assertTrue(page(main, 5) instanceof NewsFirstFragment);
        assertTrue(SharedPreferencesHelper.getInstance().getString("DeleteNewsTagNSArray").contains("本地"));
    }

    @Test
    public void j12_homeFeedShowsItsBlocksThenTheNews() throws Exception {
        MainFragment main = start();
        RecyclerView rows = homeFeed(main);
        List<Integer> blocks = new ArrayList<>();
        for (int i = 0; i < 8; i++) blocks.add(feed(rows).getItem(i).itemType);
        // top items, carousel, menu grid, category cards, programme menu, ad, video strip, city hot list
        assertEquals(Arrays.asList(1, 3, 5, 12, 6, 4, 13, 12), blocks);
        // The first top item and the first news row (index 8) carry the same title, so that
        // headline shows in both places.
        assertEquals("温州城区新增十条公交线路", feed(rows).getItem(0).entityList.get(0).title);
        // The community block, type 14, is not among the first eight items and holds three
        // moments.
        assertEquals(3, feed(rows).getItem(firstOfType(rows, 14)).momentEntities.size()); // community block
        NewItemEntity firstNews = feed(rows).getItem(8);
        assertEquals("温州城区新增十条公交线路", firstNews.entity.title);
        // Once scrolled into view, the first news row shows that title in its top title field.
        View shown = row(rows, 8);
        assertEquals("温州城区新增十条公交线路", ((TextView) shown.findViewById(R.id.tv_news_top_title)).getText().toString());
    }

    @Test
    public void j14_recommendedChannelListsWhatTheReaderHasNotOpened() throws Exception {
        // Item 102 is put in the reader's history before the app starts, so the recommend list has
        // to leave it out.
        LoginEntity user = StandIn.login("lisi");
        StandIn.post("history", "add", "userid=" + user.userid + "&contentid=102&type=1&title=x&icon=x");
        MainFragment main = start();
        ((ViewGroup) ((ViewGroup) main.getView().findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        // Tapping the second tab selects pager page 1.
        assertEquals(1, pager(main).getCurrentItem());
        RecyclerView rows = page(main, 1).getView().findViewById(R.id.recycler_view);
        StandIn.waitUntil(() -> rows.getAdapter().getItemCount() >= 10);
        List<Integer> ids = new ArrayList<>();
        // Only items with an entity are news. Exactly ten are listed, and 102 is not among them.
        for (NewItemEntity item : feed(rows).getData()) if (item.entity != null) ids.add(item.entity.contentid);
        assertEquals(10, ids.size());
        assertFalse(ids.contains(102));
    }

    @Test
    public void j15_openingAListItemRoutesByTypeLogsTheFootprintAndMarksItRead() throws Exception {
        LoginEntity user = StandIn.login("zhangsan");
        MainFragment main = start();
        RecyclerView rows = homeFeed(main);
        // Row 8 is opened through its content area. A news item goes to ArticleDetailActivity with
        // contentid 101 and the offlilne extra false.
        row(rows, 8).findViewById(R.id.ll_content).performClick();
        Intent detail = started();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("contentid", 0));
        assertFalse(detail.getBooleanExtra("offlilne", true));
        // Opening also writes the item to the local read database, which is what marks it read.
        assertEquals(101, new NewsReadDBHelper(RuntimeEnvironment.getApplication()).GetNewsItemEntity(101).contentid);
        // The footprint is posted asynchronously, so the server history is polled until 101
        // appears. The lambda cannot throw checked exceptions, so failures become AssertionError.
        StandIn.waitUntil(() -> {
            try {
                for (JsonElement e : StandIn.post("history", "getlist", "page=0&pagesize=10&userid=" + user.userid).getAsJsonArray("data")) {
                    if (e.getAsJsonObject().get("contentid").getAsInt() == 101) return true;
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void j16_homeMenuAndPagesJumpToAChannel() throws Exception {
        MainFragment main = start();
        RecyclerView rows = homeFeed(main);
        // Item 1 of the programme menu switches the pager to page 3, the video channel.
        RecyclerView programmes = row(rows, firstOfType(rows, NewItemEntity.PROGRAMME_TYPE)).findViewById(R.id.rv_programme_view);
        row(programmes, 1).performClick(); // 视频
        assertEquals(3, pager(main).getCurrentItem());
        // A web page asks for a channel through the JS bridge.
        new WebViewJS(main.getContext(), new WebView(main.getContext()), null).appSelectHomeTag(10);
        assertEquals(2, pager(main).getCurrentItem());
    }

    @Test
    public void j16_programmeMenuUnfoldsAndFoldsAgain() throws Exception {
        MainFragment main = start();
        RecyclerView rows = homeFeed(main);
        View programme = row(rows, firstOfType(rows, NewItemEntity.PROGRAMME_TYPE));
        // Two taps unfold the menu and fold it again, which leaves two items.
        programme.findViewById(R.id.ll_unfold).performClick();
        programme.findViewById(R.id.ll_unfold).performClick();
        assertEquals(2, ((RecyclerView) programme.findViewById(R.id.rv_programme_view)).getAdapter().getItemCount());
    }

    @Test
    public void j17_cardMoreOpensTheCategoryScreen() throws Exception {
        MainFragment main = start();
        RecyclerView rows = homeFeed(main);
        // The card's more button opens CateNewsActivity with the card's category id as a string
        // extra and its channel name as the title.
        row(rows, firstOfType(rows, NewItemEntity.CARD_DATA_TYPE)).findViewById(R.id.iv_menu_more).performClick();
        Intent category = started();
        assertEquals(CateNewsActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("10", category.getStringExtra("cateId"));
        assertEquals("本地", category.getStringExtra("title"));
    }

    @Test
    public void j18_homeShortcutsAndAdsOpenTheirPages() throws Exception {
        MainFragment main = start();
        RecyclerView rows = homeFeed(main);
        RecyclerView menu = row(rows, firstOfType(rows, NewItemEntity.MENU_TYPE)).findViewById(R.id.rv_menu_view);
        // The first shortcut opens LinkWebViewActivity as a tab page, with its name as titleName
        // and a page path as content.
        row(menu, 0).performClick();
        Intent shortcut = started();
        assertEquals(LinkWebViewActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("天气", shortcut.getStringExtra("titleName"));
        assertTrue(shortcut.getStringExtra("content").endsWith("/page/weather.html"));
        assertTrue(shortcut.getBooleanExtra("isTab", false));

        // The ad banner's target here is SokeActivity.
        row(rows, firstOfType(rows, NewItemEntity.ADV_BANNER_TYPE)).findViewById(R.id.banner_image).performClick();
        assertEquals(SokeActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void j46_webChannelTabShowsItsPage() throws Exception {
        MainFragment main = start();
        ((ViewGroup) ((ViewGroup) main.getView().findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(6).performClick();
        // Tab 6, the 服务 channel, is a web page whose WebView URL ends with the service page path.
        assertEquals(6, pager(main).getCurrentItem());
        WebView web = page(main, 6).getView().findViewById(R.id.webview);
        assertTrue(web.getUrl().endsWith("/page/service.html"));
    }

    @Test
    public void newsTipIconNeedsLogin() throws Exception {
        // With nobody signed in, the tip icon starts the login screen; after login the same icon
        // opens the tip hall.
        MainFragment main = start();
        main.getView().findViewById(R.id.baoliao_imgview).performClick();
        assertEquals(NewLoginActivity.class.getName(), started().getComponent().getClassName());
        StandIn.login("zhangsan");
        main.getView().findViewById(R.id.baoliao_imgview).performClick();
        assertEquals(NewsFeedActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void arPromptCancelOnlyClosesThePrompt() throws Exception {
        MainFragment main = start();
        // The interface configuration is changed in place, so the finally block restores its link
        // for later tests.
        InterfaceEntity config = InterfaceManagement.getInterfaceEntity();
        String link = config.link;
        config.link = "goar"; // the splash configuration's news-tip link asks for AR
        try {
            View icon = main.getView().findViewById(R.id.iv_right_img);
            // The right icon turns visible asynchronously. With the link set to goar, tapping it
            // shows the AR prompt.
            StandIn.waitUntil(() -> icon.getVisibility() == View.VISIBLE);
            icon.performClick();
            android.app.Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            // The prompt's positive button is its cancel. It closes the dialog, starts nothing and
            // leaves the home screen running.
            prompt.findViewById(R.id.positiveTextView).performClick(); // 取消
            assertFalse(prompt.isShowing());
            assertNull(started());
            assertFalse(controller.get().isFinishing());
        } finally {
            config.link = link;
        }
    }
}
