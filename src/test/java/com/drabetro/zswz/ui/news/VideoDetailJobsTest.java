/*
 * Plays video detail, VR detail and swiped full-screen videos against StandIn and Robolectric's
 * ShadowMediaPlayer. setUp registers the media files, and video() opens content 401 and waits
 * until its player reports CURRENT_STATE_PLAYING, so most tests start from a playing video. The
 * landscape tests follow the full-screen button into LandscapePlaybackVideoActivity and check the
 * playback position carries both ways. Screens.closeAll in tearDown destroys what Screens opened;
 * the one landscape screen built here directly is destroyed by its own test.
 */
package com.drabetro.zswz.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.database.FavDBHelper;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Video and VR video detail, swiping full-screen videos, landscape and back to the position. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class VideoDetailJobsTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
        // Registers each media URL with ShadowMediaPlayer so the player can take it as a data
        // source; MediaInfo(60000, 0) gives a 60,000 ms duration and no preparation delay.
        for (String v : new String[]{"v401", "v403", "v404"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse(GlobalConfig.getBaseUrl() + "/media/" + v + ".mp4")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * mCurrentState is private to the player, so it is read by reflection and compared with
     * StandardGSYVideoPlayer's state constants.
     */
    private static int state(StandardGSYVideoPlayer player) {
        return ReflectionHelpers.getField(player, "mCurrentState");
    }

    private NewVideosDetailActivity video() throws Exception {
        NewVideosDetailActivity v = Screens.open(NewVideosDetailActivity.class, new Intent().putExtra("contentid", 401));
        StandIn.waitUntil(() -> state(v.findViewById(R.id.video_player)) == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        return v;
    }

    @Test
    public void watchWithCommentsLikeFavouriteShare() throws Exception {
        NewVideosDetailActivity v = video();
        assertEquals("视频：航拍温州新城", ((TextView) v.findViewById(R.id.video_detail_title)).getText().toString());
        assertTrue(Screens.page(v, R.id.content_web_view).contains("航拍温州新城。"));
        RecyclerView comments = v.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> comments.getAdapter().getItemCount() > 0);

        Screens.click(v, R.id.tool_zan_imgBtn);
        // One tap is expected to raise the shown like count to 5 once the request returns.
        StandIn.waitUntil(() -> "5".equals(((TextView) v.findViewById(R.id.tool_zan_number)).getText().toString()));
        Screens.click(v, R.id.tool_favorite_imgBtn);
        assertTrue(new FavDBHelper(v).Exist(401));
        Screens.click(v, R.id.tool_free_imgBtn);
        assertEquals(View.VISIBLE, v.findViewById(R.id.bottom_share_view).getVisibility());

        // The user signs in only here, so the like, favourite and share taps above all run signed
        // out.
        StandIn.login("zhangsan");
        ((EditText) v.findViewById(R.id.comment_edit)).setText("好看");
        Screens.click(v, R.id.comment_send_btn);
        StandIn.waitUntil(() -> "评论成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The comment is checked in StandIn's own comment list for topic 401, not only by the
        // toast.
        assertTrue(StandIn.post("comment", "index", "topicid=401").toString().contains("好看"));
    }

    @Test
    public void openedVideoShowsItsOwnLikeCount() throws Exception {
        NewVideosDetailActivity v = video();
        // The expected count is read from StandIn's digg response for 401 instead of being fixed,
        // so it follows whatever StandIn holds.
        String likes = StandIn.post("digg", "digg", "contentid=401").getAsJsonObject("data").get("supports").getAsString();
        StandIn.waitUntil(() -> likes.equals(((TextView) v.findViewById(R.id.tool_zan_number)).getText().toString()));
    }

    @Test
    public void landscapeReturnsThePosition() throws Exception {
        NewVideosDetailActivity v = video();
        NewsGSYVideoPlayer player = v.findViewById(R.id.video_player);
        player.seekTo(20000);
        // The position may have moved on with the clock, so any value from 20000 up to 34999 ms
        // counts as the seek having landed.
        StandIn.waitUntil(() -> between(player.getCurrentPositionWhenPlaying(), 20000, 35000));
        player.getFullscreenButton().performClick();
        // The full-screen button starts the landscape screen, and the test expects it to resume
        // near the portrait position instead of from zero.
        LandscapePlaybackVideoActivity land = (LandscapePlaybackVideoActivity) Screens.follow(v);
        NewsGSYVideoPlayer full = land.findViewById(R.id.video_player);
        StandIn.waitUntil(() -> between(full.getCurrentPositionWhenPlaying(), 20000, 35000));
        full.seekTo(35000);
        StandIn.waitUntil(() -> full.getCurrentPositionWhenPlaying() >= 35000);
        // Going back from landscape at 35000 ms or later must leave the portrait player at least
        // that far in.
        land.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StandIn.waitUntil(() -> player.getCurrentPositionWhenPlaying() >= 35000);
    }

    @Test
    public void landscapePlaysOnAfterTheUserComesBack() throws Exception {
        NewVideosDetailActivity v = video();
        ((NewsGSYVideoPlayer) v.findViewById(R.id.video_player)).getFullscreenButton().performClick();
        ActivityController<LandscapePlaybackVideoActivity> land = Robolectric.buildActivity(LandscapePlaybackVideoActivity.class, shadowOf(v).getNextStartedActivity()).setup();
        NewsGSYVideoPlayer full = land.get().findViewById(R.id.video_player);
        StandIn.waitUntil(() -> state(full) == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        // Pausing and resuming stands for the user leaving and coming back; the player must still
        // report playing right after resume.
        land.pause().resume();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, state(full));
        land.pause().stop().destroy();
    }

    /** A playing video moves on with the clock: the position is where it was put, or a little later. */
    private static boolean between(int position, int from, int before) {
        // The range is half-open: a position equal to before fails, so 35000 is outside between(p,
        // 20000, 35000).
        return position >= from && position < before;
    }

    @Test
    public void vrVideo() throws Exception {
        NewsContentEntity item = new NewsContentEntity();
        // The entity passed in the extra carries isvr "1", which is what marks content 404 as a VR
        // video here.
        item.isvr = "1";
        VideosDetailActivity v = Screens.open(VideosDetailActivity.class, new Intent().putExtra("contentid", 404).putExtra("newsContentEntity", item));
        StandIn.waitUntil(() -> "VR：雁荡山全景".equals(((TextView) v.findViewById(R.id.top_title_tv)).getText().toString()));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_parent).getVisibility());
    }

    @Test
    public void swipeFullScreenVideosAndLike() throws Exception {
        JsonArray list = new JsonArray();
        for (JsonObject item : new JsonObject[]{detailItem(403), detailItem(401)}) list.add(item);
        // The list travels as a JSON string; with play index 0, item 403 is the first page and 401
        // the second.
        SlideVideoActivity s = Screens.open(SlideVideoActivity.class, new Intent().putExtra("new_list", list.toString()).putExtra("new_list_play_index", 0));
        RecyclerView pages = s.findViewById(R.id.recycler_view);
        StandIn.waitUntil(() -> pages.findViewHolderForAdapterPosition(0) != null);
        View first = pages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("短视频：街头快闪", ((TextView) first.findViewById(R.id.title_tv)).getText().toString());

        first.findViewById(R.id.zan_layout).performClick();
        // After the like, the preference must hold exactly "403", the only id liked in this test.
        StandIn.waitUntil(() -> "403".equals(SharedPreferencesHelper.getInstance().getString(ConstantValues.ZanContentids)));

        pages.smoothScrollToPosition(1);
        // Smooth scrolling runs on the clock, so two seconds of main-looper time let page 1 settle
        // before its player is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandardGSYVideoPlayer second = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_item_player);
        StandIn.waitUntil(() -> state(second) == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    /** A list item of the video channel as the home list holds it, shown full screen. */
    private static JsonObject detailItem(int contentid) throws Exception {
        // Fetches channel 27's list from StandIn and returns the matching item with isfull set to
        // "1"; if the id is missing, the AssertionError names it.
        for (com.google.gson.JsonElement e : StandIn.post("content", "index", "catid=27").getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("contentid").getAsInt() == contentid) {
                o.addProperty("isfull", "1");
                return o;
            }
        }
        throw new AssertionError("no item " + contentid);
    }
}
