/*
 * Tests the post detail screen under Robolectric: comments and replies, like, collect and follow,
 * the picture and video preview, and the share sheet in image mode. Each test logs a user in and
 * builds FollowDetailsActivity with a topicId extra naming the post. It then taps views and reads
 * results from rows, toasts, started intents, broadcasts and files. Intents the detail screen
 * starts are handed to a second Robolectric-built activity, so a journey can continue into the
 * preview. State written to the server is checked by querying it with StandIn.post.
 */
package com.drabetro.zswz.ui.soking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.ui.common.PreviewVideoAndPicturesActivity;
import com.drabetro.zswz.ui.fragment.LoadVideoFragment;
import com.drabetro.zswz.ui.fragment.soking.FragmentCommentInput;
import com.drabetro.zswz.ui.fragment.soking.FragmentShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A post's detail (FollowDetailsActivity), its media preview and its share sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PostDetailJobsTest {

    /**
     * StandIn.server() is called before each test. The share test also reads the server's
     * baseUrl() to build an image address.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    /**
     * The post id travels in the "topicId" extra, the same extra the community list puts on the
     * intent it starts for a post.
     */
    private static FollowDetailsActivity open(String user, String postId) throws Exception {
        StandIn.login(user);
        return Robolectric.buildActivity(FollowDetailsActivity.class,
                new Intent().putExtra("topicId", postId)).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper before searching, so a dialog or preview fragment whose transaction is
     * still pending has been attached. Throws AssertionError when no fragment of the type is held
     * by the manager.
     */
    private static <T> T fragment(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Object f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The post with its comments and replies; reply, like, collect, follow the author. */
    @Test
    public void detailShowsCommentsAndRepliesLikesCollectsAndFollowsTheAuthor() throws Exception {
        FollowDetailsActivity a = open("wangwu", "1");
        RecyclerView comments = a.findViewById(R.id.rv_comment_list);
        StandIn.waitUntil(() -> comments.getAdapter().getItemCount() > 0);
        // View.findViewById also matches the view itself, so this reads the tv_content view found
        // in the line before.
        assertTrue(text(a.findViewById(R.id.tv_content), R.id.tv_content).contains("灯盏糕"));
        // The author name is searched from the window's decor view, so the first tv_user_name
        // anywhere on screen is the one read.
        assertEquals("李四", text(a.getWindow().getDecorView(), R.id.tv_user_name));
        View first = StandIn.row(comments, 0);
        // The first comment carries one reply in its nested list.
        assertEquals(1, ((RecyclerView) first.findViewById(R.id.rv_reply)).getAdapter().getItemCount());

        // Tapping a comment's text opens the comment input, so the text sent below is posted in
        // answer to that comment.
        first.findViewById(R.id.tv_comment_content).performClick();
        DialogFragment input = fragment(a.getSupportFragmentManager(), FragmentCommentInput.class);
        ((TextView) input.getView().findViewById(R.id.extend_edit_text)).setText("也想去吃");
        input.getView().findViewById(R.id.tv_send).performClick();
        StandIn.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's comment list for post 1 must contain the text just sent.
        assertTrue(StandIn.post("newcontent", "getCommentList", "id=1").toString().contains("也想去吃"));

        // The tool bar's like and collect views are looked up within tool_layout, so same-id views
        // in other parts of the screen are not picked up.
        View tools = a.findViewById(R.id.tool_layout);
        String likes = text(tools, R.id.tv_like_count);
        tools.findViewById(R.id.topic_give_like).performClick();
        StandIn.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(text(tools, R.id.tv_like_count)));
        tools.findViewById(R.id.ll_topic_collect).performClick();
        StandIn.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collect count is expected to read exactly "1", so no one has collected post 1 before
        // this test.
        assertEquals("1", text(tools, R.id.tv_collect_count));

        a.findViewById(R.id.tv_follow).performClick();
        StandIn.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", text(a.getWindow().getDecorView(), R.id.tv_follow));
        // The server's user info for userid 2, seen by login_userid 3, must report is_follow as
        // "1" after the follow tap.
        assertEquals("1", StandIn.post("newcontent", "getUserInfo", "userid=2&login_userid=3").getAsJsonObject("data").get("is_follow").getAsString());
    }

    /** A post's pictures open in the preview, one page each. */
    @Test
    public void picturesOpenInThePreview() throws Exception {
        FollowDetailsActivity a = open("zhangsan", "1");
        View banner = a.findViewById(R.id.ms_banner_view);
        // frame() comes first in the condition and always returns true, so every poll advances the
        // looper 20 ms before checking for the banner's image view.
        StandIn.waitUntil(() -> frame() && banner.findViewById(R.id.iv_follow_image) != null);
        banner.findViewById(R.id.iv_follow_image).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewVideoAndPicturesActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is built from the very intent the detail screen started, so it receives the
        // same picture list.
        PreviewVideoAndPicturesActivity p = Robolectric.buildActivity(PreviewVideoAndPicturesActivity.class, preview).setup().get();
        ViewPager pager = p.findViewById(R.id.viewpage);
        assertEquals(2, pager.getAdapter().getCount());
        // The title counts pages from 1 out of the total, so with two pictures the pages read
        // "1/2" and then "2/2".
        assertEquals("1/2", text(p.getWindow().getDecorView(), R.id.title_text));
        pager.setCurrentItem(1);
        assertEquals("2/2", text(p.getWindow().getDecorView(), R.id.title_text));
    }

    /** A video post opens in the preview's player. */
    @Test
    public void videoOpensInThePreviewPlayer() throws Exception {
        // Post 3 is expected to be a video post with a single media item.
        FollowDetailsActivity a = open("zhangsan", "3");
        View banner = a.findViewById(R.id.ms_banner_view);
        StandIn.waitUntil(() -> frame() && banner.findViewById(R.id.iv_follow_image) != null);
        banner.findViewById(R.id.iv_follow_image).performClick();
        PreviewVideoAndPicturesActivity p = Robolectric.buildActivity(PreviewVideoAndPicturesActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The video is shown by a LoadVideoFragment inside the preview; the fragment helper idles
        // first so it is attached.
        LoadVideoFragment video = fragment(p.getSupportFragmentManager(), LoadVideoFragment.class);
        assertTrue(video.getView().findViewById(R.id.video_player) != null);
        assertEquals("1/1", text(p.getWindow().getDecorView(), R.id.title_text));
    }

    /** The share sheet switched to image mode saves the image and shares it. */
    @Test
    public void shareSheetSavesAndSharesTheImage() throws Exception {
        FragmentActivity a = open("zhangsan", "1");
        // Storage permissions are granted and external storage is reported as mounted before the
        // save tap.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Shows the sheet directly with a title, an empty second argument, a page link and an
        // image on the test server, at the bottom of the screen.
        FragmentShareDialog.newInstance("巷子里的灯盏糕", "", "http://x/soking.html?id=1", StandIn.server().baseUrl() + "/img/m1-1.png")
                .show(a.getSupportFragmentManager(), Gravity.BOTTOM);
        View sheet = fragment(a.getSupportFragmentManager(), FragmentShareDialog.class).getView();
        // The save option stays hidden until the image-mode option hb_layout is tapped.
        assertEquals(View.GONE, sheet.findViewById(R.id.hb_save_layout).getVisibility());
        sheet.findViewById(R.id.hb_layout).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.hb_save_layout).getVisibility());
        // Counts the image folder's files before saving so the check after the save can expect
        // exactly one more.
        int before = count(new File(ConstantValues.IMAGE_PATH));
        sheet.findViewById(R.id.hb_save_layout).performClick();
        StandIn.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, count(new File(ConstantValues.IMAGE_PATH)));
        // The first broadcast the application sent must be a media-scanner scan for the saved
        // file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(a.getApplication()).getBroadcastIntents().get(0).getAction());
        sheet.findViewById(R.id.qq_hy_layout).performClick();
        // showedToast matches any toast shown so far, not only the latest one.
        StandIn.waitUntil(() -> ShadowToast.showedToast("Share failed: QQ is not installed"));
    }

    /** Lets a frame pass, so views laid out on the next frame (banner pages) exist. */
    private static boolean frame() {
        // Advances the main looper's clock by 20 ms, a little more than one frame at 60 frames per
        // second, and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return true;
    }

    /**
     * File.list() returns null when the folder does not exist, so a missing folder counts as zero
     * files.
     */
    private static int count(File dir) {
        String[] names = dir.list();
        return names == null ? 0 : names.length;
    }
}
