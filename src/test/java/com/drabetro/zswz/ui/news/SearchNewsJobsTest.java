/*
 * Exercises the search screen against StandIn: hot words load and search at once, keyword searches
 * fill a NewsFirstAdapter, and voice input asks for the microphone and then fails with no speech.
 * One test checks that short results turn paging off, and one that a failed request is shown. Each
 * test opens the screen through open(), which keeps the controller so tearDown can pause, stop and
 * destroy it.
 */
package com.drabetro.zswz.ui.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.adapter.HotListViewAdapter;
import com.drabetro.zswz.adapter.NewsFirstAdapter;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Search (SearchNewsActivity, opened from the home search bar): hot words, keyword and voice, and their branches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SearchNewsJobsTest {
    /**
     * Set only by open(); a test that skips open() leaves this null, and tearDown then throws a
     * NullPointerException.
     */
    private ActivityController<SearchNewsActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private SearchNewsActivity open() {
        controller = Robolectric.buildActivity(SearchNewsActivity.class).setup();
        return controller.get();
    }

    private static NewsFirstAdapter results(SearchNewsActivity a) {
        return (NewsFirstAdapter) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter();
    }

    /**
     * Fills the search box and taps send, as a user would, so the screen reads the keyword from
     * the box itself.
     */
    private static void search(SearchNewsActivity a, String keyword) {
        ((TextView) a.findViewById(R.id.search_editer)).setText(keyword);
        a.findViewById(R.id.send_btn).performClick();
    }

    @Test
    public void j20_hotWordsKeywordSearchAndVoiceInput() throws Exception {
        SearchNewsActivity a = open();
        RecyclerView hot = a.findViewById(R.id.rv_hot_list);
        HotListViewAdapter words = (HotListViewAdapter) hot.getAdapter();
        StandIn.waitUntil(() -> words.getItemCount() > 0);
        // Position 0 is expected to hold the first hot word; the click below uses position 1,
        // whose search yields one result.
        assertEquals("温州", words.getItem(0));
        // A hot word searches at once, hides the hot words and leaves the box empty.
        shadowOf(Looper.getMainLooper()).idle();
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        NewsFirstAdapter list = results(a);
        StandIn.waitUntil(() -> list.getItemCount() == 1);
        assertEquals("周末天气晴好适合出游", list.getItem(0).entity.title);
        assertEquals(View.GONE, a.findViewById(R.id.hot_view).getVisibility());
        assertEquals("", ((TextView) a.findViewById(R.id.search_editer)).getText().toString());

        search(a, "鹿城");
        StandIn.waitUntil(() -> list.getItemCount() == 3);
        // Every row returned for the keyword must have a title that starts with that keyword, not
        // just contain it.
        for (NewItemEntity row : list.getData()) assertTrue(row.entity.title.startsWith("鹿城"));


        // Voice input: the first tap asks for the microphone, the next one (allowed) readies the recognizer
        // and listens; nobody speaks here, so it ends without a keyword.
        a.findViewById(R.id.xunfei_btn).performClick();
        // Without the permission, the first tap must request RECORD_AUDIO and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.findViewById(R.id.xunfei_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.xunfei_view).getVisibility());
        TextView prompt = a.findViewById(R.id.xunfei_title_text);
        assertEquals("正在录制，请说话", prompt.getText().toString());
        // Three seconds of clock with no speech end the listening, and the prompt changes to its
        // failure text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("语音识别失败", prompt.getText().toString());
    }

    @Test
    public void resultsShorterThanAPageEndThePaging() throws Exception {
        SearchNewsActivity a = open();
        search(a, "瓯海");
        NewsFirstAdapter list = results(a);
        StandIn.waitUntil(() -> list.getItemCount() == 3);
        // After three results, pulling at the end must not start another page; autoLoadMore
        // returning false shows load-more is off.
        StandIn.pull(a.findViewById(R.id.recycler_view), true);
        assertFalse(((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore());
        assertEquals(3, list.getItemCount());
    }

    @Test
    public void failedRequestIsShown() throws Exception {
        // The base URL points at port 1 on the loopback address, where nothing is expected to
        // listen, so the screen's first request fails and shows the network failure toast.
        GlobalConfig.setBaseUrl("http://127.0.0.1:1");
        open();
        StandIn.waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
