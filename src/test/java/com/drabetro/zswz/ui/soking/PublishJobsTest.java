package com.drabetro.zswz.ui.soking;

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

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.ui.center.MyPostActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Publishing and managing posts, topics and circles. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** A small picture file on the device, as the album hands it over. */
    static File picture(Activity a, String name) throws Exception {
        File f = new File(a.getFilesDir(), name);
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Picks a file from the album the way Android answers ACTION_PICK, after the list dialog's "album" item. */
    static void pickFromAlbum(Activity a, File file) {
        Dialog choose = ShadowDialog.getLatestDialog();
        if (choose != null && choose.isShowing() && choose.findViewById(R.id.rv_data) != null) StandIn.row(choose.findViewById(R.id.rv_data), 1).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Opens the screen a selector started, picks its first row and hands the result back. */
    static void select(Activity a, Class<? extends Activity> selector) throws Exception {
        Intent start = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(selector.getName(), start.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(selector, start).setup().get();
        RecyclerView list = s.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(list) > 0);
        StandIn.row(list, 0).performClick();
        assertTrue(s.isFinishing());
        shadowOf(a).receiveResult(start, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    private static JsonObject newestPost(String userid) throws Exception {
        return StandIn.post("newcontent", "getMomentList", "type=2&page=1&userid=" + userid).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** J88 and J89: an image post with a topic and a circle is uploaded and published; it shows in "my posts", where it is edited and deleted. */
    @Test
    public void imagePostIsPublishedThenEditedAndDeletedInMyPosts() throws Exception {
        StandIn.login("zhangsan");
        ReleaseTextActivity a = Robolectric.buildActivity(ReleaseTextActivity.class, new Intent().putExtra("type", 0)).setup().get();
        ((TextView) a.findViewById(R.id.et_content)).setText("江边晨跑 ");
        a.findViewById(R.id.ll_add_topic).performClick();
        select(a, SelectTopicActivity.class);
        a.findViewById(R.id.tv_add_circle).performClick();
        select(a, SelectCircleActivity.class);
        assertEquals(1, count(a.findViewById(R.id.rv_circle_list)));

        RecyclerView images = a.findViewById(R.id.rv_image_list);
        StandIn.row(images, 0).performClick();
        File photo = picture(a, "run.png");
        pickFromAlbum(a, photo);
        assertEquals(2, count(images));
        StandIn.waitUntil(() -> StandIn.row(images, 0) != null && !a.isDestroyed() && thumbReady(images));
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject post = newestPost("1");
        assertTrue(post.get("content").getAsString().startsWith("江边晨跑 #"));
        assertTrue(post.get("url").getAsString().endsWith("/run.png"));
        assertFalse(post.get("c_name").getAsString().isEmpty());

        StandIn.post("newcontent", "userAddMoment", "userid=2&id=" + post.get("id").getAsString());
        MyPostActivity mine = Robolectric.buildActivity(MyPostActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(list) > 0 && text(StandIn.row(list, 0), R.id.tv_content).startsWith("江边晨跑"));
        int posts = count(list);
        assertEquals(R.mipmap.icon_topic_collect, collectIcon(StandIn.row(list, 0)));
        StandIn.row(list, 0).findViewById(R.id.ll_topic_collect).performClick();
        StandIn.waitUntil(() -> "2".equals(text(StandIn.row(list, 0), R.id.tv_collect_count)));
        assertEquals(R.mipmap.icon_topic_collect_use, collectIcon(StandIn.row(list, 0)));
        StandIn.row(list, 0).findViewById(R.id.iv_post_edit).performClick();
        Intent edit = shadowOf(mine).getNextStartedActivity();
        assertEquals(post.get("id").getAsString(), edit.getStringExtra("postId"));
        ReleaseTextActivity editor = Robolectric.buildActivity(ReleaseTextActivity.class, edit).setup().get();
        TextView content = editor.findViewById(R.id.et_content);
        StandIn.waitUntil(() -> content.getText().toString().startsWith("江边晨跑"));
        content.setText("江边夜跑");
        editor.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("江边夜跑", newestPost("1").get("content").getAsString());
        assertTrue(newestPost("1").get("url").getAsString().endsWith("/run.png"));

        StandIn.row(list, 0).findViewById(R.id.iv_post_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeTextView).performClick();
        StandIn.waitUntil(() -> count(list) == posts - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** J88: a video post uploads the video and its first frame, then is published into a circle. */
    @Test
    public void videoPostUploadsTheVideoAndItsFrame() throws Exception {
        StandIn.login("lisi");
        ReleaseTextActivity a = Robolectric.buildActivity(ReleaseTextActivity.class,
                new Intent().putExtra("type", 1).putExtra("circleId", "1").putExtra("circleName", "摄影爱好者")).setup().get();
        assertEquals("发布视频", text(a.findViewById(R.id.title_bar), R.id.title_text));
        RecyclerView videos = a.findViewById(R.id.rv_image_list);
        StandIn.row(videos, 0).performClick();
        pickFromAlbum(a, picture(a, "clip.mp4"));
        StandIn.waitUntil(() -> thumbReady(videos));
        ((TextView) a.findViewById(R.id.et_content)).setText("外拍花絮");
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(a::isFinishing);
        JsonObject post = newestPost("2");
        assertEquals("2", post.get("type").getAsString());
        assertEquals("1", post.get("c_id").getAsString());
        assertTrue(post.get("url").getAsString().endsWith("/clip.mp4"));
        assertTrue(post.get("thumb_img").getAsString().endsWith(".jpg"));
    }

    private static int collectIcon(View row) {
        return shadowOf(((android.widget.ImageView) row.findViewById(R.id.iv_collect_count)).getDrawable()).getCreatedFromResId();
    }

    private static boolean thumbReady(RecyclerView images) {
        return ((com.drabetro.zswz.adapter.ImageAdapter) images.getAdapter()).getImageEntityList().get(0).thumbImg != null;
    }
}
