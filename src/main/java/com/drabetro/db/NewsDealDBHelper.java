/*
 * Stores per-article deal state (contentid, isRead, dealSuccess) in the newsDealInfoTable of the
 * SQLite database opened through DBHelper.DatabaseHelper. The constructor opens a writable handle
 * that every method uses until Close releases it, so Close must be the last call. New rows go
 * through SynchronyData2DB, which checks Exist under the class-wide _writeLock and inserts only an
 * unseen contentid. Changes to a stored row go through SynchronyUpDateInfo, and reads rebuild
 * NewsDealInfo objects column by column.
 */
package com.drabetro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.model.NewsDealInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsDealDBHelper {
	private DBHelper.DatabaseHelper dbHelper;
	private SQLiteDatabase db;
	/**
	 * Static, so one monitor is shared by every instance of this class; it serializes the
	 * check-then-insert in SynchronyData2DB across threads.
	 */
	public static final byte[] _writeLock = new byte[0];

	public NewsDealDBHelper(Context context) {
        dbHelper = new DBHelper.DatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
	}

	public void Close() {
		dbHelper.close();
	}

	public boolean Exist(int contentid) {
		String selection = "contentid" + "=?";
		String[] selectionArgs = {String.valueOf(contentid)};
		Cursor cur = db.query("newsDealInfoTable", null, selection,
				selectionArgs, null, null, null);
		boolean isExist = false;
		// One row is enough to answer, so the cursor is advanced only once.
		if (cur != null && cur.moveToNext()) {
			isExist = true;
		}
		cur.close();
		return isExist;
	}

	public NewsDealInfo GetNewsDealInfoEntity(int contentid) {
		int limit = 1;
		String whereStr = "contentid" + "=?";
		String[] whereSArgs = { String.valueOf(contentid) };
		// Reuses the list query with limit "1"; an unknown contentid yields an empty list and this
		// method returns null.
		List<NewsDealInfo> newsDealInfoList = this.GetImageInfoListByWhere(
				String.valueOf(limit), whereStr, whereSArgs);
		NewsDealInfo newsDealInfo = null;
		if (newsDealInfoList.size() > 0) {
			newsDealInfo = newsDealInfoList.get(0);
		}
		return newsDealInfo;
	}

	public List<NewsDealInfo> GetImageInfoListByWhere(String limit,
			String whereStr, String[] whereSArgs) {
		List<NewsDealInfo> newsDealInfo = new ArrayList<NewsDealInfo>();
		// Rows come back in ascending id order, so with limit "1" the lowest id among the matches
		// is returned.
		String orderBy = "id" + " asc";

		Cursor cur = db.query("newsDealInfoTable", null, whereStr,
				whereSArgs, null, null, orderBy, limit);
		while (cur != null && cur.moveToNext()) {
			NewsDealInfo entity = new NewsDealInfo();
			entity.setContentid(cur.getInt(cur
					.getColumnIndex("contentid")));
			entity.setDealSuccess(cur.getInt(cur
					.getColumnIndex("dealSuccess")));
			entity.setIsRead(cur.getInt(cur
					.getColumnIndex("isRead")));

			newsDealInfo.add(entity);
		}
		cur.close();
		return newsDealInfo;
	}

	public boolean SynchronyData2DB(NewsDealInfo newsDealInfo) {
		boolean isSuccess = false;
		ContentValues values = new ContentValues();
		values.put("contentid",
				newsDealInfo.getContentid());
		values.put("isRead", newsDealInfo.getIsRead());
		values.put("dealSuccess",
				newsDealInfo.getDealSuccess());
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				// A stored contentid leaves the transaction unmarked, so endTransaction rolls it
				// back with nothing written and the method returns false instead of overwriting
				// the row.
				if (this.Exist(newsDealInfo.getContentid())) {
				} else {
					db.insert("newsDealInfoTable", null, values);
					db.setTransactionSuccessful();
					isSuccess = true;
				}
			} catch (Exception e) {
			} finally {
				db.endTransaction();
			}
		}
		return isSuccess;
	}

	public boolean Delete(int contentid) {
		boolean isSuccess = false;
		// Returns false without touching the table when no row has this contentid.
		if (this.Exist(contentid)) {
			String whereStr = "contentid" + "=?";
			String[] whereSArgs = { String.valueOf(contentid) };
			try {
				db.delete("newsDealInfoTable", whereStr, whereSArgs);
				isSuccess = true;
			} catch (Exception e) {
			}
		}
		return isSuccess;
	}

	public boolean SynchronyUpDateInfo(NewsDealInfo newsDealInfo) {
		boolean isSuccess = false;
		// Only rows already present are updated; a new contentid has to go through
		// SynchronyData2DB first.
		if (this.Exist(newsDealInfo.getContentid())) {
			String sql;
			String[] otherParams;
			try {
				sql = "update " + "newsDealInfoTable" + " set "
						+ "isRead" + "=?,"
						+ "dealSuccess" + "=?"
						+ "where " + "contentid" + "=?";
				otherParams = new String[3];
				otherParams[0] = String.valueOf(newsDealInfo.getIsRead());
				otherParams[1] = String
						.valueOf(newsDealInfo.getDealSuccess());
				otherParams[2] = String.valueOf(newsDealInfo.getContentid());
				db.execSQL(sql, otherParams);
				isSuccess = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}
}
