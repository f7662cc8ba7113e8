/*
 * Stores and reads favourited articles in the favList table, using a writable database that the
 * constructor opens and Close releases. Every read goes through one of two row-mapping methods:
 * GetFavListByWhere sorts newest id first, and GetFavListByWhereCatehory takes its order from the
 * caller. The paging and single-item lookups only build LIMIT strings and where clauses for them.
 * Inserts run the Exist check by contentid inside a transaction held under the class-wide
 * _writeLock, so these insert methods store a contentid at most once. Deletes check Exist first
 * and return false when no row has that contentid.
 */
package com.drabetro.zswz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.zswz.entity.FavdataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的数据表处理类
 */
public class FavDBHelper {

	private DBHelper.DatabaseHelper dbHelper;
	/**
	 * Opened once in the constructor and shared by every query and write in this class; no method
	 * here reopens it after Close.
	 */
	private SQLiteDatabase db;

	/**
	 * Static, so every FavDBHelper instance shares this one lock: inserts from different instances
	 * on different threads cannot interleave their Exist check and insert. The other helper
	 * classes hold their own separate locks.
	 */
	public final static byte[] _writeLock = new byte[0];  
	
	/**
	 * 构造函数
	 */
	public FavDBHelper(Context context) {
		dbHelper = new DBHelper.DatabaseHelper(context);
		// Building an instance opens the database at once, so the constructor is where opening
		// costs and failures happen.
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * 关闭数据库
	 */

	public void Close() {
		dbHelper.close();
	}

	/**
	 * 判断收藏的文章是否存在
	 */
	public boolean Exist(int contentid) {
		boolean ret = false;
		// Matches on contentid alone, whatever the contenttype, so a row of any type makes this
		// true.
		String strWhere = "contentid=?";
		String[] wArr = { String.valueOf(contentid) };
		Cursor cursor = db.query("favList",
				null, strWhere, wArr, null, null,
				null);
		// Reaching a first row is enough; the rows are not counted.
		ret = (cursor != null && cursor.moveToNext());
		cursor.close();
		return ret;
	}

	/**
	 * 分页获得收藏列表
	 * 
	 * @param page
	 *            当前页
	 * @param pagesize
	 *            每一页的数据数量
	 * @param contenttype
	 *            内容的类型
	 * @return 单个页面的对象列表
	 */
	public List<FavdataEntity> GetFavListByPage(int page, int pagesize,
			int contenttype) {
		String strWhere = "contenttype=?";
		String[] wArr = { String.valueOf(contenttype) };
		// LIMIT takes "offset,count" and page counts from 1. For example, page 3 with pagesize 10
		// gives "20,10", which skips 20 rows and returns rows 21 to 30 of this contenttype, newest
		// id first.
		String limit = String.valueOf((page - 1) * pagesize) + ","
				+ String.valueOf(pagesize);
		return GetFavListByWhere(limit, strWhere, wArr);
	}

	/**
	 * 按指定排序获得收藏列表
	 * 
	 * @param page
	 *            起始位置加一
	 * @param pagesize
	 *            每一页的数据数量
	 * @param order
	 *            排序方式，为空时按 id 倒序
	 * @return 单个页面的对象列表
	 */
	public List<FavdataEntity> GetFavListByidAndOrder(int page, int pagesize, String order) {
		// Here page is an offset plus one, not a page number: page 11 with pagesize 10 gives
		// "10,10", the second block of ten. With no where clause, all content types are returned.
		String limit = String.valueOf(page-1) + "," + String.valueOf(pagesize);
		return GetFavListByWhereCatehory(limit, null, null, order);
	}
	
	/**
	 * 通过contentid 得到收藏的文章
	 * 
	 * @param contentid
	 * @return
	 */
	public FavdataEntity GetFavEntity(int contentid) {
		// Limit "1" combined with "id desc" picks the most recently inserted row for this
		// contentid across all content types; the result is null when nothing matches.
		List<FavdataEntity> data = GetFavListByWhere("1", "contentid=?",
				new String[] { String.valueOf(contentid) });
		if (data.size() > 0) {
			return data.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 通过contentid和contenttype 得到收藏的文章
	 * 
	 * @param contentid
	 * @param contenttype
	 * @return
	 */
	public FavdataEntity GetFavEntity(int contentid, int contenttype) {
		// Works like the one-argument lookup but also requires contenttype to match; the newest
		// matching row wins.
		List<FavdataEntity> data = GetFavListByWhere("1",
				"contentid=? and contenttype=?",
				new String[] { String.valueOf(contentid),
						String.valueOf(contenttype) });
		if (data.size() > 0) {
			return data.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Maps each favList row that matches where and whereArgs to a FavdataEntity, newest id first.
	 * The limit string goes straight into SQL LIMIT, so it can be a count such as "1" or
	 * "offset,count". A null where returns every row. contenttype is used for filtering but is not
	 * copied into the entity.
	 */
	public List<FavdataEntity> GetFavListByWhere(String limit, String where,
			String[] whereArgs) {
		List<FavdataEntity> data = new ArrayList<FavdataEntity>();
		Cursor cur = db.query("favList", null, where, whereArgs, null,
				null, "id desc", limit);
		while (cur != null && cur.moveToNext()) {
			FavdataEntity entity = new FavdataEntity();
			String time =cur.getString(cur.getColumnIndex("time"));
			entity.contentid=cur.getInt(cur.getColumnIndex("contentid"));
			entity.id=cur.getInt(cur.getColumnIndex("id"));
			entity.modelid=cur.getInt(cur.getColumnIndex("modelid"));
			entity.thumb=cur.getString(cur.getColumnIndex("thumb"));
			entity.title=cur.getString(cur.getColumnIndex("title"));
			entity.description=cur.getString(cur.getColumnIndex("description"));
			entity.comments=cur.getInt(cur.getColumnIndex("comments"));
			entity.localImagePath=cur.getString(cur.getColumnIndex("localImagePath"));
			entity.time=time;
			entity.thumbpic=cur.getString(cur.getColumnIndex("thumbpic"));
			entity.style=cur.getString(cur.getColumnIndex("style"));
			entity.title_number=cur.getInt(cur.getColumnIndex("title_number"));
			entity.title_size=cur.getInt(cur.getColumnIndex("title_size"));
			entity.description_number=cur.getInt(cur.getColumnIndex("description_number"));
			entity.description_open=cur.getInt(cur.getColumnIndex("description_open"));
			entity.description_size=cur.getInt(cur.getColumnIndex("description_size"));
			data.add(entity);
		}
		// The cursor is closed before returning, so the entities carry copied values and no open
		// cursor leaves this method.
		cur.close();
		return data;
	}

	/**
	 * Uses the same mapping as GetFavListByWhere, but the ORDER BY clause is the caller's
	 * orderStr, which is placed into the SQL as a raw clause rather than bound as an argument.
	 */
	public List<FavdataEntity> GetFavListByWhereCatehory(String limit, String where,
			String[] whereArgs, String orderStr) {
		// Both null and the empty string fall back to newest first.
		if ("".equals(orderStr) || orderStr == null) {
			orderStr = "id desc";
		}
		FavdataEntity entity;
		List<FavdataEntity> data = new ArrayList<FavdataEntity>();
		Cursor cur = db.query("favList", null, where, whereArgs, null,
				null, orderStr, limit);
		while (cur != null && cur.moveToNext()) {
			entity = new FavdataEntity();
			String time = entity.time =cur.getString(cur.getColumnIndex("time"));
			entity.contentid=cur.getInt(cur.getColumnIndex("contentid"));
			entity.id=cur.getInt(cur.getColumnIndex("id"));
			entity.modelid=cur.getInt(cur.getColumnIndex("modelid"));
			entity.thumb=cur.getString(cur.getColumnIndex("thumb"));
			entity.title=cur.getString(cur.getColumnIndex("title"));
			entity.description=cur.getString(cur.getColumnIndex("description"));
			entity.comments=cur.getInt(cur.getColumnIndex("comments"));
			entity.localImagePath=cur.getString(cur.getColumnIndex("localImagePath"));
			entity.time=time;
			entity.thumbpic=cur.getString(cur.getColumnIndex("thumbpic"));
			entity.style=cur.getString(cur.getColumnIndex("style"));
			entity.title_number=cur.getInt(cur.getColumnIndex("title_number"));
			entity.title_size=cur.getInt(cur.getColumnIndex("title_size"));
			entity.description_number=cur.getInt(cur.getColumnIndex("description_number"));
			entity.description_open=cur.getInt(cur.getColumnIndex("description_open"));
			entity.description_size=cur.getInt(cur.getColumnIndex("description_size"));
			data.add(entity);
		}
		cur.close();
		return data;

	}
	
	/**
	 * 添加一个收藏的文章
	 * 
	 * @param entity
	 * @return true 插入成功 false 已存在或失败
	 */
	public boolean SynchronyData2DB(FavdataEntity entity) {
		// The values are built before the lock is taken, so only the check and the insert are
		// serialized. Neither id nor contenttype is among the values written.
		ContentValues initialValues = new ContentValues();
		initialValues.put("contentid", entity.contentid);
		initialValues.put("time", entity.time);
		initialValues.put("modelid", entity.modelid);
		initialValues.put("title", entity.title);
		initialValues.put("thumb", entity.thumb);
		initialValues.put("description", entity.description);
		initialValues.put("comments", entity.comments);
		initialValues.put("localImagePath", entity.localImagePath);
		initialValues.put("thumbpic", entity.thumbpic);
		initialValues.put("style", entity.style);
		initialValues.put("title_number", entity.title_number);
		initialValues.put("title_size", entity.title_size);
		initialValues.put("description_number", entity.description_number);
		initialValues.put("description_open", entity.description_open);
		initialValues.put("description_size", entity.description_size);
		// The Exist check and the insert share one transaction under _writeLock, so two threads
		// adding the same contentid cannot both see it as missing.
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
			if (!Exist(entity.contentid)) {
				db.insert("favList", null, initialValues);
				db.setTransactionSuccessful();
			} else {
				// Returning before setTransactionSuccessful leaves the transaction unmarked;
				// finally still ends it, and nothing is committed.
				return false;
			}
			}catch(Exception e){
				// An exception skips setTransactionSuccessful, so ending the transaction rolls the
				// insert back and false is returned.
				return false;
			}finally {
				db.endTransaction();
			}
			// Reached only after insert has run. Its return value is not checked, so true means
			// the row was missing and no exception was thrown.
			return true;
		}
	}

	/**
	 * 批量添加收藏的文章，已存在的跳过
	 * 
	 * @param list
	 * @return true 成功 false 失败
	 */
	public boolean SynchronyData2DB(List<FavdataEntity> list) {
		boolean ret;
		// All ContentValues are built first, in list order, so index i here matches entity i in
		// list inside the locked loop below.
		List<ContentValues> contentValuelist = new ArrayList<ContentValues>();
		int listsize = list.size();
		for (int i = 0; i < listsize; i++) {
			FavdataEntity entity = list.get(i);
			ContentValues initialValues = new ContentValues();
			initialValues.put("contentid", entity.contentid);
			initialValues.put("time", entity.time);
			initialValues.put("modelid", entity.modelid);
			initialValues.put("title", entity.title);
			initialValues.put("thumb", entity.thumb);
			initialValues.put("description", entity.description);
			initialValues.put("comments", entity.comments);
			initialValues.put("localImagePath", entity.localImagePath);
			initialValues.put("thumbpic", entity.thumbpic);
			initialValues.put("style", entity.style);
			initialValues.put("title_number", entity.title_number);
			initialValues.put("title_size", entity.title_size);
			initialValues.put("description_number", entity.description_number);
			initialValues.put("description_open", entity.description_open);
			initialValues.put("description_size", entity.description_size);
			contentValuelist.add(initialValues);
		}

		synchronized (_writeLock) {

			// The whole batch runs in one transaction. Each Exist call sees rows inserted earlier
			// in that same transaction, so a list containing contentid 5 twice inserts it once.
			// Rows that already exist are skipped silently and do not make the result false.
			db.beginTransaction();
			try {
				int size2= contentValuelist.size();
				for (int i = 0; i < size2; i++) {
					if (!Exist(list.get(i).contentid)) {
						db.insert("favList", null,
								contentValuelist.get(i));
					}
				}
				db.setTransactionSuccessful();
				ret = true;
			} catch (Exception e) {
				// Any exception rolls back every insert in the batch, not just the one that
				// failed.
				ret = false;
			} finally {
				db.endTransaction();
			}
		}
		return ret;
	}


	/**
	 * 根据contentid删除收藏的文章
	 * 
	 * @param contentid
	 * @return true 成功 false 失败
	 */
	public boolean Delete(int contentid) {
		// A missing contentid returns false without running delete. Otherwise every row with this
		// contentid is removed, outside _writeLock and without a transaction.
		if (!Exist(contentid)) {
			return false;
		}
		String strWhere = "contentid=?";
		String[] wArr = { String.valueOf(contentid) };
		try {
			db.delete("favList", strWhere, wArr);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 根据contentid 和 contenttype删除收藏的文章
	 * 
	 * @param contentid
	 * @param contenttype
	 * @return true 成功 false 失败
	 */
	public boolean Delete(int contentid, int contenttype) {
		// The existence check looks at contentid only. If rows with this contentid exist but none
		// has this contenttype, delete removes nothing and true is still returned.
		if (!Exist(contentid)) {
			return false;
		}
		String strWhere = "contentid=? and contenttype=?";
		String[] wArr = { String.valueOf(contentid),
				String.valueOf(contenttype) };
		try {
			db.delete("favList", strWhere, wArr);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

}
