/*
 * Opens the special-topic detail screen through Screens with an Intent that carries a content id.
 * Topic 901 should show two sections whose rows open an article, while topic 999 should produce
 * the no-response toast. In offline mode the screen reads an answer stored on disk and registered
 * in OfflineDBHelper. The screen loads asynchronously, so each check first waits in
 * StandIn.waitUntil for the adapter or the toast.
 */
package com.drabetro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.drabetro.cmsview.second.CmsLinearLayout;
import com.drabetro.model.News;
import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.database.OfflineDBHelper;
import com.drabetro.zswz.entity.OfflineDataInfoEntity;
import com.drabetro.zswz.ui.news.ArticleDetailActivity;
import com.drabetro.zswz.ui.news.Screens;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The older special-topic screen, opened by its Intent: the topic's sections with their news rows, a row opening its content. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SpecialTopicJobsTest {
    @Before
    public void setUp() throws Exception {
        // Screens are opened only after start and are all closed in tearDown, so no screen carries
        // over into the next test.
        Screens.start();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void sectionsShowTheirNewsAndARowOpensItsContent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrabeTroSpTopicDetail.class).putExtra("contentid", 901);
        DrabeTroSpTopicDetail screen = Screens.open(DrabeTroSpTopicDetail.class, intent);
        ExpandableListView list = screen.findViewById(R.id.expandableListView);
        // The adapter is set only once the topic's answer has arrived, so the reads below must
        // wait for it.
        StandIn.waitUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals("专题：五一假期出行指南", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        ExpandableListAdapter sections = list.getExpandableListAdapter();
        assertEquals(2, sections.getGroupCount());
        assertEquals("出行", sections.getGroup(0));
        assertEquals(2, sections.getChildrenCount(0));
        assertEquals("视频", sections.getGroup(1));
        assertEquals(1, sections.getChildrenCount(1));
        // Builds the first row of the first section as the list would. A null convertView makes
        // the adapter create a new row.
        View row = sections.getChildView(0, 0, false, null, list);
        assertEquals("温州城区新增十条公交线路", ((CmsLinearLayout) row).getTextView().getText().toString());
        row.performClick();
        // Clicking the row starts ArticleDetailActivity with the news item's own id, 101, not the
        // topic's id, 901.
        Intent next = Screens.next();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("contentid", 0));
    }

    @Test
    public void rowsShowTheirSummary() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrabeTroSpTopicDetail.class).putExtra("contentid", 901);
        DrabeTroSpTopicDetail screen = Screens.open(DrabeTroSpTopicDetail.class, intent);
        ExpandableListView list = screen.findViewById(R.id.expandableListView);
        StandIn.waitUntil(() -> list.getExpandableListAdapter() != null);
        TextView summary = list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.item_news_middle_content);
        assertEquals("市民出行更方便", summary.getText().toString());
        assertTrue(summary.getTextSize() > 0);
    }

    @Test
    public void aTopicTheServerCannotGiveSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrabeTroSpTopicDetail.class).putExtra("contentid", 999);
        DrabeTroSpTopicDetail screen = Screens.open(DrabeTroSpTopicDetail.class, intent);
        // The server gives no topic for id 999, so the screen shows the net_isnot_response toast
        // instead of a list.
        StandIn.waitUntil(() -> screen.getString(R.string.net_isnot_response).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void volumeKeysKeepTheirDefaultHandling() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrabeTroSpTopicDetail.class).putExtra("contentid", 901);
        DrabeTroSpTopicDetail screen = Screens.open(DrabeTroSpTopicDetail.class, intent);
        // onKeyDown returns false for volume up, which leaves the key to the system's default
        // handling.
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void offlineTopicWithoutAHeaderPictureStillShowsItsSections() throws Exception {
        JsonObject topic = StandIn.post("special", "content", "contentid=901");
        // The header "image" is removed from the stored answer to show that the sections still
        // load without it.
        topic.getAsJsonObject("data").remove("image");
        DrabeTroSpTopicDetail screen = openOffline(topic.toString());
        ExpandableListView list = screen.findViewById(R.id.expandableListView);
        StandIn.waitUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void offlineTopicReadsItsStoredAnswerWithPicturesInItsFolder() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getDir("offline", 0);
        DrabeTroSpTopicDetail screen = openOffline(StandIn.post("special", "content", "contentid=901").toString());
        ExpandableListView list = screen.findViewById(R.id.expandableListView);
        StandIn.waitUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        News first = (News) list.getExpandableListAdapter().getChild(0, 0);
        // An offline thumbnail path is the folder, then the part of the server's base URL after
        // "//", then the picture's own path.
        assertEquals(folder.getPath() + "/" + StandIn.server().baseUrl().split("//")[1] + "/img/a101.png", first.getThumb());
    }

    @Test
    public void anOfflineTopicCutShortSaysSo() throws Exception {
        // Only the first 100 characters of the answer are stored, which leaves incomplete JSON,
        // and the screen answers with the wrong_data_null toast.
        DrabeTroSpTopicDetail screen = openOffline(StandIn.post("special", "content", "contentid=901").toString().substring(0, 100));
        StandIn.waitUntil(() -> screen.getString(R.string.wrong_data_null).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Stores the answer as topic 901's offline file (column 2, pictures in its folder) and opens it offline. */
    private static DrabeTroSpTopicDetail openOffline(String answerText) throws Exception {
        File folder = RuntimeEnvironment.getApplication().getDir("offline", 0);
        File answer = new File(folder, "901.json");
        Files.write(answer.toPath(), answerText.getBytes(StandardCharsets.UTF_8));
        OfflineDataInfoEntity row = new OfflineDataInfoEntity();
        row.contentid = 901;
        row.catid = 2;
        row.contentFilePath = answer.getPath();
        row.imagePath = folder.getPath();
        OfflineDBHelper db = new OfflineDBHelper(RuntimeEnvironment.getApplication());
        // Writes the row to the offline database and closes the helper before the screen is opened
        // and reads the row.
        db.SynchronyData2DB(row);
        db.Close();
        // The "offlilne" extra sends the screen to the stored file instead of the network.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrabeTroSpTopicDetail.class)
                .putExtra("contentid", 901).putExtra("offlilne", true);
        return Screens.open(DrabeTroSpTopicDetail.class, intent);
    }
}
