/*
 * Robolectric tests for the settings screens. The text-size list stores the chosen row's position
 * and size in shared preferences and marks only that row. The feedback form refuses an empty
 * message and finishes after sending. AboutUsActivity picks its title and loaded page from the
 * aboutType extra. Each test builds its activity with Robolectric.buildActivity(...).setup() and
 * acts through clicks or WebView shadows. It then reads the outcome from views, toasts,
 * preferences, started intents or written files; StandIn.server() runs before every test.
 */
package com.drabetro.zswz.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.model.GlobalConfig;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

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
import java.io.InputStream;

/** Text size, feedback, and about, disclaimer, more apps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SettingsJobsTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    /**
     * Reads a TextView's text by id; a view of another type throws ClassCastException and a
     * missing id throws NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds an AboutUsActivity and runs it through create, start and resume with the aboutType
     * extra. The title and URL checks show 0 as about us, 1 as the disclaimer and 2 as more apps.
     */
    private static AboutUsActivity about(int type) {
        return Robolectric.buildActivity(AboutUsActivity.class, new Intent().putExtra("aboutType", type)).setup().get();
    }

    /**
     * All three about pages use the same WebView id, so its shadow's last loaded URL tells which
     * page each type chose.
     */
    private static WebView page(Activity a) {
        return a.findViewById(R.id.news_content_webview);
    }

    @Test
    public void textSizeChoiceIsStoredAndMarked() {
        SettingTextActivity screen = Robolectric.buildActivity(SettingTextActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_setting_textfont);
        // The size list has four rows. Tapping index 2 stores position 2 and size 24, so
        // SettingTextActivity maps each position to a stored size.
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, SharedPreferencesHelper.getInstance().getInt("textSizePositon", 0));
        assertEquals(24, SharedPreferencesHelper.getInstance().getInt("textSize", 0));
        // The list is measured and laid out at 1080x2000 after the click, so the rebound rows
        // exist with fresh state before their selection marks are read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        // Row 2 shows its mark and row 0 hides it, so only the chosen position is marked.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.setting_selectd_btn).getVisibility());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.setting_selectd_btn).getVisibility());
    }

    @Test
    public void feedbackNeedsContentAndIsSent() throws Exception {
        // The form shows the signed-in user's email, so login has to happen before the activity is
        // built.
        StandIn.login("zhangsan");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("zhangsan@example.com", text(screen, R.id.feedback_email_tv));
        // Tapping send with empty content gives the empty-content toast.
        screen.findViewById(R.id.right_btn).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.feedback_content_tv)).setText("字太小了");
        screen.findViewById(R.id.right_btn).performClick();
        // Sending is asynchronous. The test waits for the thanks toast, and the activity is
        // finishing by then.
        StandIn.waitUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutDisclaimerAndMoreAppsLoadTheirPages() throws Exception {
        AboutUsActivity aboutUs = about(0);
        assertEquals("关于我们", text(aboutUs, R.id.title_text));
        // Types 0 and 1 load the about and disclaimer URLs that GlobalConfig returns.
        assertEquals(GlobalConfig.getAboutUrl(), shadowOf(page(aboutUs)).getLastLoadedUrl());
        AboutUsActivity disclaimer = about(1);
        assertEquals("免责声明", text(disclaimer, R.id.title_text));
        assertEquals(GlobalConfig.getDisclaimer(), shadowOf(page(disclaimer)).getLastLoadedUrl());

        // More apps writes downloads to external storage. A mounted external dir and write
        // permission are set up before that activity is built.
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AboutUsActivity moreApps = about(2);
        assertEquals("更多应用", text(moreApps, R.id.title_text));
        assertEquals(GlobalConfig.getMoreApp(), shadowOf(page(moreApps)).getLastLoadedUrl());
        // A download is started through the WebView's download listener, the way a link in the
        // page would start one.
        shadowOf(page(moreApps)).getDownloadListener()
                .onDownloadStart(GlobalConfig.getBaseUrl() + "/img/moreapp.png", "", "", "image/png", 0);
        // The download completes off the main thread, so the test polls until an activity start is
        // queued.
        StandIn.waitUntil(() -> shadowOf(moreApps).peekNextStartedActivity() != null);
        Intent open = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file is saved in external storage under the URL's last path segment. It is opened
        // through a content URI, and the stream from that URI has as many bytes available as the
        // file holds.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "moreapp.png");
        assertEquals("content", open.getData().getScheme());
        assertTrue(downloaded.length() > 0);
        try (InputStream in = moreApps.getContentResolver().openInputStream(open.getData())) {
            assertEquals(downloaded.length(), in.available());
        }
    }
}
