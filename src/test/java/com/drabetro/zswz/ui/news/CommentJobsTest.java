/*
 * Reaches CommentActivity the way a reader does: by opening an article, tapping its comment button
 * and following the screen that click starts, via Screens.follow. Comments are seeded and read
 * back with StandIn.post calls to the comment endpoints, and StandIn.login is used where writing
 * is needed. row measures and lays out the list before looking up a view holder, because
 * RecyclerView only has holders for laid-out positions. The tests cover writing, replying,
 * up-voting, paging in tens, empty and failed loads, and the login gate.
 */
package com.drabetro.zswz.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.ui.login.NewLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The comment screen as the article opens it: list, paging, write, reply, up-vote; empty list, failure, login gate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CommentJobsTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The comment screen of an article, reached from the article's comment button. */
    private CommentActivity comments(int contentid) throws Exception {
        ArticleDetailActivity article = Screens.open(ArticleDetailActivity.class, new Intent().putExtra("contentid", contentid));
        // The comment button is tapped only after the article has loaded.
        StandIn.waitUntil(() -> article.articale != null);
        Screens.click(article, R.id.tool_comment_imgBtn);
        return (CommentActivity) Screens.follow(article);
    }

    private static RecyclerView list(CommentActivity c) {
        return c.findViewById(R.id.recycler_view);
    }

    private static String row(CommentActivity c, int position, int id) {
        RecyclerView l = list(c);
        // measure(0, 0) passes UNSPECIFIED specs, so the 480 by 4000 layout bounds decide which
        // positions get holders.
        l.measure(0, 0);
        l.layout(0, 0, 480, 4000);
        return ((TextView) l.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void send(CommentActivity c, String text) {
        ((EditText) c.findViewById(R.id.comment_bottom_Content)).setText(text);
        Screens.click(c, R.id.comment_bottom_send_btn);
    }

    @Test
    public void readWriteReplyAndUpVote() throws Exception {
        StandIn.login("wangwu");
        CommentActivity c = comments(101);
        StandIn.waitUntil(() -> list(c).getAdapter().getItemCount() >= 3);
        int shown = list(c).getAdapter().getItemCount();
        // Row 0 is the first comment already on the server for topic 101.
        assertEquals("终于通到我们小区了", row(c, 0, R.id.comment_item_content));

        // Tapping the input opens the bottom editor. The new comment is expected at position 1,
        // below row 0, with the list one longer.
        Screens.click(c, R.id.input_comment_edit);
        send(c, "我也来说一句");
        StandIn.waitUntil(() -> list(c).getAdapter().getItemCount() == shown + 1);
        assertEquals("评论成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("我也来说一句", row(c, 1, R.id.comment_item_content));

        // A reply to row 0 must be stored on the server with followid 1 and createdby 3, and it
        // adds a second row to the list.
        list(c).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_list_item_comment).performClick();
        send(c, "回复置顶");
        StandIn.waitUntil(() -> list(c).getAdapter().getItemCount() == shown + 2);
        assertTrue(StandIn.post("comment", "index", "topicid=101").toString().contains("\"followid\":1,\"createdby\":3"));

        // Up-voting row 0 must raise its count to 4.
        list(c).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_list_item_ding_image).performClick();
        StandIn.waitUntil(() -> "4".equals(row(c, 0, R.id.news_list_item_ding)));
    }

    @Test
    public void topLevelCommentAfterAReplyToAnAnonymousOneIsNotAnonymous() throws Exception {
        // An anonymous comment is seeded directly. The test then opens a reply on it, cancels the
        // reply and writes a top-level comment, which the server must store with anonymous 0.
        String auth = StandIn.login("wangwu").userauth;
        StandIn.post("comment", "comment", "topicid=106&anonymous=1&content=匿名说一句&userauth=" + auth);
        CommentActivity c = comments(106);
        StandIn.waitUntil(() -> list(c).getAdapter().getItemCount() > 0);
        int shown = list(c).getAdapter().getItemCount();
        assertEquals("匿名说一句", row(c, 0, R.id.comment_item_content));
        list(c).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_list_item_comment).performClick();
        Screens.click(c, R.id.comment_bottom_cancel_btn);
        Screens.click(c, R.id.input_comment_edit);
        send(c, "署名说一句");
        StandIn.waitUntil(() -> list(c).getAdapter().getItemCount() == shown + 1);
        // The pattern needs the new content and anonymous 0 in the same JSON object; [^}]* stops
        // the match from running into the next object.
        assertTrue(StandIn.post("comment", "index", "topicid=106").toString().matches(".*\"署名说一句\",\"commentid\"[^}]*\"anonymous\":0.*"));
    }

    @Test
    public void pagesUntilTheEnd() throws Exception {
        String auth = StandIn.login("lisi").userauth;
        // Topic 102 gets eleven comments. The first page shows 10 and one load-more brings the
        // 11th. The next loadMore call still starts a load, and the one after it returns false.
        for (int i = 1; i <= 11; i++) StandIn.post("comment", "comment", "topicid=102&content=第" + i + "条&userauth=" + auth);
        CommentActivity c = comments(102);
        StandIn.waitUntil(() -> list(c).getAdapter().getItemCount() == 10);
        assertTrue(Screens.loadMore(c, R.id.refresh_layout));
        StandIn.waitUntil(() -> list(c).getAdapter().getItemCount() == 11);
        assertTrue(Screens.loadMore(c, R.id.refresh_layout));
        assertFalse(Screens.loadMore(c, R.id.refresh_layout));
    }

    @Test
    public void emptyList() throws Exception {
        CommentActivity c = comments(103);
        // The empty topic 103 must show the collectisnull string in the load text and no rows.
        StandIn.waitUntil(() -> c.getString(R.string.collectisnull).equals(((TextView) c.findViewById(R.id.load_text)).getText().toString()));
        assertEquals(0, list(c).getAdapter().getItemCount());
    }

    @Test
    public void failureIsShown() throws Exception {
        // The screen is opened directly with a topicid extra; the test only waits for some toast
        // after the failed request.
        GlobalConfig.setBaseUrl("http://127.0.0.1:9");
        Screens.open(CommentActivity.class, new Intent().putExtra("topicid", 101));
        StandIn.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void writingNeedsLogin() throws Exception {
        CommentActivity c = comments(101);
        Screens.click(c, R.id.input_comment_edit);
        send(c, "未登录的评论");
        // The send must start the login screen, and the text must not appear among the server's
        // comments.
        assertEquals(NewLoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertFalse(StandIn.post("comment", "index", "topicid=101").toString().contains("未登录的评论"));
    }
}
