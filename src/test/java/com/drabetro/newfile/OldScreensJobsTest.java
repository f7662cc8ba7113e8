/*
 * Drives the older activities under Robolectric against the StandIn server and checks what each
 * screen shows and which dialog or activity it leads to. open and scanned build a screen from an
 * explicit Intent and run it through setup. stroke sends touch strokes to a view, text reads a
 * label, and titles reads the photo-group titles. Tests that point GlobalConfig's base URL at an
 * unreachable loopback port put the old URL back in a finally block, so later tests reach the
 * server again.
 */
package com.drabetro.newfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabetro.newfile.ui.BianMinActivity;
import com.drabetro.picture.pull.PullToRefreshSampleActivity;
import com.drabetro.picture.view.XListView;
import com.drabetro.newfile.ui.GuaGuaKaActivity;
import com.drabetro.newfile.ui.LuckyActivity;
import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.ui.common.LinkWebViewActivity;

import com.zbar.lib.ScannerResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The older screens, each opened by its Intent as the manifest registers it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class OldScreensJobsTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
        // Clears dialogs kept from earlier tests, so getLatestAlertDialog returns null until this
        // test's screen shows one.
        ShadowAlertDialog.reset();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // The Intent names the screen's own class and carries no extras; setup runs create, start
        // and resume, so the returned activity is laid out and resumed.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger stroke across the view along the given rows (fractions of its height), left to right. */
    private static void stroke(View v, float... rows) {
        // Every event shares this one time stamp, and the down event starts at the left edge of
        // the first row.
        long t = SystemClock.uptimeMillis();
        float w = v.getWidth(), h = v.getHeight();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, rows[0] * h, 0));
        float x = 0, y = 0;
        for (float row : rows) {
            y = row * h;
            // Each row is crossed in steps of a fortieth of the width, from 0 up to about the full
            // width, which is roughly 41 move events per row.
            for (x = 0; x <= w; x += w / 40) {
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        // The up event lands where the last move ended, at the right end of the last row.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work posted to the main looper, such as a result dialog, before the caller
        // checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scratchCardShowsItsResultOnceMostIsScratched() {
        GuaGuaKaActivity screen = open(GuaGuaKaActivity.class);
        assertEquals("刮刮卡", text(screen, R.id.title_tv));
        assertEquals("活动规则", text(screen, R.id.hdgz_title_text));
        // The touchable card is the first child of the container; a positive width shows layout
        // ran, since otherwise every stroke would cross zero pixels.
        View card = ((ViewGroup) screen.findViewById(R.id.guaguaka_view)).getChildAt(0);
        assertTrue(card.getWidth() > 0);

        stroke(card, 0.5f);
        assertNull("one stroke leaves most of the card covered", ShadowAlertDialog.getLatestAlertDialog());

        // Five rows at 0.1, 0.3, 0.5, 0.7 and 0.9 of the height sweep most of the card, and only
        // after this is the result dialog expected.
        stroke(card, 0.1f, 0.3f, 0.5f, 0.7f, 0.9f);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正文", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void prizeWheelSpinsThenShowsTheResult() {
        LuckyActivity screen = open(LuckyActivity.class);
        assertEquals("抽奖", text(screen, R.id.title_tv));
        View button = screen.findViewById(R.id.tag_img);
        button.performClick();
        // Advances the main looper's clock by five seconds, so the delayed steps of the spin run
        // and the result dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正文", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void servicesListShowsTheStandInsServicesAndOpensOne() throws Exception {
        BianMinActivity screen = open(BianMinActivity.class);
        ListView list = screen.findViewById(R.id.listview);
        // The groups arrive asynchronously, so the test waits until the adapter holds two of them.
        StandIn.waitUntil(() -> list.getAdapter().getCount() == 2);
        View group = list.getAdapter().getView(0, null, list);
        assertEquals("生活服务", ((TextView) group.findViewById(R.id.title)).getText().toString());
        GridView services = group.findViewById(R.id.gridview);
        assertEquals("the hidden service stays out", 2, services.getAdapter().getCount());
        // Position 1 is the second visible cell; the click below passes the same position and id.
        View cell = services.getAdapter().getView(1, null, services);
        assertEquals("水电缴费", ((TextView) cell.findViewById(R.id.title)).getText().toString());

        services.performItemClick(cell, 1, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(LinkWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Only the path end is checked, so the test holds whatever base URL the server runs on.
        assertTrue(opened.getStringExtra("content").endsWith("/page/bill.html"));
    }

    @Test
    public void servicesListOffersARetryWhenTheServerIsOut() throws Exception {
        String base = GlobalConfig.getBaseUrl();
        // Port 1 on loopback refuses the connection, so the load fails quickly and the screen
        // falls back to its error view.
        GlobalConfig.setBaseUrl("http://127.0.0.1:1");
        try {
            BianMinActivity screen = open(BianMinActivity.class);
            StandIn.waitUntil(() -> screen.findViewById(R.id.base_error_view).getVisibility() == View.VISIBLE);
            assertEquals("点击重试", ((TextView) screen.findViewById(R.id.base_error_but)).getText().toString());
        } finally {
            GlobalConfig.setBaseUrl(base);
        }
    }

    private static ScannerResultActivity scanned(String text) {
        // The scanned text travels in the "text" extra, which the result screen shows and tests as
        // a link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerResultActivity.class).putExtra("text", text);
        return Robolectric.buildActivity(ScannerResultActivity.class, intent).setup().get();
    }

    @Test
    public void scanResultShowsTheTextAndOpensItsLink() {
        String link = GlobalConfig.getBaseUrl() + "/page/bus.html";
        ScannerResultActivity screen = scanned(link);
        assertEquals("扫描结果", text(screen, R.id.title_tv));
        assertEquals(link, text(screen, R.id.scanner_result_text));
        screen.findViewById(R.id.scanner_result_click_web).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(LinkWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getStringExtra("content"));

        // Neither plain text nor a host without a scheme counts as a link, so the click starts no
        // activity.
        for (String noLink : new String[] {"12345 hello", "www.example.com/help"}) {
            ScannerResultActivity plain = scanned(noLink);
            plain.findViewById(R.id.scanner_result_click_web).performClick();
            assertNull(noLink + " is no link: it opens nothing", shadowOf(plain).getNextStartedActivity());
        }
    }

    /** The titles of the photo groups the waterfall shows, line by line. */
    private static String titles(XListView list) {
        StringBuilder b = new StringBuilder();
        // The list is read through its ListView type, which gives the header and footer counts.
        ListView plain = list;
        // Header and footer rows are skipped, so only data lines are read.
        for (int i = plain.getHeaderViewsCount(); i < plain.getCount() - plain.getFooterViewsCount(); i++) {
            ViewGroup line = (ViewGroup) plain.getAdapter().getView(i, null, plain);
            for (int c = 0; c < line.getChildCount(); c++) {
                ViewGroup cell = (ViewGroup) line.getChildAt(c);
                // A cell with a second child gives that child's text followed by '|'. Splitting
                // "a|b|" on '|' drops the trailing empty string and gives 2, so the count of
                // pieces equals the number of titles. An empty result still splits into one piece.
                if (cell.getChildCount() > 1) b.append(((TextView) cell.getChildAt(1)).getText()).append('|');
            }
        }
        return b.toString();
    }

    @Test
    public void photoGroupWaterfallPages() throws Exception {
        PullToRefreshSampleActivity screen = open(PullToRefreshSampleActivity.class);
        assertEquals("图片", text(screen, R.id.title_tv));
        XListView list = screen.findViewById(R.id.list);
        // The first page holds ten photo groups.
        StandIn.waitUntil(() -> titles(list).split("\\|").length == 10);
        assertTrue(titles(list).startsWith("茶山杨梅|塘河晨雾|"));

        ListView plain = list;
        // The last adapter position is the footer, and clicking it asks for page two.
        View footer = plain.getAdapter().getView(plain.getCount() - 1, null, plain);
        footer.performClick();
        // Page two brings the total to twelve titles; the next check reads the last five.
        StandIn.waitUntil(() -> titles(list).split("\\|").length == 12);
        assertTrue(titles(list).endsWith("|五马街老店|雁荡山云海|楠溪江竹筏|瓯江夜色|江心屿的春天|"));

        // pulled down at its top, a second on (the screen takes page 1 only when the answer's time differs from the
        // kept page's): page 1 again, in place of both pages
        Thread.sleep(1100);
        // Scrolls to the first row so that a downward drag pulls out the refresh header.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A drag at x = 50 from y = 10 down to 400 in 10-pixel steps, released with the up event,
        // starts the refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 10; y <= 400; y += 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 400, 0));
        // Ten titles again shows the refreshed page 1 replaced both pages instead of being added
        // to them.
        StandIn.waitUntil(() -> titles(list).split("\\|").length == 10);
    }

    @Test
    public void photoGroupWaterfallLoadsPageTwoAfterAFailedLoad() throws Exception {
        XListView list = open(PullToRefreshSampleActivity.class).findViewById(R.id.list);
        StandIn.waitUntil(() -> titles(list).split("\\|").length == 10);
        ListView plain = list;
        TextView footer = (TextView) plain.getAdapter().getView(plain.getCount() - 1, null, plain);
        String base = GlobalConfig.getBaseUrl();
        GlobalConfig.setBaseUrl("http://127.0.0.1:1");
        try {
            // This load fails against the closed port.
            footer.performClick();
            // After the failure the footer returns to its load-more prompt.
            StandIn.waitUntil(() -> "查看更多".equals(footer.getText().toString()));
        } finally {
            GlobalConfig.setBaseUrl(base);
        }
        // The base URL is back, so this click retries the load.
        footer.performClick();
        // Twelve titles shows the failed attempt did not skip page two.
        StandIn.waitUntil(() -> titles(list).split("\\|").length == 12);
    }

    @Test
    public void photoGroupWaterfallShowsTheKeptFirstPageWhileTheServerIsOut() throws Exception {
        XListView first = open(PullToRefreshSampleActivity.class).findViewById(R.id.list);
        StandIn.waitUntil(() -> titles(first).split("\\|").length == 10);
        String base = GlobalConfig.getBaseUrl();
        GlobalConfig.setBaseUrl("http://127.0.0.1:1");
        try {
            // A second screen opened while the server is out is read at once, with no wait, so the
            // kept first page must be shown during setup.
            XListView again = open(PullToRefreshSampleActivity.class).findViewById(R.id.list);
            assertEquals(titles(first), titles(again));
        } finally {
            GlobalConfig.setBaseUrl(base);
        }
    }
}
