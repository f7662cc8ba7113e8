/*
 * Tests the article screen for content 101. The screen is opened fresh after Screens.start before
 * each test, and the tests wait until its articale field is loaded. Tests press bottom-bar buttons
 * through Screens.click, then check toasts, the local like, favourite and offline databases, and
 * server counters read back with StandIn.post. The page's JavaScript bridge is taken from the
 * WebView's shadow under the name WebViewJS and called directly, as the page would call it, to
 * check listening, login, phone binding and tags. tearDown calls Screens.closeAll.
 */
package com.drabetro.zswz.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.database.DbUsingHelp;
import com.drabetro.zswz.database.FavDBHelper;
import com.drabetro.zswz.database.OfflineDBHelper;
import com.drabetro.zswz.entity.OfflineDataInfoEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.ui.center.ChangPhoneActivity;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.widget.js.WebViewJS;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reading, like, favourite, share, quick comment and listening on the article screen, and the JS bridge it gives its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ArticleDetailJobsTest {
    private ArticleDetailActivity a;

    @Before
    public void setUp() throws Exception {
        Screens.start();
        // Text size position 2 is stored before the article opens. The tests expect it to give
        // font-size 24px in the page and the big-font script once the page is finished.
        SharedPreferencesHelper.getInstance().put("textSizePositon", 2);
        a = Screens.open(ArticleDetailActivity.class, new Intent().putExtra("contentid", 101));
        // The article arrives asynchronously, so each test starts only once articale is set.
        StandIn.waitUntil(() -> a.articale != null);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private WebViewJS bridge() {
        // Returns the object registered on the content WebView under the name WebViewJS, cast so
        // that its methods can be called directly.
        return (WebViewJS) shadowOf(Screens.web(a, R.id.news_content_webview)).getJavascriptInterface("WebViewJS");
    }

    @Test
    public void readArticleInTheChosenTextSize() {
        String html = Screens.page(a, R.id.news_content_webview);
        assertTrue(html, html.contains("本月起，城区新增十条公交线路") && html.contains("font-size:24px"));
        android.webkit.WebView web = Screens.web(a, R.id.news_content_webview);
        // The shadow WebView does not call its client by itself, so onPageFinished is invoked by
        // hand to make the screen load its font-size script.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        assertEquals("javascript:$.controlFontSize.big()", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void savedArticleShowsOfflineOnRetry() throws Exception {
        // The server's own answer for content 101 is saved as the offline file and registered in
        // the offline database, with the image path set to that file's folder.
        File answer = new File(a.getDir("offline", 0), "101.json");
        Files.write(answer.toPath(), StandIn.post("article", "content", "contentid=101").toString().getBytes(StandardCharsets.UTF_8));
        OfflineDataInfoEntity row = new OfflineDataInfoEntity();
        row.contentid = 101;
        row.contentFilePath = answer.getPath();
        row.imagePath = answer.getParent();
        OfflineDBHelper db = new OfflineDBHelper(a);
        db.SynchronyData2DB(row);
        db.Close();
        // The base URL is moved to a local address and the active network is removed, so the
        // screen opened with the offlilne extra has only the saved copy to show.
        GlobalConfig.setBaseUrl("http://127.0.0.1:9");
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ArticleDetailActivity offline = Screens.open(ArticleDetailActivity.class, new Intent().putExtra("contentid", 101).putExtra("offlilne", true));
        // Tapping the load view's content is a retry. Afterwards the load view must be gone and
        // the page must hold the saved text.
        offline.findViewById(R.id.load_render).findViewById(R.id.rl_content).performClick();
        assertEquals(View.GONE, offline.findViewById(R.id.load_render).getVisibility());
        assertTrue(Screens.page(offline, R.id.news_content_webview).contains("本月起，城区新增十条公交线路"));
    }

    @Test
    public void likeIsKeptAndCounted() throws Exception {
        TextView likes = a.findViewById(R.id.tool_zan_number);
        // The test waits for the server's starting count of 10 before liking.
        StandIn.waitUntil(() -> "10".equals(likes.getText().toString()));
        Screens.click(a, R.id.newsdetail_bottom_operation_zan_layout);
        // The like is written to the local database asynchronously. zanOrNot 1 marks it, and the
        // unlike row must no longer be clickable.
        StandIn.waitUntil(() -> DbUsingHelp.getZanNews(a, 101) != null);
        assertEquals(1, DbUsingHelp.getZanNews(a, 101).zanOrNot);
        assertFalse(a.findViewById(R.id.newsdetail_bottom_operation_unzan_layout).isClickable());
        assertEquals(11, StandIn.post("digg", "digg", "contentid=101").getAsJsonObject("data").get("supports").getAsInt());
    }

    @Test
    public void favouriteOnAndOff() {
        // The same button toggles: the first tap adds content 101 to the favourites database and
        // the second tap removes it, each with its own toast.
        Screens.click(a, R.id.newsdetail_bottom_operation_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        FavDBHelper favourites = new FavDBHelper(a);
        assertTrue(favourites.Exist(101));
        Screens.click(a, R.id.newsdetail_bottom_operation_collect);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(favourites.Exist(101));
    }

    @Test
    public void shareCountsAndOffersThePoster() throws Exception {
        View panel = a.findViewById(R.id.bottom_share_view);
        // shareImgUrl is read from the panel by reflection. The buttons are tapped only once the
        // panel has filled it in.
        StandIn.waitUntil(() -> ReflectionHelpers.getField(panel, "shareImgUrl") != null);
        Screens.click(a, R.id.newsdetail_bottom_operation_share);
        assertEquals(View.VISIBLE, panel.getVisibility());
        Screens.click(a, R.id.hb_layout);
        assertEquals(View.VISIBLE, a.findViewById(R.id.hb_img_layout).getVisibility());
        // Storage permissions are granted before the poster is saved to the gallery.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(a, R.id.hb_save_layout);
        StandIn.waitUntil(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, StandIn.post("forward", "forward", "contentid=101").getAsJsonObject("data").get("forwards").getAsInt());
    }

    @Test
    public void quickCommentIsStored() throws Exception {
        // The user is logged in as zhangsan. The quick comment is then sent and looked for in the
        // server's comment list for topic 101.
        StandIn.login("zhangsan");
        Screens.click(a, R.id.newsdetail_bottom_operation_write_layout);
        assertEquals(View.VISIBLE, a.findViewById(R.id.comment_layout).getVisibility());
        ((EditText) a.findViewById(R.id.comment_edit)).setText("快评一句");
        Screens.click(a, R.id.comment_send_btn);
        StandIn.waitUntil(() -> "评论成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandIn.post("comment", "index", "topicid=101").toString().contains("快评一句"));
    }

    @Test
    public void quickCommentNeedsLogin() {
        Screens.click(a, R.id.newsdetail_bottom_operation_write_layout);
        ((EditText) a.findViewById(R.id.comment_edit)).setText("快评一句");
        Screens.click(a, R.id.comment_send_btn);
        // Without a login, sending shows the not-logged-in toast and starts the login screen.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listenToTheArticle() {
        // The bridge is first given the page's text. xunFeiSay then shows the player with the
        // article's title and tells the page through showXunFeiPlayIcon.
        bridge().returnGetContentShowHtml("本月起，城区新增十条公交线路。");
        bridge().xunFeiSay();
        assertEquals(View.VISIBLE, a.findViewById(R.id.xunfei_view).getVisibility());
        assertEquals("温州城区新增十条公交线路", ((TextView) a.findViewById(R.id.xunfei_title_text)).getText().toString());
        assertEquals("javascript:showXunFeiPlayIcon()", shadowOf(Screens.web(a, R.id.news_content_webview)).getLastLoadedUrl());
    }

    @Test
    public void pageCallsLoginBindPhoneAndTags() throws Exception {
        // goLogin is called while no user is logged in. After logging in as wangwu, goBindPhone
        // must open the phone screen, and getTag must make the page call showTag with the user's
        // avatar as its first argument.
        bridge().goLogin();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String avatar = StandIn.login("wangwu").avatar;
        bridge().goBindPhone();
        assertEquals(ChangPhoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        bridge().getTag();
        // String.valueOf turns a null last URL into "null", so the wait keeps polling rather than
        // failing before the tag call arrives.
        StandIn.waitUntil(() -> String.valueOf(shadowOf(Screens.web(a, R.id.news_content_webview)).getLastLoadedUrl()).startsWith("javascript:showTag(\"" + avatar + "\","));
    }
}
