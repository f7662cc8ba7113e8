/*
 * Stores push-notification records in the messageList table, through one writable SQLite
 * connection opened in the constructor and used by every method until Close. Reads turn each row
 * into a NotificationContent, newest id first, either one page or one item at a time. Inserts hold
 * a lock shared by every instance of the class and run in a transaction, and they skip any record
 * whose contentid is already stored. Updates and deletes first check that a matching row exists,
 * so they report false when nothing matches.
 */
package com.drabetro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.model.NotificationContent;
import com.drabetro.tool.Tool;

import java.util.ArrayList;
import java.util.List;

public class MessageDBHelper {
	/**
	 * Owns the connection that db comes from; Close shuts it through this helper, after which
	 * neither field should be used.
	 */
	private DBHelper.DatabaseHelper dbHelper;
	private SQLiteDatabase db;

	public MessageDBHelper(Context context) {
		dbHelper = new DBHelper.DatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * Closes the helper and with it the shared db connection, so this instance cannot serve
	 * further queries.
	 */
	public void Close() {
		dbHelper.close();
	}

	/**
	 * 在数据库中查找是否存在相同数据
	 * 
	 * @param contentid
	 */
	public boolean Exist(int contentid) {
		// A contentid of 0 counts as absent: no query runs and false is returned. Inserts
		// therefore add every record with contentid 0, while Delete and the update methods do
		// nothing for it and return false.
		boolean exist = false;
		Cursor mCursor = null;
		if (contentid != 0) {
			String selection = "contentid=?";
			String[] selectionArgs = { String.valueOf(contentid) };
			mCursor = db.query("messageList", null,
					selection, selectionArgs, null, null, null);
			// Only whether a first row exists matters; moveToNext is true as soon as one matching
			// row is found.
			if (mCursor != null && mCursor.moveToNext())
				exist = true;
			else
				exist = false;
			mCursor.close();
		}
		return exist;
	}

	/**
	 * 在数据库中查找是否存在相同数据
	 * 
	 * @param id
	 */
	public boolean ExistById(int id) {
		// Same check as Exist but on the id column; an id of 0 returns false without querying.
		boolean exist = false;
		Cursor mCursor = null;
		if (id != 0) {
			String selection = "id=?";
			String[] selectionArgs = { String.valueOf(id) };
			mCursor = db.query("messageList", null,
					selection, selectionArgs, null, null, null);
			if (mCursor != null && mCursor.moveToNext())
				exist = true;
			else
				exist = false;
			mCursor.close();
		}
		return exist;
	}

	/**
	 * 获取某条消息实体
	 * 
	 * @param contentid
	 */
	public NotificationContent GetMessageItemEntity(int contentid) {
		// A limit of 1 with the id-descending order gives the highest-id row for this contentid;
		// null is returned when none matches.
		String limit = "1";
		String selection = "contentid=?";
		String[] selectionArgs = { String.valueOf(contentid) };
		List<NotificationContent> list = GetMessageListByWhere(limit,
				selection, selectionArgs);
		if (list.size() > 0)
			return list.get(0);
		else
			return null;
	}

	/**
	 * 分页获取消息list
	 * 
	 * @param pageIndex
	 * @param pageSize
	 */
	public List<NotificationContent> GetNotificationContentListByidAndOrder(
			int pageIndex, int pageSize) {
		// The limit string is "offset,count" with a 1-based page: pageIndex 3 and pageSize 20 give
		// "40,20", so rows 41 to 60 in id-descending order come back, and pageIndex 1 gives
		// "0,20".
		String Limit = String.valueOf((pageIndex - 1) * pageSize) + ","
				+ String.valueOf(pageSize);
		List<NotificationContent> list = GetFavListByWhereCatehory(Limit,
				null, null, null);
		// Debug output of the computed limit.
		Tool.SystemOut("limit" + Limit);
		return list;
	}

	// 分类条件查询（OrderBy 参数未使用，固定按 id 倒序）
	public List<NotificationContent> GetFavListByWhereCatehory(String Limit,
			String Selection, String[] SelectionArgs, String OrderBy) {
		// Returns an empty list, never null, when no row matches; a null Selection matches every
		// row.
		List<NotificationContent> listFav = new ArrayList<NotificationContent>();
		String orderBy = "id desc";
		Cursor cursor = db.query("messageList", null,
				Selection, SelectionArgs, null, null, orderBy, Limit);
		while (cursor != null && cursor.moveToNext()) {
			NotificationContent entity = new NotificationContent();
			// Columns are looked up by name for each row, so each of these names must exist in
			// messageList.
			entity.setId(cursor.getInt(cursor
					.getColumnIndex("id")));
			entity.setContentid(cursor.getInt(cursor
					.getColumnIndex("contentid")));
			entity.setModelid(cursor.getInt(cursor
					.getColumnIndex("modelid")));
			entity.setTitle(cursor.getString(cursor
					.getColumnIndex("title")));
			entity.setAlert(cursor.getString(cursor
					.getColumnIndex("alert")));
			entity.setCreatedTime(cursor.getString(cursor
					.getColumnIndex("createdtime")));
			entity.setIsRead(cursor.getInt(cursor
					.getColumnIndex("isread")));
			entity.setType(cursor.getInt(cursor
					.getColumnIndex("type")));
			listFav.add(entity);
		}
		// The cursor is closed only after every row has been mapped.
		cursor.close();
		return listFav;
	}

	/**
	 * Same row mapping as GetFavListByWhereCatehory, with newest id first; GetMessageItemEntity
	 * reads through this method.
	 */
	public List<NotificationContent> GetMessageListByWhere(String Limit,
			String Selection, String[] SelectionArgs) {
		List<NotificationContent> listFav = new ArrayList<NotificationContent>();
		String orderBy = "id desc";
		Cursor cursor = db.query("messageList", null,
				Selection, SelectionArgs, null, null, orderBy, Limit);
		while (cursor != null && cursor.moveToNext()) {
			NotificationContent entity = new NotificationContent();
			entity.setId(cursor.getInt(cursor
					.getColumnIndex("id")));
			entity.setContentid(cursor.getInt(cursor
					.getColumnIndex("contentid")));
			entity.setModelid(cursor.getInt(cursor
					.getColumnIndex("modelid")));
			entity.setTitle(cursor.getString(cursor
					.getColumnIndex("title")));
			entity.setAlert(cursor.getString(cursor
					.getColumnIndex("alert")));
			entity.setCreatedTime(cursor.getString(cursor
					.getColumnIndex("createdtime")));
			entity.setIsRead(cursor.getInt(cursor
					.getColumnIndex("isread")));
			entity.setType(cursor.getInt(cursor
					.getColumnIndex("type")));

			listFav.add(entity);
		}
		cursor.close();
		return listFav;
	}

	/**
	 * Static, so all MessageDBHelper instances serialize their inserts on this one monitor;
	 * NewsDBHelper locks on its own, separate object.
	 */
	public static final byte[] _writeLock = new byte[0];

	/**
	 * 
	 * 功能：同步数据到数据库
	 * 
	 */
	public boolean SynchronyData2DB(NotificationContent news) {
		boolean isSuccess = false;
		// Values are built before the lock is taken, so the lock covers only the database work.
		ContentValues values = new ContentValues();
		values.put("contentid", news.getContentid());
		values.put("modelid", news.getModelid());
		values.put("title", news.getTitle());
		values.put("alert", news.getAlert());
		values.put("createdtime", news.getCreatedTime());
		values.put("isread", news.getIsRead());
		values.put("type", news.getType());
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				// Check and insert run under the same lock and transaction, so two threads of this
				// class cannot both find a contentid absent and both insert it.
				boolean ex = Exist(news.getContentid());
				if (!ex) {
					db.insert("messageList", null, values);
					// Success is marked only after an insert. For a duplicate the transaction ends
					// unmarked, nothing is written and false is returned; any exception is
					// swallowed and also yields false.
					db.setTransactionSuccessful();
					isSuccess = true;
				}
			} catch (Exception e) {
			} finally {
				db.endTransaction();
			}

			return isSuccess;
		}
	}

	/**
	 * Writes the whole list in one transaction: either every new record is kept or, on an
	 * exception, none is.
	 */
	public boolean SynchronyData2DB(List<NotificationContent> newsList) {
		List<ContentValues> listcv = new ArrayList<ContentValues>();
		for (int i = 0, len = newsList.size(); i < len; i++) {
			NotificationContent news = newsList.get(i);
			ContentValues values = new ContentValues();
			values.put("contentid", news.getContentid());
			values.put("modelid", news.getModelid());
			values.put("title", news.getTitle());
			values.put("alert", news.getAlert());
			values.put("createdtime", news.getCreatedTime());
			values.put("isread", news.getIsRead());
			values.put("type", news.getType());
			listcv.add(values);
		}
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				for (int i = 0, len = listcv.size(); i < len; i++) {
					// Exist runs on the same connection inside the open transaction, so it sees
					// rows inserted earlier in this loop: a list holding contentid 7 twice inserts
					// it once. Two records with contentid 0 are both inserted.
					boolean ex = Exist(newsList.get(i).getContentid());
					if (!ex) {
						db.insert("messageList", null,
								listcv.get(i));
					}
				}
				// Skipped duplicates do not fail the batch, so true is returned even when no row
				// was inserted.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// finally still runs endTransaction before this return; because success was never
				// marked, rows inserted earlier in the loop are rolled back.
				return false;
			} finally {
				db.endTransaction();
			}

			return true;
		}
	}

	/**
	 * 
	 * 功能：同步数据到数据库（isDrabetroItem 参数未使用）
	 * 
	 */
	public boolean SynchronyData2DB(List<NotificationContent> newsList,
			boolean isDrabetroItem) {
		List<ContentValues> listcv = new ArrayList<ContentValues>();
		for (int i = 0, len = newsList.size(); i < len; i++) {
			NotificationContent news = newsList.get(i);
			ContentValues values = new ContentValues();
			values.put("contentid", news.getContentid());
			values.put("modelid", news.getModelid());
			values.put("title", news.getTitle());
			values.put("alert", news.getAlert());
			values.put("createdtime", news.getCreatedTime());
			values.put("isread", news.getIsRead());
			values.put("type", news.getType());
			listcv.add(values);
		}
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				for (int i = 0, len = listcv.size(); i < len; i++) {
					NotificationContent news = newsList.get(i);
					boolean ex = Exist(news.getContentid());
					if (!ex) {
						db.insert("messageList", null,
								listcv.get(i));
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				return false;
			} finally {
				db.endTransaction();
			}

			return true;
		}
	}

	// 删除某条推送数据
	public boolean Delete(int contentid) {
		boolean isSuccess = false;
		// Returns false without deleting when no row has this contentid, including contentid 0;
		// otherwise every row carrying that contentid is removed.
		if (Exist(contentid)) {
			String selection = "contentid=?";
			String[] selectionArgs = { String.valueOf(contentid) };
			try {
				db.delete("messageList", selection,
						selectionArgs);
				isSuccess = true;
			} catch (Exception e) {

			}
		}
		return isSuccess;
	}

	// 删除所有推送消息数据
	public boolean DeleteAll() {
		boolean isSucess = false;
		try {
			// A null where clause deletes every row; the result is true even when the table was
			// already empty.
			db.delete("messageList", null, null);
			isSucess = true;
		} catch (Exception e) {

		}
		return isSucess;
	}

	// 修改某条推送数据是否已读
	public boolean SynchronyIsRead2DB(int isread, int contentid) {
		boolean isSuccess = false;
		// true means execSQL completed, after Exist found at least one row; every row with that
		// contentid gets the new isread value. A SQLException is printed and gives false.
		if (Exist(contentid)) {
			try {
				String sql = "update messageList set isread=? where contentid=?";
				String[] args = { String.valueOf(isread),
						String.valueOf(contentid) };
				db.execSQL(sql, args);
				isSuccess = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	// 修改某条推送数据是否已读
	public boolean SynchronyIsRead2DBById(int isread, int id) {
		boolean isSuccess = false;
		// Same pattern keyed on the id column, so it changes at most the rows with that id.
		if (ExistById(id)) {
			try {
				String sql = "update messageList set isread=? where id=?";
				String[] args = { String.valueOf(isread), String.valueOf(id) };
				db.execSQL(sql, args);
				isSuccess = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	// 修改某条推送数据类型
	public boolean SynchronyIsType2DB(int type, int contentid) {
		boolean isSuccess = false;
		// Same check-then-update pattern as SynchronyIsRead2DB, writing the type column instead.
		if (Exist(contentid)) {
			try {
				String sql = "update messageList set type=? where contentid=?";
				String[] args = { String.valueOf(type),
						String.valueOf(contentid) };
				db.execSQL(sql, args);
				isSuccess = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}
}
