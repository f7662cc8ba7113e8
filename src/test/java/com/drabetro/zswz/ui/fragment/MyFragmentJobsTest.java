/*
 * Robolectric tests that build HomeActivity with a single bottom tab pointing at app:me, then
 * check what each control on that tab starts, shows or stores. setUp clears the signed-in user for
 * every test. openMe builds the activity and waits until the member grid has items. Grid items are
 * tapped through tapItem, which lays the RecyclerView out at a fixed size so view holders exist,
 * and plain rows through tapRow. Both return the next Intent recorded by the activity's shadow,
 * which assertScreen checks by target class name.
 */
package com.drabetro.zswz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.adapter.UserMenuAdapter;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.HomeActivity;
import com.drabetro.zswz.ui.center.ARActivity;
import com.drabetro.zswz.ui.center.AboutUsActivity;
import com.drabetro.zswz.ui.center.ChangPhoneActivity;
import com.drabetro.zswz.ui.center.CommentMeActivity;
import com.drabetro.zswz.ui.center.FeedBackActivity;
import com.drabetro.zswz.ui.center.SettingTextActivity;
import com.drabetro.zswz.ui.center.UserLogoutActivity;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Points, the service grid, AR, clearing the cache, sharing the app, link items, push on/off and the rows of the "me" tab that open the other personal-centre screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MyFragmentJobsTest {
    /**
     * Assigned only by openMe, so grid, text, tapItem and tapRow all need openMe to have run first
     * in the test.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        // Each test starts from an empty LoginEntity, so no user is signed in until a test calls
        // StandIn.login or loginNew; memberGridGatesLoginAndPhone relies on this to reach the
        // login screen.
        UserInfoManager.updateUser(new LoginEntity());
    }

    private void openMe() throws InterruptedException {
        // The saved list holds one entry, so the home screen gets only this tab; it is written
        // before buildActivity so the new activity finds it.
        SharedPreferencesHelper.getInstance().put("mainTabs", "[{\"name\":\"我的\",\"url\":\"app:me\",\"type\":4,\"fontType\":2}]");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The grid fills after setup returns, so without this wait the adapter would still be
        // empty when tests count or tap items.
        StandIn.waitUntil(() -> grid().getAdapter().getItemCount() > 0);
    }

    private RecyclerView grid() {
        return home.findViewById(R.id.rv_menu_list);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps the member-centre item with this title and returns what the app started. */
    private Intent tapItem(String title) {
        RecyclerView grid = grid();
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder, so the grid is measured and laid out at an exact, tall size before items are
        // looked up.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        UserMenuAdapter items = (UserMenuAdapter) grid.getAdapter();
        for (int i = 0; i < items.getItemCount(); i++) {
            // Every item whose title matches is clicked, not just the first; if none matches,
            // nothing is clicked, the returned Intent is null and assertScreen then fails with a
            // NullPointerException.
            if (title.equals(items.getItem(i).title)) grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // getNextStartedActivity takes Intents off a queue in order, so a start that an earlier
        // tap left unread would be returned here instead of this tap's.
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent tapRow(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        // Only the target class is compared; callers check extras separately.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void memberGridGatesLoginAndPhone() throws Exception {
        openMe();
        // Fourteen items are expected while no user is signed in.
        assertEquals(14, grid().getAdapter().getItemCount());
        // With the empty user from setUp, a member item leads to the login screen instead of its
        // own page.
        assertScreen(NewLoginActivity.class, tapItem("我的阅读"));

        // The toasts below show that the account signed in by loginNew has no phone number: the
        // shake and invitation-code items redirect to ChangPhoneActivity, each with its own toast,
        // while the replies item opens normally.
        StandIn.loginNew("me-gates");
        assertScreen(ChangPhoneActivity.class, tapItem("摇一摇"));
        assertEquals("请先完善手机号再参与摇一摇", ShadowToast.getTextOfLatestToast());
        assertScreen(ChangPhoneActivity.class, tapItem("邀请码"));
        assertEquals("请先完善手机号", ShadowToast.getTextOfLatestToast());
        Intent mine = tapItem("我的回帖");
        assertScreen(CommentMeActivity.class, mine);
        // The replies screen is asked for comments written by the current user, keyed by the
        // signed-in userid.
        assertEquals("COMMENT_BY_ME", mine.getStringExtra("commentType"));
        assertEquals(UserInfoManager.getUser().userid, mine.getStringExtra("userId"));
    }

    @Test
    public void pointsShowForTheSignedInUser() throws Exception {
        StandIn.login("zhangsan");
        openMe();
        // The points label becomes visible only once the balance is loaded, so the test waits for
        // it before reading the expected 120.
        StandIn.waitUntil(() -> home.findViewById(R.id.integral_text).getVisibility() == View.VISIBLE);
        assertEquals("120 金币", text(R.id.integral_text));
        assertEquals("zhangsan", text(R.id.user_login_tv));
    }

    @Test
    public void linkItemsOpenTheirPage() throws Exception {
        StandIn.login("zhangsan");
        openMe();
        Intent link = tapItem("便民服务");
        assertScreen(WebViewActivity.class, link);
        // Building the web page from the captured Intent checks that the URL actually reaches the
        // WebView, not just the extra.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, link).setup().get();
        assertEquals(GlobalConfig.getBaseUrl() + "/page/member-link.html", ((WebView) page.findViewById(R.id.ysxy_webview)).getUrl());
        // For the second link item only the urlStr extra is checked; both URLs are built on
        // GlobalConfig.getBaseUrl().
        assertEquals(GlobalConfig.getBaseUrl() + "/page/member-event.html", tapItem("活动").getStringExtra("urlStr"));
    }

    @Test
    public void arItemOpensTheArScreenOnceCameraIsGranted() throws Exception {
        StandIn.login("zhangsan");
        openMe();
        // The camera and storage permissions are granted after the tab opens and before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent ar = tapItem("AR红包");
        assertScreen(ARActivity.class, ar);
        // getIntExtra defaults to 0 here, so a missing ar_type extra fails the assertion instead
        // of matching 7.
        assertEquals(7, ar.getIntExtra("ar_type", 0));
        ARActivity screen = Robolectric.buildActivity(ARActivity.class, ar).setup().get();
        // The cast relies on the first fragment's root view being a single TextView that holds the
        // unsupported-device message.
        TextView message = (TextView) screen.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(message.getText().toString().startsWith("AR is not supported on this device"));
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        // These rows run with the empty user from setUp, so they open their screens without a
        // sign-in.
        openMe();
        assertScreen(SettingTextActivity.class, tapRow(R.id.textsetting_layout));
        assertScreen(FeedBackActivity.class, tapRow(R.id.backfeed_setting_layout));
        assertScreen(UserLogoutActivity.class, tapRow(R.id.account_cancellation_layout));
        Intent about = tapRow(R.id.guanyu_setting_layout);
        assertScreen(AboutUsActivity.class, about);
        // The default of -1 makes a missing aboutType extra fail the assertion instead of passing
        // as 0.
        assertEquals(0, about.getIntExtra("aboutType", -1));
        // The user-agreement row is checked by its urlStr extra only; the privacy row below is
        // opened to check both its title and the URL loaded.
        assertEquals(GlobalConfig.YHXY_URL, tapRow(R.id.sm_setting_layout).getStringExtra("urlStr"));
        Intent privacy = tapRow(R.id.yszc_layout);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertEquals(GlobalConfig.YSXY_URL, ((WebView) page.findViewById(R.id.ysxy_webview)).getUrl());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsTheSize() throws Exception {
        // Writes 4096 bytes into the app cache directory before the tab is built, so the size
        // label reads 4KB (4096 / 1024 = 4).
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin"))) {
            out.write(new byte[4096]);
        }
        openMe();
        assertEquals("4KB", text(R.id.qingchu_text));
        home.findViewById(R.id.qc_setting_layout).performClick();
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        // After clearing, the expected label uses the unit "K", not the "KB" shown before
        // clearing.
        assertEquals("0K", text(R.id.qingchu_text));
    }

    @Test
    public void pushSwitchIsStored() throws Exception {
        openMe();
        ToggleButton push = home.findViewById(R.id.setting_push_alert);
        push.performClick();
        // Each click flips the toggle and stores its state under push_is_enable; the two reads use
        // opposite defaults, so a missing key fails either assertion.
        assertTrue(SharedPreferencesHelper.getInstance().getBoolean("push_is_enable", false));
        push.performClick();
        assertFalse(SharedPreferencesHelper.getInstance().getBoolean("push_is_enable", true));
    }

    @Test
    public void shareAppAsksForMediaAccessThenReportsNoShareApp() throws Exception {
        // Registers an external storage directory with Robolectric before the tab is built.
        ShadowEnvironment.addExternalDir("sdcard");
        openMe();
        // Without READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, the first tap only starts the permission
        // request, which Robolectric records as an Intent with ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tapRow(R.id.user_share_app_btn).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        home.findViewById(R.id.user_share_app_btn).performClick();
        // After the grant, the second tap goes on to sharing. The failure toast appears
        // asynchronously, so the test waits for it instead of reading it at once.
        StandIn.waitUntil(() -> "Share failed: no share app is installed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
