/*
 * Checks the app's local SQLite jobs by calling the database helpers and DbUsingHelp the way the
 * screens do, then reading rows back through the same helpers. Most tests build feed items with
 * feedItem, which fills a NewsContentEntity from a small JSON object plus a tag carrying catid 3,
 * so stored copies can be compared field by field. The helpers use the database file named by
 * DbConfig.DB_FILE_NAME under the app's database path, and the upgrade test writes that file
 * itself before any helper opens it. Tests that open a helper close it only after their last read.
 */
package com.drabetro.zswz.database;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.FavdataEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.entity.NewsDealEntity;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.entity.ZanNewsEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The local jobs of the detail screens and lists, through the database helpers as they call them. */
@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest {
    /**
     * Helpers that take any Context get the application; the like and comment-update calls get an
     * Activity built inside the test instead.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds a feed entry with the given id and title. The JSON also sets modelid 1, style list,
     * title_number 2 and title_size 17, and the tag's catid "3" is what getCataId returns in the
     * read-history test. The title is pasted into the JSON text as it is, so it must not contain a
     * double quote or backslash.
     */
    private static NewsContentEntity feedItem(int contentid, String title) throws Exception {
        NewsTagEntity.NewsBean tag = new NewsTagEntity.NewsBean();
        tag.catid = "3";
        return new NewsContentEntity(new JSONObject("{\"contentid\":" + contentid + ",\"modelid\":1,\"title\":\""
                + title + "\",\"style\":\"list\",\"title_number\":2,\"title_size\":17}"), tag);
    }

    @Test
    public void favouriteToggle() throws Exception {
        // Wraps the feed item with id 7, then sets modelid and time by hand; the read-back expects
        // modelid 4 from the setter and title_number 2 from the feed JSON.
        FavdataEntity fav = new FavdataEntity(feedItem(7, "fav"));
        fav.setModelid(4);
        fav.setTime("2024-05-01");
        FavDBHelper db = new FavDBHelper(app);
        assertFalse(db.Exist(7));
        // SynchronyData2DB gives true for the first insert of id 7 and false for a repeat with the
        // same id, so its result tells a new favourite from a duplicate.
        assertTrue(db.SynchronyData2DB(fav));
        assertFalse("a second add is refused", db.SynchronyData2DB(fav));
        FavdataEntity stored = db.GetFavEntity(7);
        assertEquals("fav", stored.title);
        assertEquals(4, stored.modelid);
        assertEquals(2, stored.title_number);
        // Delete gives true for a stored id, and the Exist check after it shows the row is gone.
        assertTrue(db.Delete(7));
        assertFalse(db.Exist(7));
        db.Close();
    }

    @Test
    public void anInstallStoredAtVersionFiveOpensAfterItsUpgrade() throws Exception {
        // Recreates an older install: a database file at version 5 holding only a columnList
        // table, written before any helper opens it. The insert and read that follow pass only if
        // the helper's open leaves the tables it needs in place.
        File file = app.getDatabasePath(DbConfig.DB_FILE_NAME);
        // The databases directory may not exist before any helper has opened a database, so it is
        // created first.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table columnList(id integer primary key autoincrement, catid integer)");
        old.setVersion(5);
        old.close();
        FavDBHelper db = new FavDBHelper(app);
        assertTrue(db.SynchronyData2DB(new FavdataEntity(feedItem(8, "kept"))));
        assertEquals("kept", db.GetFavEntity(8).title);
        db.Close();
    }

    @Test
    public void likeThenDislikeIsRemembered() {
        // setup takes the Activity through create, start and resume before the like calls use it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(DbUsingHelp.getZanNews(activity, 9));
        ZanNewsEntity zan = new ZanNewsEntity();
        zan.contentid = 9;
        zan.zanOrNot = 1;
        zan.zans = 5;
        // The second call with the same contentid 9 must replace the first row: the read gives
        // zanOrNot 2, the latest value, and still gives zans 5.
        DbUsingHelp.deleteAndInsertZanNews(activity, zan);
        assertEquals(1, DbUsingHelp.getZanNews(activity, 9).zanOrNot);
        zan.zanOrNot = 2;
        DbUsingHelp.deleteAndInsertZanNews(activity, zan);
        ZanNewsEntity stored = DbUsingHelp.getZanNews(activity, 9);
        assertEquals(2, stored.zanOrNot);
        assertEquals(5, stored.zans);
    }

    @Test
    public void openedMarkIsStoredOnce() {
        NewsDealDBHelper db = new NewsDealDBHelper(app);
        // The test expects NewsDealEntity(11, 1, 0) to be read back with isRead 1; id 12 was never
        // stored, so Exist gives false for it.
        assertTrue(db.SynchronyData2DB(new NewsDealEntity(11, 1, 0)));
        assertTrue(db.Exist(11));
        assertEquals(1, db.GetNewsDealInfoEntity(11).isRead);
        assertFalse(db.Exist(12));
        db.Close();
    }

    @Test
    public void commentDingState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(DbUsingHelp.isExitCommentDealInfo(app, 21));
        // The update goes through an Activity while the existence checks use the application
        // context, so both must reach the same stored row for comment 21.
        assertTrue(DbUsingHelp.updateCommentDealInfo(activity, new NewsDealEntity(21, 1)));
        assertTrue(DbUsingHelp.isExitCommentDealInfo(app, 21));
        assertFalse("id 0 is never looked up", DbUsingHelp.isExitCommentDealInfo(app, 0));
    }

    @Test
    public void articleCacheKeepsTheLatestCopy() {
        ArticleEntity article = new ArticleEntity();
        article.contentid = 31;
        article.modelid = 1;
        article.title = "first";
        article.content = "<p>a</p>";
        // The same article object is inserted twice with only its title changed; the cache must
        // then hold the latest title, "second", while content stays "<p>a</p>".
        DbUsingHelp.insertArticle(app, article);
        article.title = "second";
        DbUsingHelp.insertArticle(app, article);
        ArticleDBHelper db = new ArticleDBHelper(app);
        // Counts the rows whose contentid is 31; a count of 1 shows the second insert replaced the
        // first rather than adding to it.
        assertEquals(1, db.GetArticleListByWhere(null, "contentid=?", new String[]{"31"}).size());
        ArticleEntity cached = db.GetArticleItemEntity(31);
        assertEquals("second", cached.title);
        assertEquals("<p>a</p>", cached.content);
        db.Close();
    }

    @Test
    public void readHistoryNewestFirstWithoutDuplicates() throws Exception {
        // Four reads in the order 41, 42, 41, 0: the repeat of 41 must move it to the front
        // instead of adding a second row, and the item with id 0 must not be stored, which leaves
        // two rows, 41 then 42.
        DbUsingHelp.deleteAndInsertReadNews(app, feedItem(41, "one"));
        DbUsingHelp.deleteAndInsertReadNews(app, feedItem(42, "two"));
        DbUsingHelp.deleteAndInsertReadNews(app, feedItem(41, "one"));
        DbUsingHelp.deleteAndInsertReadNews(app, feedItem(0, "no id"));
        NewsReadDBHelper db = new NewsReadDBHelper(app);
        // Reads the first page of up to 20 rows, newest first; getCataId gives "3", the catid of
        // the tag that feedItem attaches.
        List<NewsContentEntity> history = db.GetNewsListByPage(1, 20);
        db.Close();
        assertEquals(2, history.size());
        assertEquals(41, history.get(0).getContentid());
        assertEquals("one", history.get(0).getTitle());
        assertEquals("3", history.get(0).getCataId());
        assertEquals(42, history.get(1).getContentid());
    }
}
