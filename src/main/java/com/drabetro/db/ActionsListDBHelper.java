/*
 * Caches ActionContentNew rows in the SQLite table actionList, where a row is identified by the
 * triple contentid, catid and appName. The constructor opens a writable database that every method
 * uses until Close. Reads go through getActionNewListByWhere, which maps columns to entities in id
 * order. The three SynchronyData2DB overloads insert a row only when Exist finds none with the
 * same triple, so they never refresh an existing row. Inserts are serialized across all instances
 * by the static _writeLock, while the delete and read-flag methods run without it.
 */
package com.drabetro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drabetro.model.ActionContentNew;
import com.drabetro.model.DrabetroItem;

import java.util.ArrayList;
import java.util.List;

public class ActionsListDBHelper {
    /**
     * Static, so the check-then-insert of the write methods can't interleave even between helpers
     * created on different threads.
     */
    public static final byte[] _writeLock = new byte[0];
    private DBHelper.DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public ActionsListDBHelper(Context context) {
        this.dbHelper = new DBHelper.DatabaseHelper(context);
        // The database is opened eagerly, so constructing the helper fails if it can't be opened
        // or upgraded.
        this.db = this.dbHelper.getWritableDatabase();
    }

    public void Close() {
        this.dbHelper.close();
    }

    /**
     * True when any row matches the triple; String.valueOf turns a null appName into the text
     * "null" for the comparison.
     */
    private boolean Exist(int id, int catid, String appName) {
        boolean result = false;
        String where = "contentid=? and catid=? and appName=?";
        String[] args = new String[]{String.valueOf(id), String.valueOf(catid), String.valueOf(appName)};
        Cursor cursor = this.db.query("actionList", null, where, args, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            result = true;
        }
        cursor.close();
        return result;
    }

    /**
     * Returns every row of the category for appName, because an empty limit adds no LIMIT clause.
     */
    public List<ActionContentNew> GetNewsListByPage(int cataId, String appName) {


        String where = "catid=? and appName=?";
        String[] args = new String[]{String.valueOf(cataId), String.valueOf(appName)};

        return getActionNewListByWhere("", where, args);
    }

    public List<ActionContentNew> getActionNewListByPage(int page, int pageNum, int cataId, String appName) {

        String where = "catid=? and appName=?";
        String[] args = new String[]{String.valueOf(cataId), String.valueOf(appName)};
        //返回查询条数
        String limit = String.valueOf((page - 1) * pageNum) + "," + String.valueOf(pageNum);
        // Pages are 1-based and the limit is "offset,count": page 3 with pageNum 20 gives "40,20",
        // skipping 40 rows and returning up to the next 20.
        return getActionNewListByWhere(limit, where, args);

    }

    public ActionContentNew getActionNewItemEntity(int id, int cataId, String appName) {

        String limit = "1";     //返回查询条数
        String where = "contentid=? and catid=? and appName=?"; //查询条件
        String[] args = new String[]{String.valueOf(id), String.valueOf(cataId), String.valueOf(appName)}; //参数

        List<ActionContentNew> list = getActionNewListByWhere(limit, where, args);
        // null when no row matches; the limit of 1 keeps the list to at most one entity.
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * Builds one ActionContentNew per matching row, ordered by the id column, which none of the
     * inserts here set. Columns are looked up by name, so each column read below has to exist in
     * actionList.
     */
    public List<ActionContentNew> getActionNewListByWhere(String limit, String where, String[] args) {

        List<ActionContentNew> actions = new ArrayList<ActionContentNew>(); //返回查询结果
        //排序
        String orderBy = "id asc";
        //查询end
        Cursor cursor = this.db.query("actionList", null, where, args, null, null, orderBy, limit);
        // An empty result returns an empty list, never null.
        while (cursor != null && cursor.moveToNext()) {
            ActionContentNew entity = new ActionContentNew();
            entity.setContentid(cursor.getInt(cursor.getColumnIndex("contentid")));
            entity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            entity.setThumb(cursor.getString(cursor.getColumnIndex("thumb")));
            entity.setComments(cursor.getInt(cursor.getColumnIndex("comments")));
            entity.setSorttime(cursor.getString(cursor.getColumnIndex("sorttime")));   // 文章 排序时间
            entity.setDescription(cursor.getString(cursor.getColumnIndex("description")));        // 字段 描述
            entity.setCataId(cursor.getInt(cursor.getColumnIndex("catid")));                    // 字段 栏目id
            entity.setThumbpic(cursor.getString(cursor.getColumnIndex("thumbpic")));           // 字段 缩略图   url;
            entity.setStyle(cursor.getString(cursor.getColumnIndex("style")));                    // 字段 样式
            entity.setTitle_number(cursor.getInt(cursor.getColumnIndex("title_number")));           // 字段 标题行数
            entity.setTitle_size(cursor.getInt(cursor.getColumnIndex("title_size")));               // 字段 标题字号
            entity.setDescription_number(cursor.getInt(cursor.getColumnIndex("description_number")));            // 字段 描述行数
            entity.setDescription_open(cursor.getInt(cursor.getColumnIndex("description_open")));               // 字段 是否显示描述
            entity.setDescription_size(cursor.getInt(cursor.getColumnIndex("description_size")));

            // The refreshTime column feeds lastRefreshTime, and the insert methods write it back
            // from getLastRefreshTime.
            entity.setLastRefreshTime(cursor.getString(cursor.getColumnIndex("refreshTime")));  //上次刷新时间
            entity.setAppName(cursor.getString(cursor.getColumnIndex("appName")));       //填充appName
            entity.setModelid(cursor.getInt(cursor.getColumnIndex("modelid")));

            entity.setPublished(cursor.getString(cursor.getColumnIndex("published")));    //发布时间

            // Only 1 counts as ended; 0 or any other stored value gives false, matching the 1/0
            // the inserts write.
            if (cursor.getInt(cursor.getColumnIndex("isend")) == 1) {
                entity.setEnd(true);
            } else {
                entity.setEnd(false);
            }

            entity.setSigned(cursor.getInt(cursor.getColumnIndex("signed")));
            entity.setEndtime(cursor.getInt(cursor.getColumnIndex("endtime")));


            actions.add(entity);
        }
        cursor.close();
        return actions;
    }

    // 线程锁
    public boolean SynchronyData2DB(ActionContentNew action) {
        // Inserts one action unless its triple already exists, returning true only when a new row
        // was written. An existing row is left unchanged and gives false, as does any exception,
        // which is swallowed.
        boolean result = false;

        // Values are built before taking the lock, so the locked section holds only the existence
        // check and the insert.
        ContentValues values = new ContentValues();
        values.put("contentid", action.getContentid());
        values.put("title", action.getTitle());
        values.put("thumb", action.getThumb());
        values.put("comments", action.getComments());
        values.put("sorttime", action.getSorttime());
        values.put("refreshTime", action.getLastRefreshTime());
        values.put("appName", action.getAppName());
        values.put("description", action.getDescription());
        values.put("thumbpic", action.getThumbpic());
        values.put("style", action.getStyle());
        values.put("title_number", action.getTitle_number());
        values.put("title_size", action.getTitle_size());
        values.put("description_number", action.getDescription_number());
        values.put("description_open", action.getDescription_open());
        values.put("description_size", action.getDescription_size());
        values.put("catid", action.getCataId()); //catalog id
        values.put("published", action.getPublished());
        values.put("endtime", action.getEndtime());
        values.put("modelid", action.getModelid());
        if (action.isEnd()) {
            values.put("isend", 1);
        } else {
            values.put("isend", 0);
        }
        values.put("signed", action.getSigned());


        //      线程锁
        synchronized (_writeLock) {
            // The check and the insert share one transaction under _writeLock, so two callers of
            // these methods can't both see the triple missing and insert it twice.
            this.db.beginTransaction();
            try {
                boolean state = Exist(action.getContentid(), action.getCataId(), action.getAppName());
                if (!state) {
                    this.db.insert("actionList", null, values);
                    // Marked successful only on the insert path; when the row already exists,
                    // endTransaction ends a transaction that wrote nothing.
                    this.db.setTransactionSuccessful();
                    result = true;
                }
            } catch (Exception e) {
            } finally {
                this.db.endTransaction();
            }
        }
        return result;
    }

    public boolean SynchronyData2DB(List<ActionContentNew> newsList) {

        // Batch insert: true even if every item already existed, false only when an exception
        // escapes the loop. In that case setTransactionSuccessful is never reached, so no row of
        // the batch is committed.
        List<ContentValues> listV = new ArrayList<ContentValues>();

        for (int i = 0, len = newsList.size(); i < len; i++) {
            ActionContentNew action = newsList.get(i);

            ContentValues values = new ContentValues();
            values.put("contentid", action.getContentid());
            values.put("title", action.getTitle());
            values.put("thumb", action.getThumb());
            values.put("comments", action.getComments());
            values.put("sorttime", action.getSorttime());
            values.put("refreshTime", action.getLastRefreshTime());
            values.put("appName", action.getAppName());
            values.put("description", action.getDescription());
            values.put("thumbpic", action.getThumbpic());
            values.put("style", action.getStyle());
            values.put("title_number", action.getTitle_number());
            values.put("title_size", action.getTitle_size());
            values.put("description_number", action.getDescription_number());
            values.put("description_open", action.getDescription_open());
            values.put("description_size", action.getDescription_size());
            values.put("catid", action.getCataId()); //catalog id
            values.put("published", action.getPublished());
            values.put("endtime", action.getEndtime());
            if (action.isEnd()) {
                values.put("isend", 1);
            } else {
                values.put("isend", 0);
            }
            values.put("signed", action.getSigned());
            values.put("modelid", action.getModelid());


            // listV keeps newsList's index order, which the locked loop relies on to pair each
            // item with its values.
            listV.add(values);
        }

        // 线程锁
        synchronized (_writeLock) {
            this.db.beginTransaction();
            try {
                for (int i = 0, len = listV.size(); i < len; i++) {
                    ActionContentNew action = newsList.get(i);
                    boolean state = Exist(action.getContentid(), action.getCataId(), action.getAppName());
                    if (!state) {
                        // SQLiteDatabase.insert reports a failed row by returning -1 instead of
                        // throwing, and the value is ignored, so one failed row doesn't abort the
                        // batch.
                        this.db.insert("actionList", null, listV.get(i));
                    }
                }
                this.db.setTransactionSuccessful();
            } catch (Exception e) {
                // Returning inside try still runs finally, so the transaction is ended and rolled
                // back.
                return false;
            } finally {
                this.db.endTransaction();
            }
        }
        return true;

    }


    /**
     * Same batch insert for items passed as DrabetroItem, each cast to ActionContentNew. The
     * appName argument replaces each item's own appName in both the stored row and the existence
     * check. A failed cast happens before the lock and propagates to the caller.
     */
    public boolean SynchronyData2DB(List<DrabetroItem> newsList, int catid, String catname, String appName) {

        List<ContentValues> listV = new ArrayList<ContentValues>();

        for (int i = 0, len = newsList.size(); i < len; i++) {
            ActionContentNew action = (ActionContentNew) newsList.get(i);

            ContentValues values = new ContentValues();
            values.put("contentid", action.getContentid());
            values.put("title", action.getTitle());
            values.put("thumb", action.getThumb());
            values.put("comments", action.getComments());
            values.put("sorttime", action.getSorttime());                   //sorttime
            values.put("refreshTime", action.getLastRefreshTime());      //刷新时间
            values.put("appName", appName);

            values.put("description", action.getDescription());
            values.put("thumbpic", action.getThumbpic());
            values.put("style", action.getStyle());
            values.put("title_number", action.getTitle_number());
            values.put("title_size", action.getTitle_size());
            values.put("description_number", action.getDescription_number());
            values.put("description_open", action.getDescription_open());
            values.put("description_size", action.getDescription_size());
            values.put("catid", action.getCataId());                                //catid
            values.put("published", action.getPublished());                       //发布时间
            values.put("endtime", action.getEndtime());                         //结束时间


            if (action.isEnd()) {
                values.put("isend", 1);
            } else {
                values.put("isend", 0);
            }
            values.put("signed", action.getSigned());
            values.put("modelid", action.getModelid());

            listV.add(values);
        }

        // 线程锁
        synchronized (_writeLock) {
            this.db.beginTransaction();
            try {
                for (int i = 0, len = listV.size(); i < len; i++) {
                    ActionContentNew action = (ActionContentNew) newsList.get(i);
                    boolean state = Exist(action.getContentid(), action.getCataId(), appName);
                    if (!state) {
                        this.db.insert("actionList", null, listV.get(i));
                    }
                }
                this.db.setTransactionSuccessful();
            } catch (Exception e) {
                return false;
            } finally {
                this.db.endTransaction();
            }
        }
        return true;
    }

    /**
     * @param id:contentid
     * @return boolean
     * @MethodName: Delete
     * @Description: delete item by contentid, catid and appName
     */
    public boolean Delete(int id, int catid, String appName) {
        // Deletes the row with this triple; false when Exist finds none or the delete throws.
        boolean result = false;
        if (Exist(id, catid, appName)) {
            String where = "contentid=? and catid=? and appName=?";
            String[] args = new String[]{String.valueOf(id), String.valueOf(catid), String.valueOf(appName)};
            try {
                this.db.delete("actionList", where, args);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    public boolean DeleteAllByCatid(int catid, String appNmae) {

        // Removes every row of one category and app in a single statement; true even when no row
        // matched, false only if execSQL throws.
        boolean result = true;
        String sql = "DELETE FROM actionList where catid=? and appName=?";
        String[] args = new String[]{String.valueOf(catid), String.valueOf(appNmae)};
        try {
            this.db.execSQL(sql, args);
        } catch (Exception e) {
            Log.e("fav_delete", e.getMessage());
            result = false;
        }
        return result;
    }


    /**
     * 用于记录新闻是否已经被浏览过
     */
    public boolean SynchronyIsReadedId2DB(int contentid, int isReaded, int catid, String appName) {

        // Sets isReaded on an existing row only; an unknown triple gets no row and returns false,
        // as does an SQLException. Rows written by the insert methods leave isReaded to the
        // column's default.
        boolean result = false;
        if (Exist(contentid, catid, appName)) {
            try {
                String sql = "update actionList set isReaded=? where contentid=? and catid=? and appName=?";
                String[] args = new String[]{String.valueOf(isReaded), String.valueOf(contentid),
                        String.valueOf(catid), String.valueOf(appName)};
                this.db.execSQL(sql, args);
                result = true;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
