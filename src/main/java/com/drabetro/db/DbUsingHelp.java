/*
 * Connects the older models to the current database classes. Read checks go through
 * NewsReadDBHelper, and read-news writes are copied into a NewsContentEntity and passed to the
 * current helper. Column and message rows are read or updated through DBHelper.DatabaseHelper.
 * Each method opens its own helper and closes it in a finally block, so no connection outlives a
 * call and the methods can be called in any order.
 */
package com.drabetro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.model.Column;
import com.drabetro.model.News;
import com.drabetro.zswz.database.DBHelper;
import com.drabetro.zswz.database.DbConfig;
import com.drabetro.zswz.database.NewsReadDBHelper;
import com.drabetro.zswz.entity.NewsContentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The older classes' reads and writes of the app's database (the current tables of
 * {@link DBHelper}).
 */
public class DbUsingHelp {
    /** Columns a page of getColumnListByPage holds. */
    private static final int COLUMN_PAGE_SIZE = 20;

    /** Whether the content is among the news read. */
    public static boolean checkIsRead(Context context, int contentid) {
        NewsReadDBHelper helper = new NewsReadDBHelper(context);
        try {
            // A stored entry for the id counts as read. The helper is closed even when the lookup
            // throws.
            return helper.GetNewsItemEntity(contentid) != null;
        } finally {
            helper.Close();
        }
    }

    /** Puts the news at the top of the news read. */
    public static void DeleteAndInsertReadNews(Context context, News news) {
        // Only these seven fields are copied. Anything else the News holds is not stored with the
        // read entry.
        NewsContentEntity entity = new NewsContentEntity();
        entity.contentid = news.getContentid();
        entity.modelid = news.getModelid();
        entity.title = news.getTitle();
        entity.thumb = news.getThumb();
        entity.description = news.getDescription();
        entity.comments = news.getComments();
        entity.sorttime = news.getSorttime();
        // The class name is written out in full because the current helper has the same simple
        // name as this class.
        com.drabetro.zswz.database.DbUsingHelp.deleteAndInsertReadNews(context, entity);
    }

    /** A page (from 1) of the stored columns of the classification (e.g. "news"), in their order. */
    public static List<Column> getColumnListByPage(Context context, int page, String classifyid) {
        List<Column> columns = new ArrayList<Column>();
        DBHelper.DatabaseHelper helper = new DBHelper.DatabaseHelper(context);
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // The limit is written as "offset,count": page 1 gives "0,20", and page 2 gives
            // "20,20", which is rows 21 to 40 in localsort order.
            Cursor c = db.query(DbConfig.DB_COLUMN_TABLE, null, "classifyid=?", new String[]{classifyid},
                    null, null, "localsort", (page - 1) * COLUMN_PAGE_SIZE + "," + COLUMN_PAGE_SIZE);
            while (c.moveToNext()) {
                // Each column is looked up by name, so the table's column order doesn't matter.
                // classifyid comes from the argument, not from the row.
                columns.add(new Column(c.getInt(c.getColumnIndex("id")), c.getInt(c.getColumnIndex("catid")),
                        c.getString(c.getColumnIndex("catname")), c.getString(c.getColumnIndex("ico")),
                        c.getString(c.getColumnIndex("localico")), c.getInt(c.getColumnIndex("sort")),
                        c.getInt(c.getColumnIndex("localsort")), c.getInt(c.getColumnIndex("ismovable")),
                        c.getInt(c.getColumnIndex("isvisiable")), classifyid,
                        c.getString(c.getColumnIndex("isouturl")), c.getString(c.getColumnIndex("outurl"))));
            }
            c.close();
        } finally {
            helper.close();
        }
        return columns;
    }

    /** Marks the pushed message of the content read (1) or unread (0). */
    public static void setNotificationContentIsRead(Context context, int isRead, int contentid) {
        DBHelper.DatabaseHelper helper = new DBHelper.DatabaseHelper(context);
        try {
            ContentValues values = new ContentValues();
            values.put("isread", isRead);
            // Every message row with this contentid is updated. If no row matches, the table is
            // left unchanged.
            helper.getWritableDatabase().update(DbConfig.DB_MESSAGE_TABLE, values, "contentid=?",
                    new String[]{String.valueOf(contentid)});
        } finally {
            helper.close();
        }
    }
}
