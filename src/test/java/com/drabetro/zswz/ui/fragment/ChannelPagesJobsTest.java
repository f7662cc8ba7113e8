/*
 * Robolectric tests for four fragments shown through Screens.show: the event channel with its
 * notice and sign-up strip, the sign-up icon on the news fragment, the lives with upcoming,
 * current and past rows, and the convenience services. Each test waits for data to arrive, taps
 * rows, and uses Screens.next to check which screen and content id were started. Some tests check
 * what Screens.loadMore reports on the refresh layout. Two point GlobalConfig at an unreachable
 * loopback address and check how the fragment handles the failure.
 */
package com.drabetro.zswz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.ui.common.LinkWebViewActivity;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.ui.news.ArticleLinkToDetailActivity;
import com.drabetro.zswz.ui.news.Screens;
import com.drabetro.zswz.ui.news.VoteDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The 活动 channel, the sign-up icon, the lives and the convenience services, with the list ends and a failure. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ChannelPagesJobsTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Lays the list out at a fixed 480x4000 so the wanted holder exists before it is fetched. A
     * position that does not fit in that height still yields null and a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A contentid of 0 skips the id check, for screens started without one.
     */
    private static void assertOpened(Class<?> screen, int contentid) {
        Intent next = Screens.next();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (contentid != 0) assertEquals(contentid, next.getIntExtra("contentid", 0));
    }

    @Test
    public void eventChannelListNoticeAndSignUps() throws Exception {
        HuoDongFragment f = Screens.show(HuoDongFragment.newInstance());
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        // The sign-up strip is a list nested in the first row, so the first row has to be laid out
        // before the strip can be found.
        RecyclerView signUps = row(list, 0).findViewById(R.id.baoming_listview);
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() > 1 && signUps.getAdapter().getItemCount() == 2);
        assertEquals("投票：你最喜欢的城市公园", ((TextView) row(list, 1).findViewById(R.id.title_text)).getText().toString());
        row(list, 1).performClick();
        assertOpened(VoteDetailActivity.class, 601);
        // A sign-up row opens a web screen with the page's full URL in urlStr.
        row(signUps, 0).performClick();
        assertEquals(GlobalConfig.getBaseUrl() + "/page/signup1.html", Screens.next().getStringExtra("urlStr"));
        // The first row's more link shows the dialog view inside the fragment.
        row(list, 0).findViewById(R.id.more_text).performClick();
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.dialog_view).getVisibility());
        // Loading more on this channel's refresh layout is expected to report false.
        assertFalse(Screens.loadMore(f.getActivity(), R.id.refresh_layout));
    }

    @Test
    public void signUpIconForASignedInReader() throws Exception {
        StandIn.login("zhangsan");
        // The icon is on the news fragment and turns visible asynchronously after login. Tapping
        // it starts WebViewActivity, so no content id is checked.
        View icon = Screens.show(MainFragment.newInstance(new AppMenu("首页", "app:news", 0, 2))).getView().findViewById(R.id.baoming_imgview);
        StandIn.waitUntil(() -> icon.getVisibility() == View.VISIBLE);
        icon.performClick();
        assertOpened(WebViewActivity.class, 0);
    }

    @Test
    public void livesUpcomingCurrentAndPast() throws Exception {
        LivestreamFragment f = (LivestreamFragment) Screens.show(LivestreamFragment.newInstance(new AppMenu("就直播", "app:zhibo", 1, 1)));
        ViewGroup upcoming = f.getView().findViewById(R.id.view_flipper);
        RecyclerView now = f.getView().findViewById(R.id.rv_live_list);
        RecyclerView past = f.getView().findViewById(R.id.recycler_view);
        // Upcoming lives sit in a flipper, current ones in their own list and past ones in the
        // main list. Each opens ArticleLinkToDetailActivity with its own content id: 502, 501 and
        // 503.
        StandIn.waitUntil(() -> upcoming.getChildCount() == 1 && now.getAdapter().getItemCount() == 1 && past.getAdapter().getItemCount() == 2);
        upcoming.getChildAt(0).performClick();
        assertOpened(ArticleLinkToDetailActivity.class, 502);
        row(now, 0).performClick();
        assertOpened(ArticleLinkToDetailActivity.class, 501);
        row(past, 0).performClick();
        assertOpened(ArticleLinkToDetailActivity.class, 503);
        assertFalse(Screens.loadMore(f.getActivity(), R.id.refresh_layout));
    }

    @Test
    public void aFailedRefreshOfTheLivesEnds() throws Exception {
        LivestreamFragment f = (LivestreamFragment) Screens.show(LivestreamFragment.newInstance(new AppMenu("就直播", "app:zhibo", 1, 1)));
        RecyclerView past = f.getView().findViewById(R.id.recycler_view);
        StandIn.waitUntil(() -> past.getAdapter().getItemCount() == 2);
        // Port 9 on loopback makes the refresh fail. The test idles the main looper in 100 ms
        // steps until the refresh state returns to None, then finds the two past lives still
        // listed.
        GlobalConfig.setBaseUrl("http://127.0.0.1:9");
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        StandIn.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
        assertEquals(2, past.getAdapter().getItemCount());
    }

    @Test
    public void convenienceServices() throws Exception {
        BeUseFragment f = (BeUseFragment) Screens.show(BeUseFragment.newInstance(new AppMenu("有用", "app:youyong", 3, 1)));
        RecyclerView groups = f.getView().findViewById(R.id.rv_list);
        // The service grid is nested in the first group row and is absent until that row binds, so
        // the test waits for both.
        StandIn.waitUntil(() -> groups.getAdapter().getItemCount() > 0 && !(row(groups, 0).findViewById(R.id.rv_gridview) == null));
        RecyclerView services = row(groups, 0).findViewById(R.id.rv_gridview);
        row(services, 0).performClick();
        assertOpened(LinkWebViewActivity.class, 0);
    }

    @Test
    public void servicesFailureShown() throws Exception {
        // The base URL is broken before the fragment is shown, so its first load fails and the
        // error view appears in the list's first row.
        GlobalConfig.setBaseUrl("http://127.0.0.1:9");
        BeUseFragment f = (BeUseFragment) Screens.show(BeUseFragment.newInstance(new AppMenu("有用", "app:youyong", 3, 1)));
        RecyclerView groups = f.getView().findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> row(groups, 0).findViewById(R.id.base_error_view).getVisibility() == View.VISIBLE);
    }
}
