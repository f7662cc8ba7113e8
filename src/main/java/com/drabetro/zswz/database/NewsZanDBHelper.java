/*
 * Keeps a per-item record of like state and like/unlike counts in the SQLite table newsListZan,
 * keyed by contentid. Each instance opens a writable database in its constructor and keeps that
 * handle until Close is called. All reads go through GetNewsListByWhere, which maps each row to a
 * ZanNewsEntity; the single-item and paged reads only supply its where clause and limit. Inserts
 * go through SynchronyData2DB, which checks for an existing row and then inserts, both inside one
 * transaction under a class-wide lock, while the delete methods act on the table directly.
 */
package com.drabetro.zswz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drabetro.zswz.entity.ZanNewsEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsZanDBHelper {
    private DBHelper.DatabaseHelper dbHelper;
    private SQLiteDatabase db;
    /**
     * Static, so one lock object is shared by every instance of this class; it is a different
     * object from the lock in OfflineDBHelper, so it only orders writes made through this class.
     */
    public static final byte[] _writeLock = new byte[0];

    public NewsZanDBHelper(Context context) {
        dbHelper = new DBHelper.DatabaseHelper(context);
        // The database is opened here, so every later method works on this same handle until
        // Close.
        db = dbHelper.getWritableDatabase();
    }

    /**
     * 关闭数据库
     */
    public void Close() {
        dbHelper.close();
    }

    /**
     * 检查指定的新闻是否存在
     */
    private boolean Exist(int contentid) {
        // True when at least one row has this contentid, since moveToNext on a fresh cursor
        // succeeds only if the result has a row.
        boolean result = false;
        String[] selectArgs = new String[]{String.valueOf(contentid)};
        Cursor cursor = db.query("newsListZan", null, "contentid=?", selectArgs, null, null, null);
        if (cursor != null) {
            result = cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * page counts from 1, so page 1 gives an offset of 0.
     */
    public List<ZanNewsEntity> GetNewsListByPage(int page, int limitItem) {
        // The offset is (page - 1) * limitItem rows. For example, page 3 with limitItem 10 gives
        // the limit "20,10".
        int skips = (page - 1) * limitItem;
        String limit = String.valueOf(skips) + "," + String.valueOf(limitItem);
        return GetNewsListByWhere(limit, null, null);
    }

    /**
     * 检索指定的新闻
     */
    public ZanNewsEntity GetNewsItemEntity(int contentid) {
        ZanNewsEntity newsEntity = null;
        String[] selectArgs = new String[]{String.valueOf(contentid)};
        // With limit "1" and ordering by id ascending, the row with the lowest id wins if several
        // share this contentid; null is returned when none match.
        List<ZanNewsEntity> listZanNews = GetNewsListByWhere("1", "contentid=?", selectArgs);
        if (listZanNews.size() > 0) {
            newsEntity = listZanNews.get(0);
        }
        return newsEntity;
    }

    public List<ZanNewsEntity> GetNewsListByWhere(String limit, String selectWhere, String[] selectArgs) {
        List<ZanNewsEntity> listZanNews = new ArrayList<ZanNewsEntity>();
        // A null where clause and null args select every row, and the limit string becomes the SQL
        // LIMIT, so "20,10" skips 20 rows and returns 10. An empty result gives an empty list,
        // never null.
        Cursor c = db.query("newsListZan", null, selectWhere, selectArgs, null, null, "id asc", limit);

        while (c != null && c.moveToNext()) {
            ZanNewsEntity zanEntity = new ZanNewsEntity();
            zanEntity.contentid = c.getInt(c.getColumnIndex("contentid"));
            zanEntity.modelid = c.getInt(c.getColumnIndex("modelid"));
            zanEntity.zanOrNot = c.getInt(c.getColumnIndex("zanOrNot"));
            zanEntity.zans = c.getInt(c.getColumnIndex("zans"));
            zanEntity.unzans = c.getInt(c.getColumnIndex("unzans"));
            listZanNews.add(zanEntity);
        }
        c.close();
        return listZanNews;
    }

    /**
     * 同步数据到数据库
     */
    public boolean SynchronyData2DB(ZanNewsEntity data) {
        ContentValues zanValues = new ContentValues();
        zanValues.put("contentid", data.contentid);
        zanValues.put("modelid", data.modelid);
        zanValues.put("zans", data.zans);
        zanValues.put("unzans", data.unzans);
        zanValues.put("zanOrNot", data.zanOrNot);

        boolean result = true;
        synchronized (_writeLock) {
            db.beginTransaction();
            try {
                // A contentid already stored, or a contentid of 0, returns false; the finally
                // block still ends the transaction, and because it was never marked successful
                // nothing is committed.
                if (Exist(data.contentid) || data.contentid == 0) {
                    return false;
                }
                // 添加新闻到数据库
                db.insert("newsListZan", null, zanValues);
                // The insert is committed only because success is marked before endTransaction
                // runs in the finally block.
                db.setTransactionSuccessful();
                result = true;
            } catch (Exception e) {
                Log.e("fav_insert", e.getMessage());
                result = false;
            } finally {
                db.endTransaction();
            }
        }
        return result;
    }

    /**
     * 删除指定的新闻
     */
    public boolean Delete(int contentid) {
        // Returns false without touching the table when no row has this contentid; otherwise every
        // row with that contentid is removed.
        if (!Exist(contentid))
            return false;
        String whereClause = "contentid=?";
        String[] whereArgs = new String[]{String.valueOf(contentid)};
        try {
            db.delete("newsListZan", whereClause, whereArgs);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 删除所有点赞新闻
     */
    public boolean DeleteAll() {
        try {
            // Removes every row in one statement; false is returned only if execSQL throws.
            String delSql = "DELETE FROM newsListZan";
            db.execSQL(delSql);
            return true;
        } catch (Exception e) {
            Log.e("fav_delete", e.getMessage());
            return false;
        }
    }

    /**
     * 删除指定栏目下的所有新闻
     */
    public boolean DeleteAllByCatid(int catid) {
        // catid is bound as a parameter instead of being joined into the SQL text.
        String selectionArgs[] = new String[]{String.valueOf(catid)};
        try {
            String delSql = "DELETE FROM newsListZan where catid=?";
            db.execSQL(delSql, selectionArgs);
            return true;
        } catch (Exception e) {
            Log.e("fav_delete", e.getMessage());
            return false;
        }
    }
}
