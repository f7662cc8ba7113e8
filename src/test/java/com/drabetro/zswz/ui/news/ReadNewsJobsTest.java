/*
 * Checks the reading history screen against StandIn for a newly signed-in user. It is opened first
 * with no history, then again after twelve history entries are posted. The second time it shows
 * the newest entry first in a first page of ten, and load-more brings the count to twelve.
 * ReadNewsActivity is built here directly with Robolectric, not through Screens.
 */
package com.drabetro.zswz.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.entity.LoginEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Reading history (ReadNewsActivity, as member item 3 opens it), paged from 0. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ReadNewsJobsTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void historyListsWhatWasReadNewestFirstAndPages() throws Exception {
        LoginEntity me = StandIn.loginNew("reader-61");
        Robolectric.buildActivity(ReadNewsActivity.class).setup();
        // With no history yet, the screen is expected to show this toast once its request returns.
        StandIn.waitUntil(() -> "已读过该内容".equals(ShadowToast.getTextOfLatestToast()));

        for (int i = 1; i <= 12; i++) {
            // Posts contentids 901 to 912 with titles numbered 1 to 12, so the newest entry
            // carries number 12.
            StandIn.post("history", "add", "userid=" + me.userid + "&contentid=" + (900 + i) + "&type=1&title=读过的第" + i + "篇&icon=");
        }
        ReadNewsActivity screen = Robolectric.buildActivity(ReadNewsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Only 10 of the 12 entries arrive on the first page, which leaves two for load-more.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Measuring and laying out the list at 1080 by 4000 makes it bind rows; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals("读过的第12篇", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content_title)).getText().toString());

        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // Advancing the main looper two seconds lets the refresh layout's delayed load-more work
        // run before the item count is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }
}
