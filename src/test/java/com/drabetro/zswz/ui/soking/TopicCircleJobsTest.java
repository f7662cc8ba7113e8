/*
 * Drives the topic detail, circle detail, circle list and user profile screens under Robolectric
 * after StandIn.server() runs, with a user logged in through StandIn.login before the screen is
 * built. Each test opens a screen, polls with StandIn.waitUntil until its lists and header text
 * are filled, then taps views and checks the toast, the changed counts and the Intent the screen
 * starts. The helpers read a TextView's text by id from an activity or a list row, and a list
 * adapter's item count.
 */
package com.drabetro.zswz.ui.soking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A topic's and a circle's detail, finding circles, and a user's profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class TopicCircleJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test; circleSearchWithoutTheTypesStillSearches calls it a second time
        // after its screen is built.
        StandIn.server();
    }

    /**
     * The login must come first because the screen is built and taken through setup() right away,
     * with the one string extra as its only input.
     */
    private static <T extends Activity> T open(String user, Class<T> screen, String key, String value) throws Exception {
        StandIn.login(user);
        return Robolectric.buildActivity(screen, new Intent().putExtra(key, value)).setup().get();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // Throws NullPointerException while the list has no adapter yet.
        return list.getAdapter().getItemCount();
    }

    /** Header, the topic's posts, a like, and posting into the topic. */
    @Test
    public void topicDetailShowsHeaderAndPostsLikesAndPostsIntoTheTopic() throws Exception {
        TopicDetailsActivity a = open("zhangsan", TopicDetailsActivity.class, "topicId", "1");
        RecyclerView posts = a.findViewById(R.id.rv_list);
        // Waits for the first page of posts so the header checks below see loaded data.
        StandIn.waitUntil(() -> count(posts) > 0);
        assertEquals("#城市美食#", text(a, R.id.tv_name));
        // The count text must begin with the loaded number of posts, so four rows need "4条动态" at
        // its start.
        assertTrue(text(a, R.id.tv_count_text).startsWith(count(posts) + "条动态"));
        assertEquals("分享你身边的美食", text(a, R.id.tv_details));
        // Every loaded row must carry the topic's tag in its content.
        for (int i = 0; i < count(posts); i++) assertTrue(text(StandIn.row(posts, i), R.id.tv_content).contains("#城市美食#"));

        View tools = StandIn.row(posts, 0).findViewById(R.id.ll_tool_layout);
        String likes = text(tools, R.id.tv_like_count);
        tools.findViewById(R.id.topic_give_like).performClick();
        StandIn.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast decides the direction: "点赞成功" means the like was added, any other text means
        // it was taken back; with likes "3" the row must then read 4 or 2.
        int step = "点赞成功".equals(ShadowToast.getTextOfLatestToast()) ? 1 : -1;
        // The row is fetched again because the count is read after the click has been handled.
        assertEquals(Integer.parseInt(likes) + step, Integer.parseInt(text(StandIn.row(posts, 0), R.id.tv_like_count)));

        a.findViewById(R.id.tv_release).performClick();
        // Clicking release starts an activity rather than posting; the recorded Intent carries the
        // topic name without the # marks.
        Intent post = shadowOf(a).getNextStartedActivity();
        assertEquals(ReleaseTextActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("城市美食", post.getStringExtra("topicName"));
        assertEquals("1", post.getStringExtra("topicId"));
    }

    /** A #tag# tap opens the topic by its name. */
    @Test
    public void topicOpensByName() throws Exception {
        TopicDetailsActivity a = open("zhangsan", TopicDetailsActivity.class, "topicName", "随手拍");
        RecyclerView posts = a.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(posts) > 0);
        assertEquals("#随手拍#", text(a, R.id.tv_name));
    }

    /** The circle's header and posts; joining shows the bar to post into it. */
    @Test
    public void circleDetailJoinsAndPostsIntoTheCircle() throws Exception {
        CircleDetailsActivity a = open("lisi", CircleDetailsActivity.class, "topicId", "2");
        RecyclerView posts = a.findViewById(R.id.rv_list);
        // Both conditions are needed because the posts and the circle header can arrive
        // separately.
        StandIn.waitUntil(() -> count(posts) > 0 && text(a, R.id.tv_name).length() > 0);
        assertEquals("跑步俱乐部", text(a, R.id.tv_name));
        assertEquals("主持人：张三", text(a, R.id.tv_emcee));
        assertEquals("+加入", text(a, R.id.tv_add_circle));
        // The bottom bar for posting stays hidden until the user has joined.
        assertEquals(View.GONE, a.findViewById(R.id.rl_bottom).getVisibility());

        a.findViewById(R.id.tv_add_circle).performClick();
        // Polls on the button text, since joining finishes only after the request returns.
        StandIn.waitUntil(() -> "已加入".equals(text(a, R.id.tv_add_circle)));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_bottom).getVisibility());
        a.findViewById(R.id.tv_release).performClick();
        Intent post = shadowOf(a).getNextStartedActivity();
        assertEquals(ReleaseTextActivity.class.getName(), post.getComponent().getClassName());
        // A circle passes circleId and circleName, unlike a topic, which passes topicId and
        // topicName.
        assertEquals("2", post.getStringExtra("circleId"));
        assertEquals("跑步俱乐部", post.getStringExtra("circleName"));
    }

    /** Circles by type and by name; joining one from the list. */
    @Test
    public void circlesFoundByTypeAndNameAndJoined() throws Exception {
        StandIn.login("wangwu");
        CircleMoreActivity a = Robolectric.buildActivity(CircleMoreActivity.class).setup().get();
        RecyclerView types = a.findViewById(R.id.rv_menu_left), circles = a.findViewById(R.id.rv_data_right);
        // The type column must hold exactly five rows, with "我的" first, before anything is
        // clicked.
        StandIn.waitUntil(() -> count(types) == 5 && count(circles) > 0);
        assertEquals("我的", text(StandIn.row(types, 0), R.id.tv_title));

        // Tapping the third type narrows the circle list to the single circle of that type.
        StandIn.row(types, 2).performClick();
        StandIn.waitUntil(() -> count(circles) == 1 && "摄影爱好者".equals(text(StandIn.row(circles, 0), R.id.tv_name)));

        EditText search = a.findViewById(R.id.et_content);
        search.setText("跑步");
        // The search runs from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitUntil(() -> count(circles) == 1 && "跑步俱乐部".equals(text(StandIn.row(circles, 0), R.id.tv_name)));

        // Tapping a type after a search must bring back that type's circles and empty the search
        // box.
        StandIn.row(types, 2).performClick();
        StandIn.waitUntil(() -> count(circles) == 1 && "摄影爱好者".equals(text(StandIn.row(circles, 0), R.id.tv_name)));
        assertEquals("", search.getText().toString());
        String members = text(StandIn.row(circles, 0), R.id.tv_count);
        StandIn.row(circles, 0).findViewById(R.id.iv_add_follow).performClick();
        StandIn.waitUntil(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // Joining from the list raises that row's member count by one, so "12" must become 13.
        assertEquals(Integer.parseInt(members) + 1, Integer.parseInt(text(StandIn.row(circles, 0), R.id.tv_count)));
    }

    /** A search while the circle types could not be loaded still searches all circles. */
    @Test
    public void circleSearchWithoutTheTypesStillSearches() throws Exception {
        StandIn.login("wangwu");
        // The types request goes to a loopback port with nothing listening, so the type column
        // cannot load.
        com.drabetro.zswz.model.GlobalConfig.setBaseUrl("http://127.0.0.1:1");
        CircleMoreActivity a = Robolectric.buildActivity(CircleMoreActivity.class).setup().get();
        // Runs only after the screen has been built, so the later search can still load circles.
        StandIn.server();
        EditText search = a.findViewById(R.id.et_content);
        search.setText("跑步");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView circles = a.findViewById(R.id.rv_data_right);
        StandIn.waitUntil(() -> count(circles) == 1 && "跑步俱乐部".equals(text(StandIn.row(circles, 0), R.id.tv_name)));
        // The type column stays empty while the search still returns the matching circle.
        assertEquals(0, count(a.findViewById(R.id.rv_menu_left)));
    }

    /** A user's profile and posts; following them. */
    @Test
    public void userProfileShowsPostsAndFollows() throws Exception {
        SokingUserDetailsActivity a = open("zhangsan", SokingUserDetailsActivity.class, "userid", "3");
        RecyclerView posts = a.findViewById(R.id.rv_list);
        // Waits for both the posts and the profile name, which can load separately.
        StandIn.waitUntil(() -> count(posts) > 0 && text(a, R.id.tv_user_name).length() > 0);
        assertEquals("王五", text(a, R.id.tv_user_name));
        assertEquals("家里的猫", text(StandIn.row(posts, 0), R.id.tv_content));
        String fans = text(a, R.id.tv_fans_num);
        assertEquals("+关注", text(a, R.id.tv_follow));
        a.findViewById(R.id.tv_follow).performClick();
        StandIn.waitUntil(() -> "已关注".equals(text(a, R.id.tv_follow)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Following raises the shown fan count by one, so "7" must become 8.
        assertEquals(Integer.parseInt(fans) + 1, Integer.parseInt(text(a, R.id.tv_fans_num)));
    }
}
