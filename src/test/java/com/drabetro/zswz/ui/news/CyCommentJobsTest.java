/*
 * Runs the comment screen with the Changyan option on. setUp turns sohu_changyan on with an app id
 * and secret and saves the config. It then seeds one comment on topic 104 as lisi, opens article
 * 104 and follows its comment button, which here starts CyCommentActivity. shown holds the row
 * count after the first load, and later checks compare against it. Row actions go through a popup
 * menu that is read from the activity by reflection.
 */
package com.drabetro.zswz.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.adapter.CyCommentsListAdapter;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.widget.PopupWindowMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Comments through Changyan (a splash with it on): read, write, reply, "ding". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CyCommentJobsTest {
    private CyCommentActivity c;
    /**
     * Row count after setUp's first load; each new comment is expected to raise it by exactly one.
     */
    private int shown;

    @Before
    public void setUp() throws Exception {
        Screens.start();
        InterfaceEntity config = InterfaceManagement.getInterfaceEntity();
        config.sohu_changyan = 1;
        config.sohu_changyan_appid = "cy-app";
        config.sohu_changyan_appsecret = "cy-secret";
        InterfaceManagement.updateInterface(config);
        StandIn.post("comment", "comment", "topicid=104&content=已有一条&userauth=" + StandIn.login("lisi").userauth);
        ArticleDetailActivity article = Screens.open(ArticleDetailActivity.class, new Intent().putExtra("contentid", 104));
        StandIn.waitUntil(() -> article.articale != null);
        Screens.click(article, R.id.tool_comment_imgBtn);
        c = (CyCommentActivity) Screens.follow(article);
        StandIn.waitUntil(() -> list().getAdapter().getItemCount() > 0);
        shown = list().getAdapter().getItemCount();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private RecyclerView list() {
        return c.findViewById(R.id.recycler_view);
    }

    private RecyclerView.ViewHolder row(RecyclerView l, int position) {
        // Measures with unspecified specs and lays out 480 by 4000, so a holder exists for the
        // position before it is returned.
        l.measure(0, 0);
        l.layout(0, 0, 480, 4000);
        return l.findViewHolderForAdapterPosition(position);
    }

    /** Taps a comment and picks 顶 (0) or 回复 (1) in its menu. */
    private void menu(int position, int item) {
        row(list(), position).itemView.performClick();
        // The menu and its list are looked up by field name with ReflectionHelpers, so renaming
        // commentPopMenu or rvList breaks these lookups at run time.
        PopupWindowMenu menu = ReflectionHelpers.getField(c, "commentPopMenu");
        row(ReflectionHelpers.getField(menu, "rvList"), item).itemView.performClick();
    }

    private void send(String text) {
        ((EditText) c.findViewById(R.id.comment_bottom_Content)).setText(text);
        Screens.click(c, R.id.comment_bottom_send_btn);
    }

    @Test
    public void writeAndSeeIt() throws Exception {
        Screens.click(c, R.id.input_comment_edit);
        send("畅言里说一句");
        StandIn.waitUntil(() -> list().getAdapter().getItemCount() == shown + 1);
        // The success toast is checked only by its prefix, and the new comment must be at row 0.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发表成功"));
        assertEquals("畅言里说一句", ((TextView) row(list(), 0).itemView.findViewById(R.id.comment_item_content)).getText().toString());
    }

    @Test
    public void topicWithoutCommentsOffersToWriteTheFirst() throws Exception {
        ArticleDetailActivity article = Screens.open(ArticleDetailActivity.class, new Intent().putExtra("contentid", 105));
        StandIn.waitUntil(() -> article.articale != null);
        Screens.click(article, R.id.tool_comment_imgBtn);
        CyCommentActivity empty = (CyCommentActivity) Screens.follow(article);
        // Topic 105 has no comments, so the blank-page button must show and the loading view must
        // be gone.
        StandIn.waitUntil(() -> empty.findViewById(R.id.comment_blank_imageBtn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.load_render).getVisibility());
    }

    @Test
    public void replyAndDingOnce() throws Exception {
        // The first row's comment_id is kept to check the reply's followid on the server.
        long first = ((CyCommentsListAdapter) list().getAdapter()).getItem(0).comment_id;
        menu(0, 1);
        send("回复第一条");
        StandIn.waitUntil(() -> list().getAdapter().getItemCount() == shown + 1);
        // The pattern ties the reply's content, topic 104 and followid equal to that id to one
        // stored entry.
        assertTrue(StandIn.post("comment", "index", "topicid=104").toString().matches(".*\"回复第一条\",\"commentid\":\\d+,\"topicid\":104,\"followid\":" + first + ",.*"));
        menu(0, 0);
        // The first ding reports a count of 1. A second ding on the same row is refused with a
        // toast that is checked at once, without a wait.
        StandIn.waitUntil(() -> "顶数1".equals(ShadowToast.getTextOfLatestToast()));
        menu(0, 0);
        assertEquals("已经顶过", ShadowToast.getTextOfLatestToast());
    }
}
