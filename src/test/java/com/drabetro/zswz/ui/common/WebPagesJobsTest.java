/*
 * Robolectric tests for the app's web screens. NewsContentWebViewActivity loads a link item by id,
 * lets the WebViewJS bridge drive its share button, hands .pdf links to PdfViewActivity and keeps
 * the bridge only on pages of the app's server. PdfViewActivity reports a failed load, and an
 * unknown content id is reported. LinkWebViewActivity resolves relative paths against the base
 * URL. Screens.start() runs before each test and Screens.closeAll() after it, around the
 * activities that Screens.open builds; Screens.web fetches a WebView by id.
 */
package com.drabetro.zswz.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.ui.PdfViewActivity;
import com.drabetro.zswz.ui.news.Screens;
import com.drabetro.zswz.widget.js.WebViewJS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Link content (with share, home shortcuts) and the PDF viewer from a .pdf link; the web page from an article is in GalleryAndLinkJobsTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class WebPagesJobsTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Short form of Screens.web for the link-content screen's WebView.
     */
    private static android.webkit.WebView web(NewsContentWebViewActivity a) {
        return Screens.web(a, R.id.webview);
    }

    @Test
    public void linkContentSharedAndItsPdf() throws Exception {
        // Content 301 is a link item. The test waits for the share button to turn visible, which
        // marks its data as loaded, before checking the loaded URL.
        NewsContentWebViewActivity a = Screens.open(NewsContentWebViewActivity.class, new Intent().putExtra("contentid", 301));
        View share = a.findViewById(R.id.right_btn);
        StandIn.waitUntil(() -> share.getVisibility() == View.VISIBLE);
        assertEquals(GlobalConfig.getBaseUrl() + "/page/memory.html", shadowOf(web(a)).getLastLoadedUrl());

        // The interface registered as WebViewJS controls the share button: showShare(0) makes it
        // invisible and showShare(1) brings it back.
        WebViewJS bridge = (WebViewJS) shadowOf(web(a)).getJavascriptInterface("WebViewJS");
        bridge.showShare(0);
        assertEquals(View.INVISIBLE, share.getVisibility());
        bridge.showShare(1);
        // Tapping share opens the bottom share panel. It also records one forward of item 301 on
        // the server asynchronously, counted under forward301.
        share.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_share_view).getVisibility());
        StandInServer server = StandIn.server();
        StandIn.waitUntil(() -> server.count("forward301") == 1);

        // A .pdf link is not loaded in the WebView; it starts PdfViewActivity with the link as the
        // url extra.
        shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), "http://news.example/guide.pdf");
        Intent pdf = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://news.example/guide.pdf", pdf.getStringExtra("url"));

        // A link to another site loads in place without the bridge; a page of the app's server has it again.
        assertFalse(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), "http://news.example/other.html"));
        // After the foreign page the bridge is gone. Loading a base-URL page restores the very
        // same instance, checked with assertSame.
        assertNull(shadowOf(web(a)).getJavascriptInterface("WebViewJS"));
        shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), GlobalConfig.getBaseUrl() + "/page/memory.html");
        assertSame(bridge, shadowOf(web(a)).getJavascriptInterface("WebViewJS"));
    }

    @Test
    public void aPdfThatCannotBeLoadedIsReported() throws Exception {
        // No such file exists on the server, so the load ends in the connection-error toast; the
        // test waits for any toast first.
        PdfViewActivity pdf = Screens.open(PdfViewActivity.class, new Intent().putExtra("url", GlobalConfig.getBaseUrl() + "/files/none.pdf"));
        StandIn.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(pdf.getString(R.string.text_connection_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownLinkContentIsReported() {
        // No content exists for id 999, so the screen shows the null-data message and finishes
        // itself.
        NewsContentWebViewActivity a = Screens.open(NewsContentWebViewActivity.class, new Intent().putExtra("contentid", 999));
        try {
            // waitUntil declares InterruptedException and this test has no throws clause, so the
            // exception is wrapped in an AssertionError.
            StandIn.waitUntil(a::isFinishing);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertEquals(a.getString(R.string.wrong_data_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShortcutPage() {
        // Home shortcuts open pages this way: a server-relative path, a title and isTab. The path
        // gets GlobalConfig's base URL prepended and the title goes to the header.
        LinkWebViewActivity a = Screens.open(LinkWebViewActivity.class, new Intent().putExtra("titleName", "公交查询").putExtra("content", "/html/bus.html").putExtra("isTab", true));
        android.webkit.WebView w = Screens.web(a, R.id.webview);
        assertEquals(GlobalConfig.getBaseUrl() + "/html/bus.html", shadowOf(w).getLastLoadedUrl());
        assertEquals("公交查询", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        // A relative link followed inside the page is resolved against the base URL too.
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "/html/bus2.html");
        assertEquals(GlobalConfig.getBaseUrl() + "/html/bus2.html", shadowOf(w).getLastLoadedUrl());
    }

    @Test
    public void volumeKeysStillWorkOnAShortcutPage() {
        LinkWebViewActivity a = Screens.open(LinkWebViewActivity.class, new Intent().putExtra("content", "/html/bus.html"));
        // onKeyDown returns false for volume up, which leaves the key to the system instead of the
        // page consuming it.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
