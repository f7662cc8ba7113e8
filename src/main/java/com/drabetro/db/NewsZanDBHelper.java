/*
 * Records per-article like state (zans, unzans and the zanOrNot flag) in the newsListZan table of
 * the same SQLite database. It follows the pattern of the other helpers: a writable handle from
 * the constructor, a class-wide _writeLock around the check-then-insert, and list queries that map
 * each row into a ZanNews. Rows here are only inserted or deleted and never updated, so changing
 * the counts for a stored contentid means deleting its row and inserting it again.
 */
package com.drabetro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drabetro.model.ZanNews;

import java.util.ArrayList;
import java.util.List;

public class NewsZanDBHelper {
	private DBHelper.DatabaseHelper dbHelper;
	private SQLiteDatabase db;
	/**
	 * Static, so all NewsZanDBHelper instances share it, but it does not exclude writers that hold
	 * the other helpers' locks.
	 */
	public static final byte[] _writeLock = new byte[0];

	public NewsZanDBHelper(Context context) {
        dbHelper = new DBHelper.DatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
	}

	public void Close() {
		dbHelper.close();
	}

	private boolean Exist(int contentid) {
		String selection = "contentid" + "=?";
		String[] selectionArgs = { String.valueOf(contentid) };
		Cursor cur = db.query("newsListZan", null, selection,
				selectionArgs, null, null, null);
		boolean isExist = false;
		if (cur != null && cur.moveToNext()) {
			isExist = true;
		}
		cur.close();
		return isExist;
	}
	/**
	 * This uses SQLite's "offset,count" LIMIT form. For example, pageIndex 2 with pageSize 10
	 * gives "10,10".
	 */
	public List<ZanNews> GetNewsListByPage(int pageIndex, int pageSize) {
		int startIndex = (pageIndex - 1) * pageSize;
		String limit = String.valueOf(startIndex) + "," + String.valueOf(pageSize);
		return this.GetNewsListByWhere(limit, null, null);
	}
	public ZanNews GetNewsItemEntity(int contentid) {
		int limit = 1;
		String whereStr = "contentid" + "=?";
		String[] whereSArgs = { String.valueOf(contentid) };
		// Limit "1" with ascending order returns the lowest-id match, or null when there is none.
		List<ZanNews> newsList = this.GetNewsListByWhere(String
				.valueOf(limit), whereStr, whereSArgs);
		ZanNews newsItem = null;
		if (newsList.size() > 0) {
			newsItem = newsList.get(0);
		}
		return newsItem;
	}

	public List<ZanNews>  GetNewsListByWhere(String limit, String whereStr,
			String[] whereSArgs) {
		List<ZanNews> listFav = new ArrayList<ZanNews>();
		// Ascending id order returns the lowest id first, the reverse of the read-history listing.
		String orderBy = "id"+" asc";

		Cursor cur = db.query("newsListZan", null, whereStr,
				whereSArgs, null, null, orderBy, limit);
		while (cur != null && cur.moveToNext()) {
			ZanNews entity = new ZanNews();
			entity.setContentid(cur.getInt(cur.getColumnIndex("contentid")));
			entity.setModelid(cur.getInt(cur.getColumnIndex("modelid")));
			entity.setZanOrNot(cur.getInt(cur.getColumnIndex("zanOrNot")));
			entity.setZans(cur.getInt(cur.getColumnIndex("zans")));
			entity.setUnzans(cur.getInt(cur.getColumnIndex("unzans")));
			listFav.add(entity);
		}
		cur.close();
		return listFav;
	}
	public boolean SynchronyData2DB(ZanNews news) {
		boolean isSuccess = false;
		ContentValues values = new ContentValues();
		values.put("contentid", news.getContentid());
		values.put("modelid", news.getModelid());
		values.put("zans", news.getZans());
		values.put("unzans", news.getUnzans());
		values.put("zanOrNot", news.getZanOrNot());
		
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				boolean isExist = this.Exist(news.getContentid());
				// A contentid that is already stored or equals 0 is not inserted; the transaction
				// is then left unmarked and false is returned.
				if (!isExist&&news.getContentid()!=0) {
					db.insert("newsListZan", null, values);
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
	public boolean Delete(int contentID) {
		boolean isSuccess = false;
		// Returns false without deleting when no row has this contentid.
		if (Exist(contentID)) {
			String whereStr = "contentid" + "=?";
			String[] whereSArgs = { String.valueOf(contentID) };
			try {
				db.delete("newsListZan", whereStr, whereSArgs);
				isSuccess = true;
			} catch (Exception e) {
				Log.e("fav_delete", e.getMessage());
			}
		}
		return isSuccess;
	}
	public boolean DeleteAll() {
		String sql = "DELETE FROM "+ "newsListZan";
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
		String sql = "DELETE FROM "+ "newsListZan"+" where "+"catid"+"=?";
		// Stays true unless execSQL throws, so a catid with no matching rows still reports
		// success.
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
