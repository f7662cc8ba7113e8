/*
 * Drives the community screen under Robolectric, one user journey per test. Each test first sets
 * up the user, either through StandIn.login or by clearing UserInfoManager's user, then builds
 * SokeActivity through its lifecycle and taps its lists, view pager pages and dialogs. Results are
 * read back in three ways: from the rows the lists render, from the latest toast or started intent
 * that Robolectric's shadows record, and, for a joined circle, from a direct StandIn.post query.
 * StandIn.server() runs before every test. The small helpers reduce each test to the steps a user
 * would see.
 */
package com.drabetro.zswz.ui.soking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.feed.NewsFeedActivity;
import com.drabetro.zswz.ui.fragment.soking.FragmentCommentInput;
import com.drabetro.zswz.ui.fragment.soking.FragmentShareDialog;
import com.drabetro.zswz.ui.fragment.soking.FragmentSokingFollow;
import com.drabetro.zswz.ui.login.NewLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The community tab (SokeActivity): the community page, the following feed and the topics page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CommunityJobsTest {

    /**
     * StandIn.server() is called before each test, ahead of any login and before any screen is
     * built.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    /**
     * A null user clears the stored user instead of logging in, which is how the logged-out test
     * reaches the login redirects. setup() takes the activity through create, start and resume, so
     * its views exist when this returns.
     */
    private SokeActivity open(String user) throws Exception {
        if (user == null) UserInfoManager.clearUser(); else StandIn.login(user);
        return Robolectric.buildActivity(SokeActivity.class).setup().get();
    }

    /**
     * Counts rows as the adapter reports them, which throws a NullPointerException if the list has
     * no adapter yet.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Reads the text of the child with the given id, which must be a TextView. A missing id throws
     * a NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Hot topics, recommended circles with the banner, the posts, and joining a circle. */
    @Test
    public void communityPageShowsTopicsCirclesPostsAndJoinsACircle() throws Exception {
        SokeActivity a = open("wangwu");
        RecyclerView topics = a.findViewById(R.id.rv_card_list), circles = a.findViewById(R.id.rv_referral_circle),
                posts = a.findViewById(R.id.rv_user_content);
        // The condition needs at least three hot topics, exactly two recommended circles and at
        // least four posts, so every list the test taps has been filled.
        StandIn.waitUntil(() -> count(topics) >= 3 && count(circles) == 2 && count(posts) >= 4);
        // Topic rows are numbered from 1 with a trailing dot, so the row at position 0 shows "1.".
        assertEquals("1.", text(StandIn.row(topics, 0), R.id.tv_number));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mz_banner_view).getVisibility());

        // Row 1 is the second of the two recommended circles. Its name and member count are read
        // before the join tap so both can be compared afterwards.
        View circle = StandIn.row(circles, 1);
        String name = text(circle, R.id.tv_name), members = text(circle, R.id.tv_count);
        circle.findViewById(R.id.iv_add_follow).performClick();
        // Once the join toast shows, the count on row 1 is read again and must be one higher: a
        // circle showing 12 members before the tap must show 13.
        StandIn.waitUntil(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.parseInt(members) + 1, Integer.parseInt(text(StandIn.row(circles, 1), R.id.tv_count)));
        // Checks the join on the server side: the type=1 circle list for userid 3, the id this
        // test's user is queried as, must contain the joined circle's name.
        assertTrue(StandIn.post("newcontent", "getMyCircleList", "type=1&userid=3").toString().contains(name));

        a.findViewById(R.id.banner_image).performClick();
        // getNextStartedActivity removes the intent it returns, so the call after the post tap
        // sees only that tap's intent.
        assertEquals(NewsFeedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        StandIn.row(posts, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(FollowDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is keyed by a non-empty topicId extra, the same extra
        // PostDetailJobsTest passes when it builds FollowDetailsActivity.
        assertTrue(detail.getStringExtra("topicId").length() > 0);
    }

    /**
     * Returns the first fragment of the given type held by this manager alone; child managers are
     * not searched, so dialogs that FragmentSokingFollow shows are looked up through its child
     * manager. Throws AssertionError when nothing matches.
     */
    private static <T> T fragment(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Object f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The following feed; like, collect, comment through the input dialog, share as a link. */
    @Test
    public void followingFeedLikesCollectsCommentsAndShares() throws Exception {
        // Page 0 of the view pager holds the following feed.
        SokeActivity a = open("zhangsan");
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(0);
        FragmentSokingFollow follow = fragment(a.getSupportFragmentManager(), FragmentSokingFollow.class);
        RecyclerView feed = follow.getView().findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(feed) >= 3);
        View row = StandIn.row(feed, 0);
        // Both counts are read before any tap, because the like and collect taps below change them
        // on the same row.
        String likes = text(row, R.id.tv_like_count), collects = text(row, R.id.tv_collect_count);
        row.findViewById(R.id.topic_give_like).performClick();
        StandIn.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Liking toggles, so the expected step follows the toast: with 5 likes, the like-success
        // toast expects 6, and any other toast (the like being taken back) expects 4.
        int step = "点赞成功".equals(ShadowToast.getTextOfLatestToast()) ? 1 : -1;
        assertEquals(Integer.parseInt(likes) + step, Integer.parseInt(text(StandIn.row(feed, 0), R.id.tv_like_count)));
        // Clears the recorded toasts so the next latest toast can only come from the collect tap.
        ShadowToast.reset();
        // Row 0 is fetched again rather than reusing row, so the collect count is read from the
        // view the list shows at that position now.
        StandIn.row(feed, 0).findViewById(R.id.ll_topic_collect).performClick();
        StandIn.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.parseInt(collects) + 1, Integer.parseInt(text(StandIn.row(feed, 0), R.id.tv_collect_count)));

        StandIn.row(feed, 0).findViewById(R.id.ll_topic_review).performClick();
        // DialogFragment.show commits its transaction asynchronously, so the main looper is run
        // until idle before the input dialog is searched for.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment input = fragment(follow.getChildFragmentManager(), FragmentCommentInput.class);
        ((TextView) input.getView().findViewById(R.id.extend_edit_text)).setText("关注页的评论");
        input.getView().findViewById(R.id.tv_send).performClick();
        // Besides the comment toast, the condition needs getDialog() to return null, meaning the
        // input dialog has gone away after sending.
        StandIn.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && input.getDialog() == null);

        // An external storage directory and the storage and media permissions are set up before
        // the share tap.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        StandIn.row(feed, 0).findViewById(R.id.ll_topic_share).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment share = fragment(follow.getChildFragmentManager(), FragmentShareDialog.class);
        // The feed's share sheet keeps the image-mode option hidden, unlike the one
        // PostDetailJobsTest opens itself.
        assertEquals(View.GONE, share.getView().findViewById(R.id.hb_layout).getVisibility());
        share.getView().findViewById(R.id.wx_hy_layout).performClick();
        // String.valueOf turns a missing toast into the text "null", so the check keeps polling
        // instead of throwing before the share toast appears.
        StandIn.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Wechat"));
    }

    /** "Hot" on the community page switches to the topics page; a topic opens its detail. */
    @Test
    public void topicsPageListsTopicsAndOpensOne() throws Exception {
        SokeActivity a = open("zhangsan");
        // The hot-topics link on the community page switches the pager rather than starting an
        // activity, hence the idle and the page check.
        a.findViewById(R.id.tv_hot_participate).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Page 2 of the view pager is the topics page.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView list = fragment(a.getSupportFragmentManager(), com.drabetro.zswz.ui.fragment.soking.FragmentTopic.class).getView().findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> count(list) >= 3);
        View row = StandIn.row(list, 0);
        // A topic's name is shown wrapped in hash signs with at least one character between them.
        assertTrue(text(row, R.id.tv_name).matches("#.+#"));
        row.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("topicId").length() > 0);
    }

    /** Logged out: the following page asks for nothing, and posting, posts and circles lead to login. */
    @Test
    public void loggedOutUserIsSentToLogin() throws Exception {
        SokeActivity a = open(null);
        RecyclerView posts = a.findViewById(R.id.rv_user_content), circles = a.findViewById(R.id.rv_referral_circle);
        // The lists are waited for even without a user, so the taps below hit real rows.
        StandIn.waitUntil(() -> count(posts) >= 4 && count(circles) == 2);
        a.findViewById(R.id.iv_add_soke_more).performClick();
        // Each of the three taps must start NewLoginActivity, and each getNextStartedActivity call
        // consumes one recorded intent.
        assertEquals(NewLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        StandIn.row(posts, 0).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        StandIn.row(circles, 0).findViewById(R.id.iv_add_follow).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FragmentSokingFollow follow = fragment(a.getSupportFragmentManager(), FragmentSokingFollow.class);
        // Without a user the following feed stays empty and its load_render view stays visible.
        assertEquals(0, count(follow.getView().findViewById(R.id.rv_list)));
        assertEquals(View.VISIBLE, follow.getView().findViewById(R.id.load_render).getVisibility());
    }

    /** The "me" tab's member items and the community "+" menu open the community and tip screens. */
    @Test
    public void meTabAndPlusMenuOpenTheScreens() throws Exception {
        StandIn.login("zhangsan");
        // A plain AppCompatActivity hosts MyFragment, so the "me" tab is tested without its usual
        // screen around it.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before the next line looks for the
        // menu list.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.drabetro.zswz.ui.fragment.MyFragment.newInstance(new com.drabetro.zswz.entity.AppMenu("我的", "app:me", 4, 2))).commitNow();
        RecyclerView items = host.findViewById(R.id.rv_menu_list);
        StandIn.waitUntil(() -> count(items) > 10);
        // Maps each expected menu label to the screen its tap must open; rows with any other label
        // are skipped.
        java.util.Map<String, Class<?>> want = java.util.Map.of("爆料", NewsFeedActivity.class, "我的帖子", com.drabetro.zswz.ui.center.MyPostActivity.class,
                "我的话题", MyTopicActivity.class, "我的圈子", MyCircleActivity.class, "我的爆料", com.drabetro.zswz.ui.center.MyFeedPressActivity.class);
        int opened = 0;
        // count(items) is re-read on each pass and the row is fetched again before the tap, so the
        // click goes to the view now at position i.
        for (int i = 0; i < count(items); i++) {
            Class<?> screen = want.get(text(StandIn.row(items, i), R.id.tv_text));
            if (screen == null) continue;
            StandIn.row(items, i).performClick();
            assertEquals(screen.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            opened++;
        }
        // Exactly five matched rows must have been tapped, one per entry in want.
        assertEquals(5, opened);

        SokeActivity a = open("zhangsan");
        // The screens expected, in order, for the plus menu's rows 0 to 5; rows 0 and 1 both open
        // ReleaseTextActivity and differ only in their type extra.
        Class<?>[] screens = {ReleaseTextActivity.class, ReleaseTextActivity.class, ReleaseTopicActivity.class, ReleaseCircleActivity.class, MyTopicActivity.class, MyCircleActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // The menu is opened again on every pass, and the looper is idled so its dialog
            // fragment is attached before it is searched for.
            a.findViewById(R.id.iv_add_soke_more).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            DialogFragment menu = fragment(a.getSupportFragmentManager(), com.drabetro.zswz.ui.fragment.soking.FragmentSokingMenuDialog.class);
            StandIn.row(menu.getView().findViewById(R.id.rv_list), i).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Rows 0 and 1 must pass type 0 and 1. getIntExtra's default of -1 makes a missing
            // extra fail the check.
            if (i < 2) assertEquals(i, next.getIntExtra("type", -1));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }
}
