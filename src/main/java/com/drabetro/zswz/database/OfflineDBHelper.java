/*
 * Stores records of downloaded offline content in the SQLite table offlineList, each row tying a
 * section (catid, catName) and a content item (contentid) to file, image, JSON and zip paths. Each
 * instance opens a writable database in its constructor and holds it until Close. All reads go
 * through GetOfflineDataListByWhere, which maps rows in ascending id order to
 * OfflineDataInfoEntity objects; the section, page and single-item reads only supply its where
 * clause and limit. Both insert overloads treat the pair of contentid and catid as a row's
 * identity and skip pairs already stored, doing the check and insert in one transaction under a
 * class-wide lock. Deletes first check that a matching row exists, then remove every row that
 * matches.
 */
package com.drabetro.zswz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.zswz.entity.OfflineDataInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class OfflineDBHelper {
    private DBHelper.DatabaseHelper dbHelper;
    private SQLiteDatabase db;
    /**
     * Static, so every instance of this class shares it; it is separate from the lock in
     * NewsZanDBHelper.
     */
    public static final byte[] _writeLock = new byte[0];

    public OfflineDBHelper(Context context) {
        dbHelper = new DBHelper.DatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * 关闭数据库
     */
    public void Close() {
        dbHelper.close();
    }

    /**
     * 检查指定栏目的离线数据是否存在
     */
    public boolean ExistByCatid(int catid) {
        // True when the section has at least one row; DeleteByCatid relies on this to return false
        // when nothing would be removed.
        boolean result = false;
        String[] selectArgs = new String[]{String.valueOf(catid)};
        Cursor cursor = db.query("offlineList", null, "catid=?", selectArgs, null, null, null);
        if (cursor != null) {
            result = cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * 根据内容id判断离线数据是否存在
     */
    public boolean ExistByContentid(int contentid) {
        // Matches rows under any catid; Delete uses it before removing rows.
        boolean result = false;
        String[] selectArgs = new String[]{String.valueOf(contentid)};
        Cursor cursor = db.query("offlineList", null, "contentid=?", selectArgs, null, null, null);
        if (cursor != null) {
            result = cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * 根据内容id和栏目id是否存在
     */
    public boolean ExistByContentidAndCatid(int contentid, int catid) {
        // Both values must match in the same row; both SynchronyData2DB overloads use this pair
        // check so a content item is stored only once per section.
        boolean result = false;
        String[] selectArgs = new String[]{String.valueOf(contentid), String.valueOf(catid)};
        Cursor cursor = db.query("offlineList", null, "contentid=?and catid=?", selectArgs, null, null, null);
        if (cursor != null) {
            result = cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * 检索指定栏目的所有离线数据
     */
    public List<OfflineDataInfoEntity> GetFavListByCatid(int catid) {
        // An empty limit string adds no LIMIT clause, so every row with this catid is returned.
        String limit = "";
        String selectWhere = "catid=?";
        String[] selectionArgs = new String[]{String.valueOf(catid)};
        return GetOfflineDataListByWhere(limit, selectWhere, selectionArgs);
    }

    /**
     * 分页检索离线数据
     */
    public List<OfflineDataInfoEntity> GetFavListByPage(int page, int limitItem, int catid) {
        String selectWhere = "catid=?";
        String[] selectionArgs = new String[]{String.valueOf(catid)};
        // Each earlier page skips limitItem rows: page 2 with limitItem 15 gives "15,15", which is
        // rows 16 to 30 of this section in id order.
        int skips = limitItem * (page - 1);
        String limit = String.valueOf(skips) + "," + String.valueOf(limitItem);
        return GetOfflineDataListByWhere(limit, selectWhere, selectionArgs);
    }

    /**
     * 检索指定的离线数据
     */
    public OfflineDataInfoEntity GetFavEntity(int contentid) {
        OfflineDataInfoEntity offlineInfo = null;
        String[] selectArgs = new String[]{String.valueOf(contentid)};
        // The same contentid can be stored under several catids; limit "1" with id ordering
        // returns the earliest stored row, or null when there is none.
        List<OfflineDataInfoEntity> offlineInfoList = GetOfflineDataListByWhere("1", "contentid=?", selectArgs);
        if (offlineInfoList.size() > 0) {
            offlineInfo = offlineInfoList.get(0);
        }
        return offlineInfo;
    }


    /**
     * 查询离线数据
     */
    public List<OfflineDataInfoEntity> GetOfflineDataListByWhere(String limit, String selectWhere, String[] selectArgs) {
        List<OfflineDataInfoEntity> offlineInfoList = new ArrayList<OfflineDataInfoEntity>();
        // Columns are read by name, so their order in the table does not matter here; no matching
        // rows gives an empty list.
        Cursor c = db.query("offlineList", null, selectWhere, selectArgs, null, null, "id asc", limit);

        while (c != null && c.moveToNext()) {
            OfflineDataInfoEntity offlineInfo = new OfflineDataInfoEntity();
            offlineInfo.catid = c.getInt(c.getColumnIndex("catid"));//栏目id
            offlineInfo.catName = c.getString(c.getColumnIndex("catName"));//栏目名称
            offlineInfo.contentid = c.getInt(c.getColumnIndex("contentid"));//内容id
            offlineInfo.contentFileId = c.getString(c.getColumnIndex("contentFileId"));//文件id
            offlineInfo.contentFilePath = c.getString(c.getColumnIndex("contentFilePath"));//文件路径
            offlineInfo.imagePath = c.getString(c.getColumnIndex("imagePath"));//图片路径
            offlineInfo.jsonListPath = c.getString(c.getColumnIndex("jsonListPath"));//json列表路径
            offlineInfo.jsonSlidePath = c.getString(c.getColumnIndex("jsonSlidePath"));//json幻灯片路径
            offlineInfo.zipName = c.getString(c.getColumnIndex("zipName"));//压缩包名称
            offlineInfo.zipPath = c.getString(c.getColumnIndex("zipPath"));//压缩包路径
            offlineInfoList.add(offlineInfo);
        }
        c.close();
        return offlineInfoList;
    }

    /**
     * 插入离线数据到数据库
     */
    public boolean SynchronyData2DB(OfflineDataInfoEntity offlineInfo) {
        // The values are built before the lock is taken, so only the existence check and insert
        // run while holding it.
        ContentValues contentValues = new ContentValues();
        contentValues.put("catid", offlineInfo.catid);
        contentValues.put("catName", offlineInfo.catName);
        contentValues.put("contentid", offlineInfo.contentid);
        contentValues.put("contentFileId", offlineInfo.contentFileId);
        contentValues.put("contentFilePath", offlineInfo.contentFilePath);
        contentValues.put("jsonListPath", offlineInfo.jsonListPath);
        contentValues.put("jsonSlidePath", offlineInfo.jsonSlidePath);
        contentValues.put("imagePath", offlineInfo.imagePath);
        contentValues.put("zipName", offlineInfo.zipName);
        contentValues.put("zipPath", offlineInfo.zipPath);

        boolean result = true;
        synchronized (_writeLock) {
            db.beginTransaction();
            try {
                //判断离线数据是否存在
                if (!ExistByContentidAndCatid(offlineInfo.contentid, offlineInfo.catid)) {
                    // 添加离线数据到数据库
                    db.insert("offlineList", null, contentValues);
                    db.setTransactionSuccessful();
                    result = true;
                } else {
                    result = false;
                }

            } catch (Exception e) {
                result = false;
            } finally {
                db.endTransaction();
            }
        }
        return result;
    }

    /**
     * 批量插入离线数据到数据库
     */
    public boolean SynchronyData2DB(List<OfflineDataInfoEntity> data) {
        // listOfflineInfo is filled in the same order as data, so index i in the second loop
        // refers to the same entity in both lists.
        List<ContentValues> listOfflineInfo = new ArrayList<ContentValues>();
        int dataSize = data.size();
        //遍历待插入数据
        for (int i = 0; i < dataSize; i++) {
            OfflineDataInfoEntity offlineInfo = data.get(i);
            ContentValues contentValues = new ContentValues();
            contentValues.put("catid", offlineInfo.catid);
            contentValues.put("catName", offlineInfo.catName);
            contentValues.put("contentid", offlineInfo.contentid);
            contentValues.put("contentFileId", offlineInfo.contentFileId);
            contentValues.put("contentFilePath", offlineInfo.contentFilePath);
            contentValues.put("jsonListPath", offlineInfo.jsonListPath);
            contentValues.put("jsonSlidePath", offlineInfo.jsonSlidePath);
            contentValues.put("imagePath", offlineInfo.imagePath);
            contentValues.put("zipName", offlineInfo.zipName);
            contentValues.put("zipPath", offlineInfo.zipPath);
            listOfflineInfo.add(contentValues);
        }

        synchronized (_writeLock) {
            db.beginTransaction();
            try {
                int valueSize = listOfflineInfo.size();
                //再次遍历待插入数据，逐条插入数据库
                for (int i = 0; i < valueSize; i++) {
                    //判断离线内容是否已经存在
                    if (!ExistByContentidAndCatid(data.get(i).contentid, data.get(i).catid)) {
                        db.insert("offlineList", null, listOfflineInfo.get(i));
                    }

                }
                // Marked only after the whole loop, so the batch commits as a unit; skipped
                // duplicates still count as success, and an empty list commits nothing and returns
                // true.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // The finally block ends the transaction unmarked, which rolls back every insert
                // already made in this batch.
                return false;
            } finally {
                db.endTransaction();
            }
        }
        return true;
    }

    /**
     * 删除指定的离线数据
     */
    public boolean Delete(int contentid) {
        // Removes this contentid's rows under every catid, not only one section.
        if (!ExistByContentid(contentid))
            return false;
        String whereClause = "contentid=?";
        String[] whereArgs = new String[]{String.valueOf(contentid)};
        try {
            db.delete("offlineList", whereClause, whereArgs);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 删除指定栏目的离线数据
     */
    public boolean DeleteByCatid(int catid) {
        // Returns false when the section has no rows; otherwise all of its rows are removed.
        if (!ExistByCatid(catid))
            return false;
        String whereClause = "catid=?";
        String[] whereArgs = new String[]{String.valueOf(catid)};
        try {
            db.delete("offlineList", whereClause, whereArgs);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
