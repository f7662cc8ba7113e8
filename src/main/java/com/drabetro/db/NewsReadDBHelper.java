/*
 * Keeps a local copy of read news items in the newsListRead table, turning DrabeTroItemBase fields
 * into columns on write and back into objects on read. All access goes through one writable
 * SQLiteDatabase handle opened in the constructor and released by Close. Writes hold the
 * class-wide _writeLock and run inside a transaction, with each row guarded by Exist, so a
 * contentid is stored at most once and contentid 0 is never stored. Reads funnel through
 * GetNewsListByWhere, which the paging and single-item lookups call with their own LIMIT and
 * filter.
 */
package com.drabetro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.DrabetroItem;

import java.util.ArrayList;
import java.util.List;

public class NewsReadDBHelper {
	private DBHelper.DatabaseHelper dbHelper;
	private SQLiteDatabase db;
	/**
	 * Static, so every NewsReadDBHelper instance synchronizes on the same monitor; it is a
	 * separate object from the locks of the other helper classes.
	 */
	public static final byte[] _writeLock = new byte[0];

	public NewsReadDBHelper(Context context) {
        dbHelper = new DBHelper.DatabaseHelper(context);
        // getWritableDatabase opens, and if needed creates, the database right away, so
        // constructing a helper does that work on the calling thread.
        db = dbHelper.getWritableDatabase();
	}

	public void Close() {
		dbHelper.close();
	}

	/**
	 * The insert paths call this inside their open transaction, so it also sees rows added earlier
	 * in the same batch.
	 */
	private boolean Exist(int contentid) {
		String selection = "contentid" + "=?";
		String[] selectionArgs = { String.valueOf(contentid) };
		Cursor cur = db.query("newsListRead", null, selection,
				selectionArgs, null, null, null);
		boolean isExist = false;
		if (cur != null && cur.moveToNext()) {
			isExist = true;
		}
		cur.close();
		return isExist;
	}
	/**
	 * This builds SQLite's "offset,count" LIMIT form. For example, pageIndex 3 with pageSize 20
	 * gives "40,20", which skips 40 rows and returns up to 20.
	 */
	public List<DrabeTroItemBase> GetNewsListByPage(int pageIndex, int pageSize) {
		// pageIndex counts from 1, so page 1 starts at offset 0.
		int startIndex = (pageIndex - 1) * pageSize;
		String limit = String.valueOf(startIndex) + "," + String.valueOf(pageSize);
		// Passing null filters selects from the whole table, so paging runs over every category.
		return this.GetNewsListByWhere(limit, null, null);
	}
	public DrabeTroItemBase GetNewsItemEntity(int contentid) {
		int limit = 1;
		String whereStr = "contentid" + "=?";
		String[] whereSArgs = { String.valueOf(contentid) };
		List<DrabeTroItemBase> newsList = this.GetNewsListByWhere(String
				.valueOf(limit), whereStr, whereSArgs);
		DrabeTroItemBase newsItem = null;
		if (newsList.size() > 0) {
			newsItem = newsList.get(0);
		}
		return newsItem;
	}

	public List<DrabeTroItemBase> GetNewsListByWhere(String limit, String whereStr,
			String[] whereSArgs) {
		List<DrabeTroItemBase> listFav = new ArrayList<DrabeTroItemBase>();
		// Descending id puts the highest id first, so page 1 holds the rows with the largest ids.
		String orderBy = "id"+" desc";

		Cursor cur = db.query("newsListRead", null, whereStr,
				whereSArgs, null, null, orderBy, limit);
		while (cur != null && cur.moveToNext()) {
			DrabeTroItemBase entity = new DrabeTroItemBase();
			// Each column is looked up by name on every row; cateName, which the category overload
			// writes, is not read back into the entity.
			entity.setContentid(cur.getInt(cur.getColumnIndex("contentid")));
			entity.setId(cur.getInt(cur.getColumnIndex("id")));
			entity.setModelid(cur.getInt(cur.getColumnIndex("modelid")));
			entity.setTitle(cur.getString(cur.getColumnIndex("title")));
			entity.setThumb(cur.getString(cur.getColumnIndex("thumb")));
			entity.setDescription(cur.getString(cur.getColumnIndex("description")));
			entity.setComments(cur.getInt(cur.getColumnIndex("comments")));
			entity.setCataId(cur.getInt(cur.getColumnIndex("catid")));
			entity.setLastRefreshTime(cur.getString(cur.getColumnIndex("refreshTime")));
			entity.setLocalImagePath(cur.getString(cur.getColumnIndex("localImagePath")));
			entity.setThumbpic(cur.getString(cur.getColumnIndex("thumbpic")));
			entity.setStyle(cur.getString(cur.getColumnIndex("style")));
			entity.setTitle_number(cur.getInt(cur.getColumnIndex("title_number")));
			entity.setTitle_size(cur.getInt(cur.getColumnIndex("title_size")));
			entity.setDescription_number(cur.getInt(cur.getColumnIndex("description_number")));
			entity.setDescription_open(cur.getInt(cur.getColumnIndex("description_open")));
			entity.setDescription_size(cur.getInt(cur.getColumnIndex("description_size")));
			listFav.add(entity);
		}
		cur.close();
		return listFav;
	}
	public boolean SynchronyData2DB(DrabeTroItemBase news) {
		boolean isSuccess = false;

		ContentValues values = new ContentValues();
		values.put("contentid", news.getContentid());
		values.put("modelid", news.getModelid());
		values.put("title", news.getTitle());
		values.put("thumb", news.getThumb());
		values.put("description", news.getDescription());
		values.put("comments", news.getComments());
		values.put("refreshTime", news.getLastRefreshTime());
		values.put("catid", news.getCataId());
		values.put("thumbpic", news.getThumbpic());
		values.put("style", news.getStyle());
		values.put("title_number", news.getTitle_number());
		values.put("title_size", news.getTitle_size());
		values.put("description_number", news.getDescription_number());
		values.put("description_open", news.getDescription_open());
		values.put("description_size", news.getDescription_size());
		values.put("localImagePath", news.getLocalImagePath());
		
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				boolean isExist = this.Exist(news.getContentid());
				// A stored or zero contentid leaves the transaction unmarked, so endTransaction
				// discards it and false is returned.
				if (!isExist&&news.getContentid()!=0) {
					db.insert("newsListRead", null, values);
					db.setTransactionSuccessful();
					isSuccess = true;
				}
			} catch (Exception e) {
				Log.e("fav_insert", e.getMessage());
			} finally {
				db.endTransaction();
			}
		}
		return isSuccess;
	}
	public boolean SynchronyData2DB(List<DrabeTroItemBase> newsList) {
		boolean isSuccess = false;
		int i = 0;
		int len = newsList.size();

		List<ContentValues> valuesList = new ArrayList<ContentValues>();
		// All ContentValues are built before the lock is taken, keeping the locked section to the
		// existence checks and inserts; valuesList.get(i) stays aligned with newsList.get(i).
		for (i = 0, len = newsList.size(); i < len; i++) {
			DrabeTroItemBase news = newsList.get(i);
			ContentValues values = new ContentValues();
			values.put("contentid", news.getContentid());
			values.put("modelid", news.getModelid());
			values.put("title", news.getTitle());
			values.put("thumb", news.getThumb());
			values.put("description", news.getDescription());
			values.put("comments", news.getComments());
			values.put("refreshTime", news.getLastRefreshTime());
			values.put("catid", news.getCataId());
			values.put("thumbpic", news.getThumbpic());
			values.put("style", news.getStyle());
			values.put("title_number", news.getTitle_number());
			values.put("title_size", news.getTitle_size());
			values.put("description_number", news.getDescription_number());
			values.put("description_open", news.getDescription_open());
			values.put("description_size", news.getDescription_size());
			values.put("localImagePath", news.getLocalImagePath());

			valuesList.add(values);
		}
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				for (i = 0, len = valuesList.size(); i < len; i++) {
					DrabeTroItemBase news = newsList.get(i);
					boolean isExist = this.Exist(news.getContentid());
					// Items that already exist or have contentid 0 are skipped silently. Because
					// Exist runs inside the same transaction, a contentid repeated in the list is
					// inserted once: for ids [5, 5, 0] one row is written.
					if (!isExist&&news.getContentid()!=0) {
						db.insert("newsListRead", null, valuesList
								.get(i));
					}
				}

				// The transaction commits even when every item was skipped, so true means no
				// exception was thrown, not that rows were added; an empty list also returns true.
				db.setTransactionSuccessful();
				isSuccess = true;
			} catch (Exception e) {
				Log.e("fav_insert", e.getMessage());
				isSuccess = false;
			} finally {
				db.endTransaction();
			}
		}
		return isSuccess;
	}
	public boolean SynchronyData2DB(List<DrabetroItem> newsList,
			int catid, String catname) {
		boolean isSuccess = false;
		int i = 0;
		int len = newsList.size();
		List<ContentValues> valuesList = new ArrayList<ContentValues>();
		for (i = 0, len = newsList.size(); i < len; i++) {
			// Each element is cast to DrabeTroItemBase before its getters are used.
			DrabeTroItemBase news = (DrabeTroItemBase) newsList.get(i);
			ContentValues values = new ContentValues();
			values.put("contentid", news.getContentid());
			values.put("modelid", news.getModelid());
			values.put("title", news.getTitle());
			values.put("thumb", news.getThumb());
			values.put("description", news.getDescription());
			values.put("comments", news.getComments());
			values.put("refreshTime", news.getLastRefreshTime());
			// The catid argument replaces each item's own category, and among the three overloads
			// only this one also writes the cateName column.
			values.put("catid", catid);
			values.put("cateName", catname);
			
			values.put("localImagePath", news.getLocalImagePath());
			values.put("thumbpic", news.getThumbpic());
			values.put("style", news.getStyle());
			values.put("title_number", news.getTitle_number());
			values.put("title_size", news.getTitle_size());
			values.put("description_number", news.getDescription_number());
			values.put("description_open", news.getDescription_open());
			values.put("description_size", news.getDescription_size());

			valuesList.add(values);
		}
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				for (i = 0, len = valuesList.size(); i < len; i++) {
					DrabeTroItemBase news = (DrabeTroItemBase) newsList.get(i);
					boolean isExist = this.Exist(news.getContentid());
					if (!isExist&&news.getContentid()!=0) {
						db.insert("newsListRead", null, valuesList
								.get(i));
					}
				}

				// Reached only if every insert in the loop ran without throwing; an exception
				// skips this, so endTransaction rolls back the whole batch and false is returned.
				db.setTransactionSuccessful();
				isSuccess = true;
			} catch (Exception e) {
				Log.e("fav_insert", e.getMessage());
				isSuccess = false;
			} finally {
				db.endTransaction();
			}
		}
		return isSuccess;
	}
	public boolean Delete(int contentID) {
		boolean isSuccess = false;
		// Nothing is deleted and false is returned when the contentid is absent.
		if (Exist(contentID)) {
			String whereStr = "contentid" + "=?";
			String[] whereSArgs = { String.valueOf(contentID) };
			try {
				db.delete("newsListRead", whereStr, whereSArgs);
				isSuccess = true;
			} catch (Exception e) {
				Log.e("fav_delete", "delete from newsListRead failed", e);
			}
		}
		return isSuccess;
	}
	public boolean SynchronyIsReadedId2DB(int contentID,int isReaded,int catID) {
		boolean isSuccess = false;

		// Proceeds only when Exist finds the contentid in newsListRead; false is returned
		// otherwise, or when execSQL throws.
		if (Exist(contentID)) {
			String sql;
			String[] otherParams;
			try {
				sql = "update " + "newsList" + " set "+"isReaded"+"=? where " + "contentid"+"=?";
				otherParams = new String[2];
				otherParams[0] = String.valueOf(isReaded);
				otherParams[1] = String.valueOf(contentID);
				db.execSQL(sql, otherParams);
				isSuccess = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}
	/**
	 * Empties the newsListRead table. Returns false only if execSQL throws.
	 */
	public boolean DeleteAll() {
		String sql = "DELETE FROM "+ "newsListRead";
		boolean isSuccess = false;
		try {
			db.execSQL(sql);
			isSuccess = true;
		} catch (Exception e) {
			Log.e("fav_delete", e.getMessage());
			isSuccess = false;
		}
		return isSuccess;
	}
	public boolean DeleteAllByCatid(int catid) {
		String sql = "DELETE FROM "+ "newsListRead"+" where "+"catid"+"=?";
		// Starts true and becomes false only on an exception, so a catid that matches no rows
		// still reports success.
		boolean isSuccess = true;
		String[] otherParams = { "" };
		otherParams[0] = String.valueOf(catid);
		try {
			db.execSQL(sql,otherParams);
		} catch (Exception e) {
			Log.e("fav_delete", e.getMessage());
			isSuccess = false;
		}
		return isSuccess;
	}
}
