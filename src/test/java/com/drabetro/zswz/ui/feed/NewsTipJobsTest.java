/*
 * Robolectric tests of the news-tip flow. The hall lists helper groups, notices and recent tips,
 * and a helper's page lists that helper's tips. ReleaseFeedActivity takes text, pictures, a video
 * and contact details, processes and uploads the files, then posts the tip; MyFeedPressActivity
 * lists the user's own tips. Shared helpers read row text, count adapter items, name the started
 * screen, write a small PNG, feed it back as an album pick and check that every picked item got a
 * thumbnail. Stored tips are checked through StandIn.post against getReportingList, and the form's
 * limits and failures through toasts and whether the activity finishes.
 */
package com.drabetro.zswz.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.adapter.ImageAdapter;
import com.drabetro.zswz.ui.center.MyFeedPressActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The news-tip ("爆料") hall, a helper's tips, submitting a tip, my tips and a tip's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class NewsTipJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        // Picking pictures and videos needs these media read permissions. They are granted before
        // every test so that add() finds the picker intent it expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Item count of a list's adapter; throws NullPointerException while no adapter is set.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Class name of the screen an intent targets; an intent without a component throws
     * NullPointerException.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Helpers, notices and latest tips; a helper's own tips; a tip's detail. */
    @Test
    public void hallShowsHelpersNoticesAndTipsAndOpensAHelperAndATip() throws Exception {
        // The hall fills asynchronously. The test waits for two helpers, at least two tips and two
        // notices in the flipper before checking the banner and the first helper's name.
        StandIn.login("zhangsan");
        NewsFeedActivity a = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        RecyclerView helpers = a.findViewById(R.id.rv_top_feed), tips = a.findViewById(R.id.rv_data_feed);
        StandIn.waitUntil(() -> count(helpers) == 2 && count(tips) >= 2 && ((ViewFlipper) a.findViewById(R.id.view_flipper)).getChildCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_banner_view).getVisibility());
        assertEquals("民生帮帮团", text(StandIn.row(helpers, 0), R.id.tv_name));

        // The helper row's tip button opens the form for that helper, with its id as the string
        // extra brokeId ("1" here). Tapping the row itself opens the helper's details page.
        StandIn.row(helpers, 0).findViewById(R.id.tv_go_feed).performClick();
        Intent feed = shadowOf(a).getNextStartedActivity();
        assertEquals(ReleaseFeedActivity.class.getName(), screen(feed));
        assertEquals("1", feed.getStringExtra("brokeId"));
        StandIn.row(helpers, 0).performClick();
        Intent helper = shadowOf(a).getNextStartedActivity();
        // The details page is built from the exact intent the row started, so it receives the same
        // extras.
        FeedPressDetailsActivity h = Robolectric.buildActivity(FeedPressDetailsActivity.class, helper).setup().get();
        RecyclerView own = h.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(own) >= 1);
        assertEquals("水电燃气、物业纠纷", text(h.getWindow().getDecorView(), R.id.tv_broke_introduce));
        // Every row is checked, so that one given tip text never shows in this helper's list.
        for (int i = 0; i < count(own); i++) assertFalse(text(StandIn.row(own, i), R.id.tv_content).equals("路口红绿灯时间太短"));
        // The helper's info button starts a screen that carries the helper name as brokeName.
        h.findViewById(R.id.feed_him_information).performClick();
        assertEquals("民生帮帮团", shadowOf(h).getNextStartedActivity().getStringExtra("brokeName"));

        // The last row is opened. Its detail shows the text, the progress section, exactly one
        // reply and the image list.
        StandIn.row(own, count(own) - 1).performClick();
        FeedDetailsActivity d = Robolectric.buildActivity(FeedDetailsActivity.class, shadowOf(h).getNextStartedActivity()).setup().get();
        View page = d.getWindow().getDecorView();
        assertEquals("小区门口路灯坏了一个月", text(page, R.id.tv_content));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_schedule).getVisibility());
        assertEquals(1, count(d.findViewById(R.id.rv_reply)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rv_image_view).getVisibility());
    }

    /**
     * Writes an 8x6 RGB PNG into the activity's files dir. The same writer serves for videos, so
     * names such as road.mp4 still hold PNG data.
     */
    static File picture(Activity a, String name) throws Exception {
        File f = new File(a.getFilesDir(), name);
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Taps a grid's add tile and picks the file from the album, the way Android answers ACTION_PICK. */
    private static void add(Activity a, int grid, File file) {
        // The add tile is taken to be the grid's last item, so it is found from the adapter's
        // count.
        StandIn.row(a.findViewById(grid), count(a.findViewById(grid)) - 1).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        // When a chooser dialog with a list is showing, its entry at index 1 is tapped to go to
        // the album. Grids that open the picker directly skip this step.
        if (choose != null && choose.isShowing() && choose.findViewById(R.id.rv_data) != null) StandIn.row(choose.findViewById(R.id.rv_data), 1).performClick();
        // The picker was started for a result. The file comes back as a file URI with RESULT_OK
        // through that same intent, so the request code the activity waits for matches.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * True once every entry in the grid's image list has a thumbnail; an empty list also counts as
     * true.
     */
    private static boolean compressed(Activity a, int grid) {
        for (com.drabetro.zswz.entity.ImageEntity e : ((ImageAdapter) ((RecyclerView) a.findViewById(grid)).getAdapter()).getImageEntityList())
            if (e.thumbImg == null) return false;
        return true;
    }

    /**
     * Each form is opened after login for the second helper: id "2", its name and position 1.
     */
    private static ReleaseFeedActivity openForm() throws Exception {
        StandIn.login("zhangsan");
        return Robolectric.buildActivity(ReleaseFeedActivity.class, new Intent()
                .putExtra("brokeId", "2").putExtra("brokeName", "交通帮帮团").putExtra("brokePosition", 1)).setup().get();
    }

    /** A tip with text, a picture, a video, address, phone, anonymous, to a helper, terms agreed; it shows in my tips. */
    @Test
    public void tipIsSubmittedWithMediaAndShowsInMyTips() throws Exception {
        ReleaseFeedActivity a = openForm();
        assertEquals("交通帮帮团", text(a.getWindow().getDecorView(), R.id.tv_broke_name));
        ((TextView) a.findViewById(R.id.et_content)).setText("学院路井盖松动");
        ((TextView) a.findViewById(R.id.et_address)).setText("学院路口");
        ((TextView) a.findViewById(R.id.et_phone)).setText("13800000001");
        ((android.widget.CheckBox) a.findViewById(R.id.btn_default)).setChecked(true);
        // Each pick is awaited until its thumbnails exist, so the files are processed before
        // submit is tapped.
        add(a, R.id.rv_image_list, picture(a, "cover1.png"));
        StandIn.waitUntil(() -> compressed(a, R.id.rv_image_list));
        add(a, R.id.rv_video_list, picture(a, "road.mp4"));
        StandIn.waitUntil(() -> compressed(a, R.id.rv_video_list));
        // The terms are agreed by tapping the agreement icon.
        a.findViewById(R.id.iv_agreement).performClick();
        a.findViewById(R.id.tv_submit).performClick();
        // A second tap waits while the first tap's files upload.
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("文件处理中，请稍候", ShadowToast.getTextOfLatestToast());
        // On success the form finishes with the awaiting-review toast.
        StandIn.waitUntil(a::isFinishing);
        assertEquals("爆料成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The newest tip comes first in user 1's server list. Its fields show the checked box
        // stored as is_anonymous "1" and the helper id as b_id. The uploaded files keep their
        // names, and the thumbnail is a .jpg.
        JsonObject tip = StandIn.post("newcontent", "getReportingList", "page=1&userid=1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("学院路井盖松动", tip.get("content").getAsString());
        assertEquals("2", tip.get("b_id").getAsString());
        assertEquals("1", tip.get("is_anonymous").getAsString());
        assertEquals("13800000001", tip.get("phone").getAsString());
        assertTrue(tip.get("img").getAsString().endsWith("/cover1.png"));
        assertTrue(tip.get("video").getAsString().endsWith("/road.mp4"));
        assertTrue(tip.get("thumb_img").getAsString().endsWith(".jpg"));

        // My tips lists the new tip first, with the signed-in user's name in the header.
        MyFeedPressActivity mine = Robolectric.buildActivity(MyFeedPressActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(list) >= 2);
        assertEquals("学院路井盖松动", text(StandIn.row(list, 0), R.id.tv_content));
        assertEquals("zhangsan", text(mine.getWindow().getDecorView(), R.id.tv_broke_name));
    }

    /** One video at most, nine files in all; without the terms or without text nothing is stored. */
    @Test
    public void tipFormKeepsItsLimitsAndNeedsTermsAndText() throws Exception {
        ReleaseFeedActivity a = openForm();
        File clip = picture(a, "clip.mp4"), photo = picture(a, "p.png");
        // The second video pick is refused with the one-video limit toast.
        add(a, R.id.rv_video_list, clip);
        add(a, R.id.rv_video_list, clip);
        assertEquals("最多上传1个视频文件", ShadowToast.getTextOfLatestToast());
        // Together with the video, eight pictures bring the form to the nine-file limit. The ninth
        // picture is refused, and the image grid's count stays at 9.
        for (int i = 0; i < 8; i++) add(a, R.id.rv_image_list, photo);
        assertEquals(9, count(a.findViewById(R.id.rv_image_list)));
        add(a, R.id.rv_image_list, photo);
        assertEquals("最多上传9个文件", ShadowToast.getTextOfLatestToast());
        assertEquals(9, count(a.findViewById(R.id.rv_image_list)));

        ReleaseFeedActivity b = openForm();
        // The server's tip count is read before the submit attempts, so the end of the test can
        // prove nothing was stored.
        int tips = StandIn.post("newcontent", "getReportingList", "page=1&userid=1").getAsJsonArray("data").size();
        ((TextView) b.findViewById(R.id.et_content)).setText("没勾条款");
        // Submitting without the terms agreed gives the terms toast.
        b.findViewById(R.id.tv_submit).performClick();
        assertEquals("请阅读报料条款", ShadowToast.getTextOfLatestToast());
        ((TextView) b.findViewById(R.id.et_content)).setText("");
        b.findViewById(R.id.iv_agreement).performClick();
        // With the terms agreed but empty text, the test waits for the content toast. The form
        // stays open and the server count is unchanged.
        b.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(() -> "请填写爆料内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.isFinishing());
        assertEquals(tips, StandIn.post("newcontent", "getReportingList", "page=1&userid=1").getAsJsonArray("data").size());
    }

    /** An upload without network fails; the failure is shown and the form stays. */
    @Test
    public void failedUploadIsShownAndTheFormStays() throws Exception {
        ReleaseFeedActivity a = openForm();
        ((TextView) a.findViewById(R.id.et_content)).setText("图片丢了");
        add(a, R.id.rv_image_list, picture(a, "lost.png"));
        StandIn.waitUntil(() -> compressed(a, R.id.rv_image_list));
        a.findViewById(R.id.iv_agreement).performClick();
        // The base URL is pointed at a loopback port that takes no connection, so the upload fails
        // with the network-failure toast.
        com.drabetro.zswz.model.GlobalConfig.setBaseUrl("http://127.0.0.1:1");
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.server();
        // A failed upload leaves the form open.
        assertFalse(a.isFinishing());
    }
}
