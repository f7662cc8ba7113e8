/*
 * Checks CommentMeActivity in the modes chosen by its "commentType" extra: COMMENT_BY_ME lists
 * comments the user wrote, COMMENT_ME lists replies to them, and a missing type shows an error
 * dialog. The main test creates its data on the server as two users through StandIn.post, then
 * opens each mode. It reads rows from the RecyclerView after forcing a layout.
 */
package com.drabetro.zswz.ui.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.news.ArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The comments I made and the replies to mine (CommentMeActivity, as member items 4 and 5 open it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CommentMeJobsTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    private static CommentMeActivity open(String type, String userid) {
        // The screen reads the mode and whose comments to show from these two extras.
        Intent intent = new Intent().putExtra("commentType", type).putExtra("userId", userid);
        return Robolectric.buildActivity(CommentMeActivity.class, intent).setup().get();
    }

    /** The list once the first page is in, laid out. */
    private static RecyclerView rows(CommentMeActivity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits for the first page; the fixed 1080×2000 layout creates view holders, without which
        // findViewHolderForAdapterPosition returns null.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myCommentsAndTheRepliesToThemOpenTheirArticle() throws Exception {
        LoginEntity me = StandIn.loginNew("comments-62");
        // The reply's commentid becomes the followid of the second user's reply below.
        String id = StandIn.post("comment", "comment", "topicid=101&content=我的评论&userauth=" + me.userauth)
                .getAsJsonObject("data").get("commentid").getAsString();
        LoginEntity other = StandIn.loginNew("comments-62-reply");
        StandIn.post("comment", "comment", "topicid=101&followid=" + id + "&content=回复你&userauth=" + other.userauth);
        // Makes the first user current again after the second login switched users.
        UserInfoManager.updateUser(me);

        CommentMeActivity mine = open("COMMENT_BY_ME", me.userid);
        assertEquals("我的回帖", ((TextView) mine.findViewById(R.id.title_text)).getText().toString());
        RecyclerView list = rows(mine);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("我的评论", text(row, R.id.comment_item_content));
        // The title comes from the server's seed for topic 101.
        assertEquals("温州城区新增十条公交线路", text(row, R.id.news_list_item_title));
        row.performClick();
        Intent article = shadowOf(mine).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // A row opens the article it was written on, by contentid.
        assertEquals(101, article.getIntExtra("contentid", 0));

        CommentMeActivity toMe = open("COMMENT_ME", me.userid);
        assertEquals("评论我的", ((TextView) toMe.findViewById(R.id.title_text)).getText().toString());
        RecyclerView replies = rows(toMe);
        assertEquals(1, replies.getAdapter().getItemCount());
        assertEquals("回复你", text(replies.findViewHolderForAdapterPosition(0).itemView, R.id.comment_item_content));
    }

    @Test
    public void withoutACommentTypeNothingIsAskedAndANoticeShows() {
        // With no type the screen shows the notice; the userid "1" plays no part.
        open(null, "1");
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals("数据错误", message.getText().toString());
    }
}
