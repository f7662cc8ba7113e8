/*
 * Runs CateNewsActivity as the home feed's "more" opens it, with a channel id and title in the
 * intent, and checks the rows its NewsFirstAdapter shows as data arrives. open keeps the
 * controller in a field so that tearDown can pause, stop and destroy it, so every test must call
 * open. Channel 10 gives a carousel row plus ten articles, one more row on the next page, and then
 * no more; channel 40 gives nothing. The failure cases point GlobalConfig's base URL at a local
 * address, and one test calls StandIn.server again before retrying.
 */
package com.drabetro.zswz.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.adapter.NewsFirstAdapter;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** One channel's list on its own screen (CateNewsActivity hosting NewsFirstFragment): refresh, paging, the carousel and listening to the list, and their branches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CateNewsJobsTest {
    /**
     * Set only by open; tearDown depends on it.
     */
    private ActivityController<CateNewsActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** The screen as the card "more" of the home feed opens it. */
    private CateNewsActivity open(String cateId, String title) {
        // Both extras are strings. cateId selects the channel and title appears in the title bar,
        // as the first test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CateNewsActivity.class);
        intent.putExtra("cateId", cateId);
        intent.putExtra("title", title);
        controller = Robolectric.buildActivity(CateNewsActivity.class, intent).setup();
        return controller.get();
    }

    private static NewsFirstAdapter list(CateNewsActivity a) {
        return (NewsFirstAdapter) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter();
    }

    private static String title(NewItemEntity row) {
        return row.entity.title;
    }

    @Test
    public void j13_channelListWithCarouselRefreshesAndPagesToItsEnd() throws Exception {
        CateNewsActivity a = open("10", "本地");
        NewsFirstAdapter list = list(a);
        // Eleven rows: the carousel at 0, whose first slide is also the article at row 1, followed
        // by ten articles.
        StandIn.waitUntil(() -> list.getItemCount() == 11);
        assertEquals("本地", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        assertEquals(NewItemEntity.BANNER_TYPE, list.getItem(0).itemType);
        assertEquals("瓯江两岸夜景提升工程完工", list.getItem(0).mBannerEntities.get(0).title);
        assertEquals("瓯江两岸夜景提升工程完工", title(list.getItem(1)));

        RecyclerView rows = a.findViewById(R.id.recycler_view);
        // pull(rows, true) loads more. The second page adds one row, the photo set, at index 11.
        StandIn.pull(rows, true);
        StandIn.waitUntil(() -> list.getItemCount() == 12);
        assertEquals("图集：雨后的老街", title(list.getItem(11)));
        // The server said there is no more: the next pull asks for nothing and load-more is switched off.
        StandIn.pull(rows, true);
        // autoLoadMore returns false and the count stays at 12, because load-more was switched off
        // after the last page.
        assertFalse(((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore());
        assertEquals(12, list.getItemCount());

        // pull(rows, false) refreshes from the top, which rebuilds the list from the first page,
        // back to 11 rows.
        StandIn.pull(rows, false);
        StandIn.waitUntil(() -> list.getItemCount() == 11);
    }

    @Test
    public void failedLoadMoreStopsAndTheNextOneAsksForThatPageAgain() throws Exception {
        CateNewsActivity a = open("10", "本地");
        NewsFirstAdapter list = list(a);
        StandIn.waitUntil(() -> list.getItemCount() == 11);
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        // The load-more request fails. The loop idles the main looper in 100 ms steps until the
        // refresh layout is back in state None, so the failed load has ended before the server is
        // restored.
        GlobalConfig.setBaseUrl("http://127.0.0.1:9");
        StandIn.pull(rows, true);
        StandIn.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
        StandIn.server();
        // The retry must ask for page two again; only then does its single row appear at index 11.
        StandIn.pull(rows, true);
        StandIn.waitUntil(() -> list.getItemCount() == 12);
        assertEquals("图集：雨后的老街", title(list.getItem(11)));
    }

    @Test
    public void j19_listensToAListItemThenToTheNextArticle() throws Exception {
        CateNewsActivity a = open("10", "本地");
        NewsFirstAdapter list = list(a);
        StandIn.waitUntil(() -> list.getItemCount() == 11);
        // Finds the row of content 104, starting from row 1 to skip the carousel, then the first
        // later row whose modelid is 1; that row's title is the one expected to play next.
        int row = 1, next;
        while (list.getItem(row).entity.contentid != 104) row++;
        for (next = row + 1; list.getItem(next).entity.modelid != 1; next++) ;
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        // Scrolling and idling bind the row's view holder, so its play icon can be clicked.
        rows.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_play).performClick();

        TextView playing = a.findViewById(R.id.bottom_xunfei_title_text);
        StandIn.waitUntil(() -> "老旧小区改造进入第二阶段".equals(playing.getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_xunfei_layout).getVisibility());
        // The article is read to its end as the clock runs on, then the next article of the list.
        String first = playing.getText().toString(), nextTitle = title(list.getItem(next));
        // The clock runs in 250 ms steps until the title changes, and the new title must be the
        // one of the row found above.
        StandIn.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return !first.equals(playing.getText().toString());
        });
        assertEquals(nextTitle, playing.getText().toString());
    }

    @Test
    public void emptyChannelSaysNoContent() throws Exception {
        CateNewsActivity a = open("40", "服务");
        TextView text = a.findViewById(R.id.load_text);
        StandIn.waitUntil(() -> "暂无内容".equals(text.getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_loading_new).getVisibility());
    }

    @Test
    public void failedRequestWithoutNetworkSaysSo() throws Exception {
        // With requests failing and no active network, the load text must show the network message
        // and the list must stay empty.
        GlobalConfig.setBaseUrl("http://127.0.0.1:1");
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        CateNewsActivity a = open("10", "本地");
        TextView text = a.findViewById(R.id.load_text);
        StandIn.waitUntil(() -> "网络连接失败，请检查网络".equals(text.getText().toString()));
        assertEquals(0, list(a).getItemCount());
    }
}
