/*
 * Caches news items per channel in the newsList table, where a row is identified by the pair of
 * contentid and catid, so one article can be stored under several channels. Reads turn every
 * column into a News object in ascending id order, for a whole channel, one page of it or a single
 * item. Inserts skip items with contentid 0 and pairs already stored, holding a lock shared by all
 * instances and running inside a transaction; list inserts keep either all new rows or none.
 * Deletes and read-state updates first confirm the pair exists and return false otherwise.
 */
package com.drabetro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drabetro.model.DrabetroItem;
import com.drabetro.model.News;
import com.drabetro.zswz.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsDBHelper {
	private DBHelper.DatabaseHelper dbHelper;
	private SQLiteDatabase db;

	public NewsDBHelper(Context context) {
		dbHelper = new DBHelper.DatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
	}

	public void Close() {
		dbHelper.close();
	}

	/**
	 * 在数据库中查找是否存在相同数据
	 * 
	 * @param contentid
	 * @param catId
	 */
	private boolean Exist(int contentid, int catId) {
		boolean exist = false;
		String selection = "contentid=? and catid=?";
		String[] selectionArgs = { String.valueOf(contentid),
				String.valueOf(catId) };
		Cursor mCursor = db.query("newsList", null,
				selection, selectionArgs, null, null, null);
		if (mCursor != null && mCursor.moveToNext())
			exist = true;
		// The cursor is closed before returning, whether or not a row was found.
		mCursor.close();
		return exist;
	}

	/**
	 * 获取一个频道下所有新闻
	 * 
	 * @param cataId
	 */
	public List<News> GetNewsListByPage(int cataId) {
		// Whole channel, with no page range, lowest id first.
		String selection = "catid=?";
		String[] selectionArgs = { String.valueOf(cataId) };
		return GetNewsListByWhere("", selection, selectionArgs);
	}

	/**
	 * 获取某个频道的某一页新闻
	 * 
	 * @param pageIndex
	 * @param pageSize
	 * @param cataId
	 */
	public List<News> GetNewsListByPage(int pageIndex, int pageSize, int cataId) {
		String selection = "catid=?";
		String[] selectionArgs = { String.valueOf(cataId) };
		// Page numbers start at 1: pageIndex 2 and pageSize 10 give "10,10", so rows 11 to 20 of
		// the channel come back.
		String pageIndexStr = String.valueOf((pageIndex - 1) * pageSize) + ","
				+ String.valueOf(pageSize);
		return GetNewsListByWhere(pageIndexStr, selection,
				selectionArgs);
	}

	/**
	 * 获取某条新闻的实体
	 * 
	 * @param contentid
	 */
	public News GetNewsItemEntity(int contentid) {
		// catid is not in this selection, so with a limit of 1 and ascending order this returns
		// the lowest-id row for the contentid across all channels, or null when there is none.
		String limit = "1";
		String selection = "contentid=?";
		String[] selectionArgs = { String.valueOf(contentid) };
		List<News> list = GetNewsListByWhere(limit, selection, selectionArgs);
		if (list.size() > 0)
			return list.get(0);
		else
			return null;
	}

	/**
	 * 根据不同的限制条件获取新闻list
	 * 
	 * @param Limit
	 * @param Selection
	 * @param SelectionArgs
	 */
	public List<News> GetNewsListByWhere(String Limit, String Selection,
			String[] SelectionArgs) {
		// Returns an empty list, never null, when nothing matches.
		List<News> listFav = new ArrayList<News>();
		String orderBy = "id asc";
		Cursor cursor = db.query("newsList", null,
				Selection, SelectionArgs, null, null, orderBy, Limit);
		while (cursor != null && cursor.moveToNext()) {
			News entity = new News();
			// The id column is not copied into the News object; only the columns below are mapped,
			// each looked up by name.
			entity.setContentid(cursor.getInt(cursor
					.getColumnIndex("contentid")));
			entity.setModelid(cursor.getInt(cursor
					.getColumnIndex("modelid")));
			entity.setTitle(cursor.getString(cursor
					.getColumnIndex("title")));
			entity.setThumb(cursor.getString(cursor
					.getColumnIndex("thumb")));
			entity.setDescription(cursor.getString(cursor
					.getColumnIndex("description")));
			entity.setSorttime(cursor.getString(cursor
					.getColumnIndex("sorttime")));
			entity.setComments(cursor.getInt(cursor
					.getColumnIndex("comments")));
			entity.setIsReaded(cursor.getInt(cursor
					.getColumnIndex("isReaded")));
			entity.setIsFull(cursor.getInt(cursor
					.getColumnIndex("isFull")));
			entity.setCataId(cursor.getInt(cursor
					.getColumnIndex("catid")));
			entity.setLastRefreshTime(cursor.getString(cursor
					.getColumnIndex("refreshTime")));
			entity.setCateName(cursor.getString(cursor
					.getColumnIndex("cateName")));
			entity.setLocalImagePath(cursor.getString(cursor
					.getColumnIndex("localImagePath")));
			entity.setThumbpic(cursor.getString(cursor
					.getColumnIndex("thumbpic")));
			entity.setStyle(cursor.getString(cursor
					.getColumnIndex("style")));
			entity.setTitle_number(cursor.getInt(cursor
					.getColumnIndex("title_number")));  
			entity.setTitle_size(cursor.getInt(cursor
					.getColumnIndex("title_size")));
			entity.setDescription_number(cursor.getInt(cursor
					.getColumnIndex("description_number")));
			entity.setDescription_open(cursor.getInt(cursor
					.getColumnIndex("description_open")));
			entity.setDescription_size(cursor.getInt(cursor
					.getColumnIndex("description_size")));
			listFav.add(entity);
		}
		cursor.close();
		return listFav;
	}

	/**
	 * Static, so every NewsDBHelper instance serializes inserts on this monitor; it is a separate
	 * object from MessageDBHelper._writeLock.
	 */
	public static final byte[] _writeLock = new byte[0];

	/**
	 * 
	 * 功能：同步数据到数据库
	 * 
	 */
	public boolean SynchronyData2DB(News news) {
		boolean isSuccess = false;
		// Here catid and cateName come from the item itself; the three-argument list overload
		// takes them from its arguments instead.
		ContentValues values = new ContentValues();
		values.put("contentid", news.getContentid());
		values.put("modelid", news.getModelid());
		values.put("title", news.getTitle());
		values.put("thumb", news.getThumb());
		values.put("description", news.getDescription());
		values.put("sorttime", news.getSorttime());
		values.put("comments", news.getComments());
		values.put("isReaded", news.getIsReaded());
		values.put("isFull", news.getIsFull());
		values.put("refreshTime", news.getLastRefreshTime());
		values.put("catid", news.getCataId());
		values.put("cateName", news.getCateName());
		values.put("thumbpic", news.getThumbpic());
		values.put("style", news.getStyle());
		values.put("title_number", news.getTitle_number());
		values.put("title_size", news.getTitle_size());

		values.put("description_number",
				news.getDescription_number());
		values.put("description_open", news.getDescription_open());
		values.put("description_size", news.getDescription_size());
		values.put("localImagePath", news.getLocalImagePath());
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				boolean ex = Exist(news.getContentid(), news.getCataId());
				// contentid 0 is never inserted. A duplicate pair leaves the transaction unmarked,
				// so false is returned; an exception is logged and also gives false.
				if (!ex && news.getContentid() != 0) {
					db.insert("newsList", null, values);
					db.setTransactionSuccessful();
					isSuccess = true;
				}
			} catch (Exception e) {
				Log.e("fav_insert", e.getMessage());
			} finally {
				db.endTransaction();
			}

			return isSuccess;
		}
	}

	/**
	 * One transaction for the whole list. Because Exist sees rows inserted earlier in the same
	 * transaction, repeated pairs within the list are stored once.
	 */
	public boolean SynchronyData2DB(List<News> newsList) {
		List<ContentValues> listcv = new ArrayList<ContentValues>();
		for (int i = 0, len = newsList.size(); i < len; i++) {
			News news = newsList.get(i);
			ContentValues values = new ContentValues();
			values.put("contentid", news.getContentid());
			values.put("modelid", news.getModelid());
			values.put("title", news.getTitle());
			values.put("thumb", news.getThumb());
			values.put("description", news.getDescription());
			values.put("sorttime", news.getSorttime());
			values.put("comments", news.getComments());
			values.put("isReaded", news.getIsReaded());
			values.put("isFull", news.getIsFull());
			values.put("catid", news.getCataId());
			values.put("refreshTime", news.getLastRefreshTime());
			values.put("cateName", news.getCateName());
			values.put("localImagePath", news.getLocalImagePath());
			values.put("thumbpic", news.getThumbpic());
			values.put("style", news.getStyle());
			values.put("title_number", news.getTitle_number());
			values.put("title_size", news.getTitle_size());

			values.put("description_number",
					news.getDescription_number());
			values.put("description_open",
					news.getDescription_open());
			values.put("description_size",
					news.getDescription_size());
			listcv.add(values);
		}
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				for (int i = 0, len = listcv.size(); i < len; i++) {
					News news = newsList.get(i);
					boolean ex = Exist(news.getContentid(), news.getCataId());
					if (!ex && news.getContentid() != 0) {
						db.insert("newsList", null,
								listcv.get(i));
					}
				}
				// Reached even when every item was skipped, so true does not mean anything was
				// inserted.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				Log.e("fav_insert", e.getMessage());
				// finally runs endTransaction first; with no success mark, every row this call
				// inserted is rolled back.
				return false;
			} finally {
				db.endTransaction();
			}

			return true;
		}
	}

	/**
	 * 将结果集转换成数据格式存入到数据库
	 * 
	 * @param newsList
	 * @param catid
	 * @param catname
	 */
	public boolean SynchronyData2DB(List<DrabetroItem> newsList, int catid,
			String catname) {
		// Every row gets the given catid and catname, overriding whatever the items carry, and the
		// duplicate check below uses the same catid.
		List<ContentValues> listcv = new ArrayList<ContentValues>();
		for (int i = 0, len = newsList.size(); i < len; i++) {
			// Every element must be a News. The cast runs before the transaction starts and
			// outside the try, so any other DrabetroItem throws to the caller with nothing written.
			News news = (News) newsList.get(i);
			ContentValues values = new ContentValues();
			values.put("contentid", news.getContentid());
			values.put("modelid", news.getModelid());
			values.put("title", news.getTitle());
			values.put("thumb", news.getThumb());
			values.put("description", news.getDescription());
			values.put("sorttime", news.getSorttime());
			values.put("comments", news.getComments());
			values.put("isReaded", news.getIsReaded());
			values.put("isFull", news.getIsFull());
			values.put("refreshTime", news.getLastRefreshTime());
			values.put("catid", catid);
			values.put("cateName", catname);
			values.put("localImagePath", news.getLocalImagePath());
			values.put("thumbpic", news.getThumbpic());
			values.put("style", news.getStyle());
			values.put("title_number", news.getTitle_number());
			values.put("title_size", news.getTitle_size());

			values.put("description_number",
					news.getDescription_number());
			values.put("description_open",
					news.getDescription_open());
			values.put("description_size",
					news.getDescription_size());
			listcv.add(values);
		}
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				for (int i = 0, len = listcv.size(); i < len; i++) {
					// This cast repeats one that already succeeded while building listcv, so it
					// cannot fail here.
					News news = (News) newsList.get(i);
					boolean ex = Exist(news.getContentid(), catid);
					if (!ex && news.getContentid() != 0) {
						db.insert("newsList", null,
								listcv.get(i));
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				Log.e("fav_insert", e.getMessage());
				return false;
			} finally {
				db.endTransaction();
			}
			// True whenever no exception occurred, including when every item was a duplicate or
			// had contentid 0.
			return true;
		}
	}

	/**
	 * 删除某条新闻
	 * 
	 * @param contentid
	 * @param cataId
	 */

	public boolean Delete(int contentid, int cataId) {
		boolean isSuccess = false;
		// Returns false when the pair is absent; true once the delete call returns without an
		// exception.
		if (Exist(contentid, cataId)) {
			String selection = "contentid=?";
			String[] selectionArgs = { String.valueOf(contentid) };
			try {
				db.delete("newsList", selection,
						selectionArgs);
				isSuccess = true;
			} catch (Exception e) {
				Log.e("fav_delete", e.getMessage());
			}
		}
		return isSuccess;
	}

	/**
	 * 删除某个频道下某一页新闻
	 * 
	 * @param contentid
	 * @param cataId
	 * @param page
	 */
	public boolean Delete(int contentid, int cataId, int page) {
		boolean isSuccess = false;
		if (Exist(contentid, cataId)) {
			// Same as the two-argument Delete, but the removal also filters on the page column,
			// which must exist in newsList.
			String selection = "contentid=? and page=?";
			String[] selectionArgs = { String.valueOf(contentid),
					String.valueOf(page) };
			try {
				db.delete("newsList", selection,
						selectionArgs);
				isSuccess = true;
			} catch (Exception e) {
				Log.e("fav_delete", e.getMessage());
			}
		}
		return isSuccess;
	}

	/**
	 * 修改某条新闻的阅读状态
	 * 
	 * @param contentid
	 * @param isreaded
	 * @param cataId
	 */
	public boolean SynchronyIsReadedId2DB(int contentid, int isreaded,
			int cataId) {
		boolean isSuccess = false;
		// Runs the update only if the pair exists; a SQLException is printed and false is
		// returned.
		if (Exist(contentid, cataId)) {
			try {
				String sql = "update newsList set isReaded=? where contentid=?";
				String[] args = { String.valueOf(isreaded),
						String.valueOf(contentid) };
				db.execSQL(sql, args);
				isSuccess = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * 删除数据库中全部新闻
	 */
	public boolean DeleteAll() {
		// Raw SQL that empties the table; true unless execSQL throws.
		String sql = "DELETE FROM newsList";
		boolean isSucess = false;
		try {
			db.execSQL(sql);
			isSucess = true;
		} catch (Exception e) {
			Log.e("fav_delete", e.getMessage());
		}
		return isSucess;
	}

	/**
	 * 删除对应cataId的新闻
	 * 
	 * @param cataId
	 */
	public boolean DeleteAllByCatid(int cataId) {
		String sql = "DELETE FROM newsList where catid=?";
		// Starts as true and only an exception makes it false, so a channel with no rows still
		// reports success, unlike Delete, which checks existence first.
		boolean isSucess = true;
		String[] args = { String.valueOf(cataId) };
		try {
			db.execSQL(sql, args);
		} catch (Exception e) {
			Log.e("fav_delete", e.getMessage());
			isSucess = false;
		}
		return isSucess;
	}

}
