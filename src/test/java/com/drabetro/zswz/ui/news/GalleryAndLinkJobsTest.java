/*
 * Drives the gallery, live page, single image and article detail screens under Robolectric, each
 * opened by Screens.open with a "contentid" extra, and checks their titles, favourites and the
 * screen each intercepted web link starts. setUp runs Screens.start before every test, so each
 * screen loads from StandIn with nobody signed in. tearDown destroys what Screens opened, so a
 * screen from one test does not go on handling the app's events in the next. Links are exercised
 * by calling the web view client's shouldOverrideUrlLoading directly, then reading the intent it
 * started from the activity's shadow.
 */
package com.drabetro.zswz.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.database.FavDBHelper;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.ui.common.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The gallery, the live / link-out page and its link schemes, one image (saved) and the web page from the links of an article. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class GalleryAndLinkJobsTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Casts the view straight to TextView, so an id that names any other kind of view fails with a
     * ClassCastException instead of a failed assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void galleryWithFavourite() throws Exception {
        GroupPicsDetailActivity g = Screens.open(GroupPicsDetailActivity.class, new Intent().putExtra("contentid", 201));
        // The title is checked through StandIn.waitUntil rather than read once, so the assertions
        // below run only after the screen shows content 201.
        StandIn.waitUntil(() -> "图集：春日里的江心屿".equals(text(g, R.id.title_text)));
        // The caption is looked up inside the banner view, because image_note belongs to the
        // banner's page and not to the activity layout itself.
        assertEquals("岛上的花", ((TextView) g.findViewById(R.id.mz_banner_view).findViewById(R.id.image_note)).getText().toString());
        Screens.click(g, R.id.tool_favorite_imgBtn);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The favourite is checked twice: by the toast and by the row FavDBHelper keeps for
        // content id 201.
        assertTrue(new FavDBHelper(g).Exist(201));
        Screens.click(g, R.id.tool_comment_imgBtn);
        assertEquals(CommentActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void livePageAndItsLinks() throws Exception {
        ArticleLinkToDetailActivity live = Screens.open(ArticleLinkToDetailActivity.class, new Intent().putExtra("contentid", 501));
        StandIn.waitUntil(() -> "直播：龙舟赛".equals(text(live, R.id.title_text)));
        WebView web = Screens.web(live, R.id.news_content_webview);
        // The live page is loaded as a URL built from GlobalConfig's base URL plus
        // "/page/live501.html", not as inline HTML.
        assertEquals(GlobalConfig.getBaseUrl() + "/page/live501.html", shadowOf(web).getLastLoadedUrl());

        String[][] links = {{"tel:057712345", Intent.ACTION_DIAL}, {"zswz://101,1", ArticleDetailActivity.class.getName()},
                {"link:http://news.example/a.html", WeiboLinkDetailActivity.class.getName()}, {"video:http://news.example/v.mp4", Intent.ACTION_VIEW}};
        for (String[] link : links) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link[0]);
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
            // only the intent its own link started.
            Intent next = shadowOf(live).getNextStartedActivity();
            // An intent with no component is compared by its action instead of its class; the link
            // is the assertion message, so a failure names the link that went wrong.
            assertEquals(link[0], link[1], next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pic:" + GlobalConfig.getBaseUrl() + "/img/p1.png");
        // Screens.follow opens the intent the "pic:" link started as a real activity, so the save
        // button below belongs to the single image screen.
        SingleImageActivity image = (SingleImageActivity) Screens.follow(live);
        shadowOf(image.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The write permission and mounted external storage are both set before the save button is
        // tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.click(image, R.id.save_image);
        // String.valueOf turns a missing toast into "null" instead of throwing, and startsWith
        // lets the toast carry more text after its opening words.
        StandIn.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功"));
    }

    @Test
    public void webLinksNamingAMarkerOpenAsWebPages() throws Exception {
        ArticleLinkToDetailActivity live = Screens.open(ArticleLinkToDetailActivity.class, new Intent().putExtra("contentid", 501));
        StandIn.waitUntil(() -> "直播：龙舟赛".equals(text(live, R.id.title_text)));
        WebView web = Screens.web(live, R.id.news_content_webview);
        // Both URLs contain "tel:" or "video:" only inside their path or query; the test expects
        // them to open as ordinary web pages, with the whole URL in the "vedioUrl" extra.
        for (String url : new String[]{"http://news.example/search?q=tel:057712345", "http://news.example/tags/video:live.html"}) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
            Intent next = shadowOf(live).getNextStartedActivity();
            assertEquals(url, WeiboLinkDetailActivity.class.getName(), next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
            assertEquals(url, next.getStringExtra("vedioUrl"));
        }
    }

    @Test
    public void articleLinksOpenTheImageOrAWebPage() throws Exception {
        ArticleDetailActivity a = Screens.open(ArticleDetailActivity.class, new Intent().putExtra("contentid", 101));
        // The article screen's articale field is waited on, because its links are only tried once
        // the article has loaded.
        StandIn.waitUntil(() -> a.articale != null);
        WebView web = Screens.web(a, R.id.news_content_webview);
        // The "pic:" prefix is stripped, and the rest of the link reaches SingleImageActivity as
        // its "url" extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pic:http://news.example/a.png");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SingleImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://news.example/a.png", next.getStringExtra("url"));
        // A plain http link opens WebViewActivity, which loads the same URL into its ysxy_webview.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://news.example/more.html");
        WebViewActivity page = (WebViewActivity) Screens.follow(a);
        assertEquals("http://news.example/more.html", shadowOf(Screens.web(page, R.id.ysxy_webview)).getLastLoadedUrl());
    }
}
