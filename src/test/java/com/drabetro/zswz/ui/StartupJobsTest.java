/*
 * Drives the app's launch flow under Robolectric: the splash agreement dialog, countdown and
 * update prompt, the guide, the home tabs, exiting with back and opening a push notification.
 * setUp snapshots the server's splash "app" block, which several tests edit in place, and tearDown
 * copies the snapshot back and restores the base URL that the failure tests redirect. Results that
 * arrive on other threads are polled with StandIn.waitUntil. Started activities are taken from the
 * application shadow one at a time through nextStarted.
 */
package com.drabetro.zswz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.jpush.MyJPushMessageReceiver;
import com.drabetro.zswz.ui.fragment.WenzhouTrainFragment;
import com.drabetro.zswz.ui.news.ArticleDetailActivity;
import com.google.gson.JsonObject;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.NotificationMessage;
import standin.StandInServer;

/**
 * The startup jobs through the real screens, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    /**
     * Started by StandIn.server() in setUp; its base URL is what tearDown restores.
     */
    private StandInServer server;
    /**
     * Live reference into the server's seed data, so edits here change what the next splash
     * request returns.
     */
    private JsonObject serverApp;
    /**
     * Deep copy taken before any test edits serverApp, so tearDown has the seeded values to
     * restore.
     */
    private JsonObject serverAppSaved;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        serverApp = serverApp();
        serverAppSaved = serverApp.deepCopy();
        app = RuntimeEnvironment.getApplication();
        // A fresh install: agreement not yet given, no stored tabs.
        SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, true);
        // An empty string counts as no stored tabs, so HomeActivity shows its three default tabs
        // (首页, 就直播, 我的).
        SharedPreferencesHelper.getInstance().put("mainTabs", "");
        // Push consent starts off so the agreement test can observe it turning on after the click.
        JCollectionAuth.setAuth(app, false);
    }

    @After
    public void tearDown() {
        // Undoes the deadUrl redirect of the failure tests; otherwise later tests in the run would
        // reach nothing.
        GlobalConfig.setBaseUrl(server.baseUrl());
        // JsonObject.add replaces the value under each key the seed held, undoing edits such as
        // "version" and "lowestid".
        for (String key : serverAppSaved.keySet()) {
            serverApp.add(key, serverAppSaved.get(key));
        }
        // The next test's application starts as a fresh install (the preferences helper outlives it).
        SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, true);
    }

    @Test
    public void agreeingStartsTheSdksAndOpensTheGuide() throws Exception {
        // With IS_FIRST_COME true, the splash opens the agreement dialog instead of loading splash
        // data.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The agree action sits on negativeTextView; the label check pins that id-to-label
        // pairing.
        TextView agree = dialog.findViewById(R.id.negativeTextView);
        assertEquals(app.getString(R.string.agree), agree.getText().toString());
        assertFalse(JCollectionAuth.isAuth());

        agree.performClick();

        // A first launch goes from the agreement to GuideActivity, not straight to home.
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the push SDK (an async start-up task) got the user's consent and was started
        StandIn.waitUntil(JCollectionAuth::isAuth);
    }

    @Test
    public void refusingTheAgreementEndsTheApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Refusing sits on positiveTextView, the opposite of the agree test.
        TextView refuse = ShadowDialog.getLatestDialog().findViewById(R.id.positiveTextView);
        assertEquals(app.getString(R.string.no_agree), refuse.getText().toString());
        // assertExits turns the System.exit call into a caught exception so the test run survives.
        assertExits(refuse::performClick);
        assertFalse(JCollectionAuth.isAuth());
    }

    @Test
    public void splashShowsTheServersImageAndCountsDownToHome() throws Exception {
        // Agreement already given, so the splash skips the dialog and requests its data from the
        // server.
        SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip_btn);
        // The skip button only becomes visible once the splash reply has arrived.
        StandIn.waitUntil(() -> skip.getVisibility() == View.VISIBLE);
        // The countdown starts at 3, formatted into str_skip_m.
        assertEquals(app.getString(R.string.str_skip_m, "3"), skip.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Three seconds of main-looper time let the countdown reach zero, which starts
        // HomeActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensHomeAtOnceAndStopsTheCountdown() throws Exception {
        SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip_btn);
        StandIn.waitUntil(() -> skip.getVisibility() == View.VISIBLE);

        skip.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Five more seconds pass the countdown's end; the null check below shows the countdown was
        // stopped and did not start home a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionOffersAnUpdateThatCanBeDeclined() throws Exception {
        // A version above the app's own with a lowestid the app meets is expected to make the
        // update optional.
        serverApp.addProperty("version", "1.1.0");
        serverApp.addProperty("lowestid", "0.9.0");
        SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本", text(dialog, R.id.tv_title));
        assertEquals("首个版本", text(dialog, R.id.tv_message));
        assertEquals("后台更新", text(dialog, R.id.positiveTextView));

        // In the optional prompt, cancel sits on negativeTextView; the home start comes once the
        // countdown runs out.
        dialog.findViewById(R.id.negativeTextView).performClick(); // 取消
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aVersionBelowTheLowestForcesTheUpdate() throws Exception {
        serverApp.addProperty("version", "1.1.0");
        // Raising lowestid to the new version puts the installed app below the lowest, forcing the
        // update.
        serverApp.addProperty("lowestid", "1.1.0");
        SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In the forced prompt the buttons swap: update is on negativeTextView and cancel on
        // positiveTextView.
        assertEquals("后台更新", text(dialog, R.id.negativeTextView));

        dialog.findViewById(R.id.positiveTextView).performClick(); // 取消 quits instead of going home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Finishing with no activity started means cancel quit the app rather than going home.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theGuideRecordsThatItWasSeenAndOpensHome() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.go_btn).performClick();
        // getBoolean defaults to true, so reading false shows the guide wrote the flag.
        assertFalse(SharedPreferencesHelper.getInstance().getBoolean(ConstantValues.IS_FIRST_COME, true));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void homeTabsComeFromTheServerFromTheNextStartOn() throws Exception {
        // No tabs are stored, so the defaults show while the tabs request runs and stores its
        // reply.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(List.of("首页", "就直播", "我的"), tabTitles(home));
        // The reply is stored for later starts, not applied to this screen.
        StandIn.waitUntil(() -> !SharedPreferencesHelper.getInstance().getString("mainTabs", "").isEmpty());

        // A second HomeActivity reads the stored tabs, giving seven.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(List.of("首页", "直播", "视频", "温州号", "有用", "社区", "我的"), tabTitles(next));
        // the 温州号 tab opens its web page under its own title
        ((ViewGroup) next.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // Runs the queued fragment transaction so the tab's fragment has a view.
        shadowOf(Looper.getMainLooper()).idle();
        WenzhouTrainFragment wenzhouhao = null;
        for (Fragment f : next.getSupportFragmentManager().getFragments()) {
            if (f instanceof WenzhouTrainFragment) wenzhouhao = (WenzhouTrainFragment) f;
        }
        View page = wenzhouhao.requireView();
        assertEquals("温州号", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // Compares only the ending because the host comes from the server's base URL.
        assertTrue(((WebView) page.findViewById(R.id.webview)).getUrl().endsWith("/weixin/web/index.php?r=weixingzh/content"));
    }

    @Test
    public void backTwiceExitsTheApp() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and shows the exit hint instead of exiting.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(app.getString(R.string.str_click_exit_again), ShadowToast.getTextOfLatestToast());
        // A second press, with no time passed, calls System.exit.
        assertExits(() -> home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void anOpenedPushShowsItsContent() throws Exception {
        // The push broadcast action with the app's package as category, resolved through the
        // manifest.
        Intent action = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(action, 0);
        // The first matching receiver must be MyJPushMessageReceiver.
        assertEquals(MyJPushMessageReceiver.class.getName(), receivers.get(0).activityInfo.name);

        NotificationMessage message = new NotificationMessage();
        // contentid arrives as the string "101" in the extras JSON; the receiver passes it on as
        // int 101.
        message.notificationExtras = "{\"contentid\":\"101\",\"modelid\":\"1\"}";
        // Called directly rather than by broadcast, so no push service is needed.
        new MyJPushMessageReceiver().onNotifyMessageOpened(app, message);

        Intent opened = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("contentid", 0));
    }

    @Test
    public void aFailedSplashRequestGoesStraightHome() throws Exception {
        SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, false);
        // Splash data comes from a port where nothing listens, so the request fails.
        GlobalConfig.setBaseUrl(deadUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On failure the splash finishes itself and goes home without a countdown.
        StandIn.waitUntil(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedTabsRequestKeepsTheDefaultTabs() throws Exception {
        GlobalConfig.setBaseUrl(deadUrl());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The failed tabs request is reported by a toast; waiting on it means the failure has been
        // handled.
        StandIn.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // Nothing is stored, so the next start would still use the defaults.
        assertEquals("", SharedPreferencesHelper.getInstance().getString("mainTabs", ""));
        assertEquals(List.of("首页", "就直播", "我的"), tabTitles(home));
    }

    /**
     * Peeking leaves the intent queued until it appears, and getNextStartedActivity then removes
     * it, so a later null check sees only newer starts.
     */
    private Intent nextStarted() throws InterruptedException {
        StandIn.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** An address where nothing answers. */
    private static String deadUrl() throws Exception {
        // Port 0 lets the system pick a free port; the socket closes when the try ends, so nothing
        // listens at the returned address.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Reads the tv_text label of every bottom_bar child, in bar order.
     */
    private static List<String> tabTitles(Activity home) {
        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) bar.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        return titles;
    }

    /** The "app" block of the splash data the stand-in serves (its data is per server). */
    private JsonObject serverApp() throws Exception {
        // The server's data sits in a private field, so reflection reads backend and then its
        // seed.
        Field backend = StandInServer.class.getDeclaredField("backend");
        backend.setAccessible(true);
        Object data = backend.get(server);
        Field seed = data.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        // Gson returns the nested object itself, not a copy, which is why edits to it reach the
        // served splash data.
        return ((JsonObject) seed.get(data)).getAsJsonObject("splash").getAsJsonObject("app");
    }

    /**
     * Its own exception type lets assertExits catch only the exit it forced, while fail's
     * AssertionError still propagates.
     */
    private static class Exit extends SecurityException {
    }

    /** The action calls System.exit (stopped here, so the test run goes on). */
    private static void assertExits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission check, so only exit is blocked while the action runs.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
        try {
            action.run();
            // Reached only when the action returned without calling System.exit.
            fail("the app did not exit");
        } catch (Exit expected) {
            // System.exit was called
        } finally {
            // Put back in finally so later tests run under the previous manager.
            System.setSecurityManager(previous);
        }
    }
}
