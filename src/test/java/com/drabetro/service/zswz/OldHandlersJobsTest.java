/*
 * Sends the intents the app's older handlers receive and checks the screens they start, the
 * database rows they write and the log lines they emit. The intents are a service start, a
 * notification-click broadcast, a connectivity broadcast and a push view link. Screens.start in
 * setUp and Screens.closeAll in tearDown bracket each test, and Screens.next gives the next Intent
 * the app started. unreadMessage stores an unread pushed article, and
 * theAppStartsAndOpensThePushedArticle follows the splash through to that article. tearDown clears
 * the push flag in the stored interface config and sets the first-come preference back to true,
 * undoing what these paths change.
 */
package com.drabetro.service.zswz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.database.DBHelper;
import com.drabetro.zswz.database.OfflineDBHelper;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.drabetro.zswz.entity.OfflineDataInfoEntity;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.ui.HomeActivity;
import com.drabetro.zswz.ui.SplashActivity;
import com.drabetro.zswz.ui.news.ArticleDetailActivity;
import com.drabetro.zswz.ui.news.Screens;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The older handlers as the manifest registers them: offline download, notification click, connectivity change, Huawei push link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class OldHandlersJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        InterfaceEntity config = InterfaceManagement.getInterfaceEntity();
        // Resets the push flag in the stored config, so the next test does not start as if from a
        // push.
        config.isFromPush = false;
        InterfaceManagement.updateInterface(config);
        // Undoes the false written by unreadMessage.
        SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, true);
    }

    /** The pushed article 101 is an unread message; the app is told to start (a push link or a notification). */
    private void unreadMessage() {
        ContentValues message = new ContentValues();
        // Article 101 with isread 0 is the row the splash later opens and marks read.
        message.put("contentid", 101);
        message.put("isread", 0);
        DBHelper.DatabaseHelper db = new DBHelper.DatabaseHelper(app);
        db.getWritableDatabase().insert("messageList", null, message);
        db.close();
        // Marks the app as already run once; tearDown puts true back.
        SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, false);
    }

    /** The app's own start opens home, then the pushed article, marked read; a later start shows the splash again. */
    private void theAppStartsAndOpensThePushedArticle() throws Exception {
        Intent launch = Screens.next();
        // The first screen the handler starts must be the splash.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Screens.open(SplashActivity.class, launch);
        // The splash finishes at once because it forwards to other screens.
        assertTrue(splash.isFinishing());
        Intent article = shadowOf(splash).getNextStartedActivity(); // the newest first: the article over home
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(101, article.getIntExtra("contentid", 0));
        // Home was started before the article, so it comes second when reading newest first.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        DBHelper.DatabaseHelper db = new DBHelper.DatabaseHelper(app);
        // Once the splash has run, the message row must read isread = 1.
        try (Cursor c = db.getReadableDatabase().rawQuery("select isread from messageList where contentid = 101", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }
        db.close();

        // With the message now read, the same launch Intent no longer forwards: the splash shows
        // its skip button and stays open.
        SplashActivity later = Screens.open(SplashActivity.class, launch);
        StandIn.waitUntil(() -> later.findViewById(R.id.skip_btn).getVisibility() == View.VISIBLE);
        assertFalse(later.isFinishing());
    }

    private List<OfflineDataInfoEntity> offline(int catid) {
        OfflineDBHelper db = new OfflineDBHelper(app);
        try {
            // Returns the offline rows for one column id; the helper is closed in the finally
            // block even when the query throws.
            return db.GetFavListByCatid(catid);
        } finally {
            db.Close();
        }
    }

    @Test
    public void downloadServiceStoresTheFirstPageAndEachNewsColumnForOfflineReading() throws Exception {
        // A visible news column with catid 10, for the service to download alongside the first
        // page.
        ContentValues column = new ContentValues();
        column.put("catid", 10);
        column.put("catname", "鹿城");
        column.put("classifyid", "news");
        column.put("isvisiable", 1);
        DBHelper.DatabaseHelper db = new DBHelper.DatabaseHelper(app);
        db.getWritableDatabase().insert("columnList", null, column);
        db.close();
        // Only create is called; the service then downloads on its own and stops itself.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Waits for stopSelf, which marks the end of the download.
        StandIn.waitUntil(() -> shadowOf(service).isStoppedBySelf());
        assertEquals("鹿城", offline(10).get(0).catName);
        // Column id 0 holds the first-page rows, each of which must point at a stored content
        // file.
        List<OfflineDataInfoEntity> rows = offline(0);
        assertTrue(rows.size() > 1);
        for (OfflineDataInfoEntity row : rows) {
            assertTrue(row.contentFilePath, new File(row.contentFilePath).isFile());
            assertEquals("首页", row.catName);
        }
        File thumbs = new File(rows.get(0).getImagePath(), StandIn.server().baseUrl().split("//")[1] + "/img");
        assertTrue(thumbs.getPath(), thumbs.isDirectory());
    }

    @Test
    public void notificationClickOpensTheArticleWhileTheAppIsOnTop() {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, HomeActivity.class);
        // A single running task with home on top makes the app count as in front.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        // Setting the package limits delivery to the app's own receivers; the payload is the
        // article JSON as UTF-8 bytes.
        app.sendBroadcast(new Intent("com.drabetro.zswz.action.NOTIFICATION_CLICK").setPackage(app.getPackageName())
                .putExtra("payload", "{\"contentid\":101,\"modelid\":1}".getBytes(StandardCharsets.UTF_8)));
        // Delivers the broadcast and runs the receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // With the app on top, the article opens directly, without the splash.
        Intent next = Screens.next();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("contentid", 0));
    }

    @Test
    public void notificationClickStartsTheAppFirstWhenItIsNotOnTop() throws Exception {
        unreadMessage();
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        // Another app's activity is on top, so the click must start this app first.
        other.topActivity = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(other));
        app.sendBroadcast(new Intent("com.drabetro.zswz.action.NOTIFICATION_CLICK").setPackage(app.getPackageName())
                .putExtra("payload", "{\"contentid\":101,\"modelid\":1}".getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idle();
        theAppStartsAndOpensThePushedArticle();
    }

    @Test
    public void notificationClickStartsTheAppWhenItHasNoTask() {
        // An empty task list means the app is not running, and the click starts the splash.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.emptyList());
        app.sendBroadcast(new Intent("com.drabetro.zswz.action.NOTIFICATION_CLICK").setPackage(app.getPackageName())
                .putExtra("payload", "{\"contentid\":101,\"modelid\":1}".getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void connectivityChangeReportsThePushState() {
        // Push is enabled and background data is allowed, so the receiver takes its push-enabled
        // branch.
        SharedPreferencesHelper.getInstance().put("push_is_enable", true);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setBackgroundDataSetting(true);
        // Clears the log first, so only lines from this broadcast are checked.
        ShadowLog.clear();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DrabeTro")) {
            // Any debug line with exactly this message counts as the report.
            reported |= item.type == Log.DEBUG && "网络变化==开启推送".equals(item.msg);
        }
        assertTrue(reported);
    }

    @Test
    public void huaweiPushLinkStartsTheAppAndOpensItsArticle() throws Exception {
        unreadMessage();
        // The payload is URL-encoded into the action query parameter of the custom-scheme link.
        String action = URLEncoder.encode("{\"contentid\":101,\"modelid\":1}", "UTF-8");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zswzpush://com.drabetro.zswz/notify_detail?action=" + action));
        HWPushTranslateActivity screen = Screens.open(HWPushTranslateActivity.class, link);
        // The link screen only forwards, so it finishes at once.
        assertTrue(screen.isFinishing());
        theAppStartsAndOpensThePushedArticle();
    }
}
