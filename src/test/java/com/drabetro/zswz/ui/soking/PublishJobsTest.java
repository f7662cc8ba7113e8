/*
 * Drives the publishing screens under Robolectric: posts with pictures or video, topics, and
 * circles. Each test fills an editor, feeds it files through a simulated album pick, and feeds it
 * choices through the selector or label screens it starts for a result. Those selector and label
 * screens are built from the started intent, and their result is handed back with receiveResult.
 * After submitting, a test checks the saved record by querying the server with StandIn.post, then
 * reopens it from a "my" list to edit and delete it. Several waits poll private fields or adapter
 * state through reflection and casts, because the screens finish background work without showing
 * anything.
 */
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Publishing and managing posts, topics and circles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PublishJobsTest {

    /**
     * StandIn.server() is called before each test.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.server();
        // Grants the media permissions for the application every test shares, so the album pick
        // can start without a permission prompt.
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
        // The chooser dialog is tapped only if the latest dialog is showing and has an rv_data
        // list; otherwise the screen is taken to have started the pick itself.
        Dialog choose = ShadowDialog.getLatestDialog();
        if (choose != null && choose.isShowing() && choose.findViewById(R.id.rv_data) != null) StandIn.row(choose.findViewById(R.id.rv_data), 1).performClick();
        // Takes the next intent started for a result, which must be an ACTION_PICK.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with RESULT_OK and a file URI as its data.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Opens the screen a selector started, picks its first row and hands the result back. */
    static void select(Activity a, Class<? extends Activity> selector) throws Exception {
        Intent start = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(selector.getName(), start.getComponent().getClassName());
        // The selector is built from the started intent, so receiveResult below matches that
        // request.
        Activity s = Robolectric.buildActivity(selector, start).setup().get();
        RecyclerView list = s.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(list) > 0);
        StandIn.row(list, 0).performClick();
        // Tapping a row must finish the selector; its result code and intent are then forwarded to
        // the editor.
        assertTrue(s.isFinishing());
        shadowOf(a).receiveResult(start, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    private static JsonObject newestPost(String userid) throws Exception {
        // Takes the first entry of the type=2 moment list, which the tests treat as the user's
        // latest post.
        return StandIn.post("newcontent", "getMomentList", "type=2&page=1&userid=" + userid).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** An image post with a topic and a circle is uploaded and published; it shows in "my posts", where it is edited and deleted. */
    @Test
    public void imagePostIsPublishedThenEditedAndDeletedInMyPosts() throws Exception {
        StandIn.login("zhangsan");
        ReleaseTextActivity a = Robolectric.buildActivity(ReleaseTextActivity.class, new Intent().putExtra("type", 0)).setup().get();
        ((TextView) a.findViewById(R.id.et_content)).setText("江边晨跑 ");
        a.findViewById(R.id.ll_add_topic).performClick();
        select(a, SelectTopicActivity.class);
        a.findViewById(R.id.tv_add_circle).performClick();
        select(a, SelectCircleActivity.class);
        // One circle picked in the selector gives one row in the editor's circle list.
        assertEquals(1, count(a.findViewById(R.id.rv_circle_list)));

        RecyclerView images = a.findViewById(R.id.rv_image_list);
        // Row 0 of the image list is tapped to add a picture.
        StandIn.row(images, 0).performClick();
        File photo = picture(a, "run.png");
        pickFromAlbum(a, photo);
        // After one picture has been picked, the image list has two rows.
        assertEquals(2, count(images));
        // Submitting needs the first image's thumbImg, so the condition waits for it while the
        // editor is still alive.
        StandIn.waitUntil(() -> StandIn.row(images, 0) != null && !a.isDestroyed() && thumbReady(images));
        a.findViewById(R.id.tv_submit).performClick();
        // On success the editor finishes, and the wait ends on isFinishing.
        StandIn.waitUntil(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject post = newestPost("1");
        assertTrue(post.get("content").getAsString().startsWith("江边晨跑 #"));
        assertTrue(post.get("url").getAsString().endsWith("/run.png"));
        assertFalse(post.get("c_name").getAsString().isEmpty());

        // The server is called for userid 2 with this post's id before the list is opened. After
        // this user's collect tap, the test expects the count to read "2".
        StandIn.post("newcontent", "userAddMoment", "userid=2&id=" + post.get("id").getAsString());
        MyPostActivity mine = Robolectric.buildActivity(MyPostActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(list) > 0 && text(StandIn.row(list, 0), R.id.tv_content).startsWith("江边晨跑"));
        int posts = count(list);
        // collectIcon compares the resource the icon was loaded from: icon_topic_collect before
        // the tap, icon_topic_collect_use after it.
        assertEquals(R.mipmap.icon_topic_collect, collectIcon(StandIn.row(list, 0)));
        StandIn.row(list, 0).findViewById(R.id.ll_topic_collect).performClick();
        StandIn.waitUntil(() -> "2".equals(text(StandIn.row(list, 0), R.id.tv_collect_count)));
        assertEquals(R.mipmap.icon_topic_collect_use, collectIcon(StandIn.row(list, 0)));
        StandIn.row(list, 0).findViewById(R.id.iv_post_edit).performClick();
        Intent edit = shadowOf(mine).getNextStartedActivity();
        // The edit screen is opened with the post's id as the "postId" extra, and the editor is
        // built from that intent.
        assertEquals(post.get("id").getAsString(), edit.getStringExtra("postId"));
        ReleaseTextActivity editor = Robolectric.buildActivity(ReleaseTextActivity.class, edit).setup().get();
        TextView content = editor.findViewById(R.id.et_content);
        // The editor loads the post's content itself; the text is replaced only after the old
        // content has appeared.
        StandIn.waitUntil(() -> content.getText().toString().startsWith("江边晨跑"));
        content.setText("江边夜跑");
        editor.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edit replaces the content and keeps the picture URL, so the latest post still ends
        // in "/run.png".
        assertEquals("江边夜跑", newestPost("1").get("content").getAsString());
        assertTrue(newestPost("1").get("url").getAsString().endsWith("/run.png"));

        StandIn.row(list, 0).findViewById(R.id.iv_post_delete).performClick();
        // The delete is confirmed through the dialog's negativeTextView button.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeTextView).performClick();
        // The list must lose exactly one row from the count taken before editing.
        StandIn.waitUntil(() -> count(list) == posts - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** A video post uploads the video and its first frame, then is published into a circle. */
    @Test
    public void videoPostUploadsTheVideoAndItsFrame() throws Exception {
        StandIn.login("lisi");
        // Type 1 opens the video editor, shown by its title. The circle extras preset the circle,
        // so no selector is used.
        ReleaseTextActivity a = Robolectric.buildActivity(ReleaseTextActivity.class,
                new Intent().putExtra("type", 1).putExtra("circleId", "1").putExtra("circleName", "摄影爱好者")).setup().get();
        assertEquals("发布视频", text(a.findViewById(R.id.title_bar), R.id.title_text));
        RecyclerView videos = a.findViewById(R.id.rv_image_list);
        StandIn.row(videos, 0).performClick();
        pickFromAlbum(a, picture(a, "clip.mp4"));
        // The video's thumbImg must be ready before submitting.
        StandIn.waitUntil(() -> thumbReady(videos));
        ((TextView) a.findViewById(R.id.et_content)).setText("外拍花絮");
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(a::isFinishing);
        JsonObject post = newestPost("2");
        // The saved post must have type "2", be filed under circle "1", keep the video's name in
        // its url, and have a ".jpg" thumb_img.
        assertEquals("2", post.get("type").getAsString());
        assertEquals("1", post.get("c_id").getAsString());
        assertTrue(post.get("url").getAsString().endsWith("/clip.mp4"));
        assertTrue(post.get("thumb_img").getAsString().endsWith(".jpg"));
    }

    /** A video whose name does not end in ".mp4" is uploaded too, once its frame is ready. */
    @Test
    public void videoNotNamedMp4IsUploadedOnceItsFrameIsReady() throws Exception {
        StandIn.login("zhaoliu");
        ReleaseTextActivity a = Robolectric.buildActivity(ReleaseTextActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView videos = a.findViewById(R.id.rv_image_list);
        StandIn.row(videos, 0).performClick();
        // The file name ends in ".MOV", and submit is tapped before its thumbnail exists.
        pickFromAlbum(a, picture(a, "walk.MOV"));
        ((TextView) a.findViewById(R.id.et_content)).setText("江边散步");
        a.findViewById(R.id.tv_submit).performClick();
        // Until the thumbnail is ready, submitting only shows the file-processing toast and the
        // editor stays open.
        assertEquals("文件处理中，请稍候", ShadowToast.getTextOfLatestToast());
        StandIn.waitUntil(() -> thumbReady(videos));
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(a::isFinishing);
        JsonObject post = newestPost("4");
        // Once the thumbnail is ready the second submit publishes the video under its own name,
        // with a ".jpg" frame.
        assertTrue(post.get("url").getAsString().endsWith("/walk.MOV"));
        assertTrue(post.get("thumb_img").getAsString().endsWith(".jpg"));
    }

    /** An empty post is refused by the server, an upload without network fails; the editor stays. */
    @Test
    public void emptyPostAndFailedUploadKeepTheEditorOpen() throws Exception {
        StandIn.login("zhangsan");
        ReleaseTextActivity a = Robolectric.buildActivity(ReleaseTextActivity.class, new Intent().putExtra("type", 0)).setup().get();
        // Submitting with no text and no picture must bring up the "enter content or pick a
        // picture" toast.
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(() -> "请输入内容或选择图片".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView images = a.findViewById(R.id.rv_image_list);
        StandIn.row(images, 0).performClick();
        pickFromAlbum(a, picture(a, "lost.png"));
        StandIn.waitUntil(() -> thumbReady(images));
        // The base URL points at port 1 on the loopback address, where nothing is expected to
        // listen, so the upload's connection fails and the network-failure toast appears.
        com.drabetro.zswz.model.GlobalConfig.setBaseUrl("http://127.0.0.1:1");
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // StandIn.server() is called again before the final check, the same call setUp makes
        // before each test.
        StandIn.server();
        assertFalse(a.isFinishing());
    }

    /** Chooses labels on the label screen the editor started and hands them back. */
    private static void labels(Activity a, int... rows) throws Exception {
        // The label screen is built from the intent the editor started for a result. The wait
        // needs exactly four labels to be listed.
        Intent start = shadowOf(a).getNextStartedActivityForResult().intent;
        ReleaseCircleLabelActivity l = Robolectric.buildActivity(ReleaseCircleLabelActivity.class, start).setup().get();
        RecyclerView list = l.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(list) == 4);
        // Rows are zero-based. In these tests rows 1 and 2 are saved as label_id "2,3", and row 2
        // alone as "3".
        for (int row : rows) StandIn.row(list, row).performClick();
        l.findViewById(R.id.tv_submit).performClick();
        shadowOf(a).receiveResult(start, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
    }

    /** Confirms the option picker an editor opened, at the options it shows. */
    private static void pickOption(Activity a, int field) throws Exception {
        // The condition taps the field on every poll until the picker's btnSubmit exists, since
        // the picker may appear only after its options have loaded.
        StandIn.waitUntil(() -> { a.findViewById(field).performClick(); return a.findViewById(com.common.widget.R.id.btnSubmit) != null; });
        // Confirms whatever option the picker shows first, without scrolling.
        a.findViewById(com.common.widget.R.id.btnSubmit).performClick();
    }

    /** A topic with cover, background, type and labels is created; in "my topics" it is edited and deleted. */
    @Test
    public void topicIsCreatedThenEditedAndDeletedInMyTopics() throws Exception {
        StandIn.login("wangwu");
        ReleaseTopicActivity a = Robolectric.buildActivity(ReleaseTopicActivity.class).setup().get();
        a.findViewById(R.id.ll_img).performClick();
        pickFromAlbum(a, picture(a, "cover.png"));
        // The cover is waited for until the ImageView has a drawable, and the background until its
        // view is visible, before the form is filled.
        StandIn.waitUntil(() -> ((android.widget.ImageView) a.findViewById(R.id.iv_img)).getDrawable() != null);
        a.findViewById(R.id.tv_select_bg).performClick();
        pickFromAlbum(a, picture(a, "back.png"));
        StandIn.waitUntil(() -> a.findViewById(R.id.background_img).getVisibility() == View.VISIBLE);
        ((TextView) a.findViewById(R.id.et_name)).setText("家有萌宠");
        ((TextView) a.findViewById(R.id.et_content)).setText("晒晒你家的猫狗");
        pickOption(a, R.id.tv_select_type);
        // The first option of the type picker is shown as "兴趣" and saved as type_id "1".
        assertEquals("兴趣", text(a.getWindow().getDecorView(), R.id.tv_select_type));
        a.findViewById(R.id.tv_topic_label).performClick();
        labels(a, 1, 2);
        assertEquals(2, count(a.findViewById(R.id.rv_topic_label)));
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject topic = StandIn.post("newcontent", "getMyTopicList", "page=1&userid=3").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("家有萌宠", topic.get("name").getAsString());
        assertEquals("1", topic.get("type_id").getAsString());
        // The two labels chosen at rows 1 and 2 are saved as "2,3".
        assertEquals("2,3", topic.get("label_id").getAsString());
        assertTrue(topic.get("img").getAsString().endsWith("/cover.png"));
        assertTrue(topic.get("background_img").getAsString().endsWith("/back.png"));

        MyTopicActivity mine = Robolectric.buildActivity(MyTopicActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(list) > 0 && "家有萌宠".equals(text(StandIn.row(list, 0), R.id.tv_name)));
        int topics = count(list);
        StandIn.row(list, 0).findViewById(R.id.iv_post_edit).performClick();
        // The editor is built from the intent the "my topics" row started, so it loads that topic.
        ReleaseTopicActivity editor = Robolectric.buildActivity(ReleaseTopicActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView details = editor.findViewById(R.id.et_content);
        StandIn.waitUntil(() -> details.getText().length() > 0);
        // The editor restores the topic's two labels; the saved label_id must still be "2,3" after
        // only the details are changed.
        assertEquals(2, count(editor.findViewById(R.id.rv_topic_label)));
        details.setText("猫狗都欢迎");
        editor.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        topic = StandIn.post("newcontent", "getTopicDetail", "id=" + topic.get("id").getAsString()).getAsJsonObject("data");
        assertEquals("猫狗都欢迎", topic.get("details").getAsString());
        assertEquals("2,3", topic.get("label_id").getAsString());

        StandIn.row(list, 0).findViewById(R.id.iv_post_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeTextView).performClick();
        // Deleting waits for both the toast and the list to shrink by one, as the two may arrive
        // on different polls.
        StandIn.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && count(list) == topics - 1);
    }

    /** Replacing only a topic's cover keeps its background. */
    @Test
    public void topicEditedWithANewCoverKeepsItsBackground() throws Exception {
        StandIn.login("lisi");
        // Topic 2 is edited directly by its "topicId" extra.
        ReleaseTopicActivity editor = Robolectric.buildActivity(ReleaseTopicActivity.class, new Intent().putExtra("topicId", "2")).setup().get();
        StandIn.waitUntil(() -> ((TextView) editor.findViewById(R.id.et_content)).getText().length() > 0);
        editor.findViewById(R.id.ll_img).performClick();
        pickFromAlbum(editor, picture(editor, "weekend.png"));
        // The new cover has been taken in once the private imgPath no longer starts with "http",
        // i.e. it no longer holds the remote cover address.
        StandIn.waitUntil(() -> !String.valueOf(field(editor, "imgPath")).startsWith("http"));
        editor.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(editor::isFinishing);
        JsonObject topic = StandIn.post("newcontent", "getTopicDetail", "id=2").getAsJsonObject("data");
        assertTrue(topic.get("img").getAsString().endsWith("/weekend.png"));
        // Only the cover changes; the background must still point to the topic's existing
        // "/img/topic2-bg.png".
        assertTrue(topic.get("background_img").getAsString().endsWith("/img/topic2-bg.png"));
    }

    /** A circle saved without opening the type picker keeps its type. */
    @Test
    public void circleEditedWithoutPickingATypeKeepsItsType() throws Exception {
        StandIn.login("zhangsan");
        ReleaseCircleActivity editor = Robolectric.buildActivity(ReleaseCircleActivity.class, new Intent().putExtra("circleId", "2")).setup().get();
        // The presenter is read once. The wait then polls its circleTypeEntities until the types
        // have loaded and the circle's notice is shown, before submitting untouched.
        Object presenter = field(editor, "mPresenter");
        StandIn.waitUntil(() -> field(presenter, "circleTypeEntities") != null
                && "周日晨跑".equals(((TextView) editor.findViewById(R.id.et_content)).getText().toString()));
        editor.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(editor::isFinishing);
        // Saving without opening the type picker must keep circle 2's type_id at "2".
        assertEquals("2", StandIn.post("newcontent", "getCircleDetail", "userid=1&id=2").getAsJsonObject("data").get("type_id").getAsString());
    }

    /** A circle with cover, type, city, grade, labels, notice and privacy is created; in "my circles" it is edited and deleted, and a joined circle is opened and left. */
    @Test
    public void circleIsCreatedThenManagedInMyCircles() throws Exception {
        StandIn.login("lisi");
        ReleaseCircleActivity a = Robolectric.buildActivity(ReleaseCircleActivity.class).setup().get();
        a.findViewById(R.id.ll_select_img).performClick();
        pickFromAlbum(a, picture(a, "club.png"));
        ((TextView) a.findViewById(R.id.tv_name)).setText("瓯江骑行");
        pickOption(a, R.id.tv_select_type);
        // The city picker's first option is shown as the district alone; the saved address joins
        // province, city and district.
        pickOption(a, R.id.tv_city_location);
        assertEquals("鹿城区", text(a.getWindow().getDecorView(), R.id.tv_city_location));
        // After this tap the circle is expected to be saved with grade "2".
        a.findViewById(R.id.tv_tow_select_circle).performClick();
        ((TextView) a.findViewById(R.id.et_details)).setText("周末骑行");
        ((TextView) a.findViewById(R.id.et_content)).setText("戴好头盔");
        ((android.widget.CheckBox) a.findViewById(R.id.btn_default)).setChecked(false);
        a.findViewById(R.id.tv_topic_label).performClick();
        labels(a, 2);
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(a::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        JsonObject circle = StandIn.post("newcontent", "getMyCircleList", "page=1&type=2&userid=2").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("瓯江骑行", circle.get("name").getAsString());
        assertEquals("浙江省温州市鹿城区", circle.get("address").getAsString());
        // The fields checked here come from the form: grade from the tap on tv_tow_select_circle,
        // label "3" from row 2, and the notice from et_content rather than et_details.
        assertEquals("2", circle.get("grade").getAsString());
        assertEquals("0", circle.get("is_privacy").getAsString());
        assertEquals("3", circle.get("label_id").getAsString());
        assertEquals("戴好头盔", circle.get("notice").getAsString());
        assertTrue(circle.get("img").getAsString().endsWith("/club.png"));

        // Before "my circles" is opened, the server is called for userid 2 with circle 3, which
        // the test then expects at row 1 of the joined list.
        StandIn.post("newcontent", "userAddCircle", "userid=2&id=3");
        MyCircleActivity mine = Robolectric.buildActivity(MyCircleActivity.class).setup().get();
        RecyclerView joined = fragmentView(mine, com.drabetro.zswz.ui.fragment.soking.FragmentMyJoinedCircle.class).findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(joined) > 1 && "宠物之家".equals(text(StandIn.row(joined, 1), R.id.tv_name)));
        int before = count(joined);
        StandIn.row(joined, 1).performClick();
        // Opening a joined circle passes its id in the "topicId" extra.
        assertEquals("3", shadowOf(mine).getNextStartedActivity().getStringExtra("topicId"));
        StandIn.row(joined, 1).findViewById(R.id.tv_exit_circle).performClick();
        // Leaving the circle must show the exit toast and remove one row; the server list for
        // type=1 must then no longer name the circle.
        StandIn.waitUntil(() -> "已退出圈子".equals(ShadowToast.getTextOfLatestToast()) && count(joined) == before - 1);
        assertFalse(StandIn.post("newcontent", "getMyCircleList", "page=1&type=1&userid=2").toString().contains("宠物之家"));

        ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView created = fragmentView(mine, com.drabetro.zswz.ui.fragment.soking.FragmentMyManageCircle.class).findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(created) > 0 && "瓯江骑行".equals(text(StandIn.row(created, 0), R.id.tv_title)));
        StandIn.row(created, 0).findViewById(R.id.iv_post_edit).performClick();
        ReleaseCircleActivity editor = Robolectric.buildActivity(ReleaseCircleActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView notice = editor.findViewById(R.id.et_content);
        StandIn.waitUntil(() -> "戴好头盔".equals(notice.getText().toString()));
        notice.setText("戴好头盔，注意安全");
        editor.findViewById(R.id.tv_submit).performClick();
        StandIn.waitUntil(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        circle = StandIn.post("newcontent", "getCircleDetail", "userid=2&id=" + circle.get("id").getAsString()).getAsJsonObject("data");
        assertEquals("戴好头盔，注意安全", circle.get("notice").getAsString());
        // Editing only the notice must keep the address chosen at creation.
        assertEquals("浙江省温州市鹿城区", circle.get("address").getAsString());
        StandIn.row(created, 0).findViewById(R.id.iv_post_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeTextView).performClick();
        StandIn.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete is confirmed, the type=2 list for userid 2 must no longer name the
        // circle.
        assertFalse(StandIn.post("newcontent", "getMyCircleList", "page=1&type=2&userid=2").toString().contains("瓯江骑行"));
    }

    /**
     * Idles the main looper so fragments whose transactions are pending are attached, then returns
     * the first matching fragment's view. Throws AssertionError when none matches.
     */
    private static View fragmentView(androidx.fragment.app.FragmentActivity a, Class<?> type) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A private field of the screen, to see when work it does in the background has finished. */
    private static Object field(Object o, String name) {
        // Walks from the object's class up through its superclasses, so fields declared in a base
        // screen or presenter are found too. An access failure, or no field anywhere in the chain,
        // ends in an AssertionError.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    private static int collectIcon(View row) {
        // Uses Robolectric's shadow drawable to get the resource id the icon was created from, so
        // the test can tell which of the two collect icons is shown.
        return shadowOf(((android.widget.ImageView) row.findViewById(R.id.iv_collect_count)).getDrawable()).getCreatedFromResId();
    }

    private static boolean thumbReady(RecyclerView images) {
        // The first entry's thumbImg is non-null once the picked file has been processed. The list
        // must hold at least one entry, or get(0) throws.
        return ((com.drabetro.zswz.adapter.ImageAdapter) images.getAdapter()).getImageEntityList().get(0).thumbImg != null;
    }
}
