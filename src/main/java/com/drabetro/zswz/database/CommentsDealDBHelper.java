/*
 * Keeps one row per comment in newsConmmentDealInfoTable, recording an isDing flag keyed by
 * commentid, and converts rows to NewsDealEntity objects. Each instance opens a writable database
 * when it is built, and every write checks Exist first, so inserts skip stored ids while updates
 * and deletes return false for absent ones.
 */
package com.drabetro.zswz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.zswz.entity.NewsDealEntity;

import java.util.ArrayList;
import java.util.List;

public class CommentsDealDBHelper {
	/**
	 * A different lock object from ArticleDBHelper's. It is shared only by instances of this class
	 * and held only while inserting.
	 */
	public static final byte[] _writeLock = new byte[0];
	private DBHelper.DatabaseHelper dbHelper;
	private SQLiteDatabase db;

	public CommentsDealDBHelper(Context context) {
		this.dbHelper = new DBHelper.DatabaseHelper(context);
		this.db = this.dbHelper.getWritableDatabase();
	}

	public void Close() {
		this.dbHelper.close();
	}

	// 查询,是否已有存储该条总的信息
	public boolean Exist(int commentid) {
		// True when any row has this commentid; only the first row of the result is checked.
		Cursor cur = this.db.query("newsConmmentDealInfoTable", null, "commentid=?",
				new String[] { String.valueOf(commentid) }, null, null, null);
		boolean r = cur != null && cur.moveToNext() ? true : false;
		cur.close();
		return r;
	}

	/**
	 * Limit "1" returns the row with the lowest id, or null when none match.
	 */
	public NewsDealEntity GetNewsDealInfoEntity(int commentid) {
		List<NewsDealEntity> entity = GetImageInfoListByWhere("1",
				"commentid=?", new String[] { String.valueOf(commentid) });
		if (entity.size() > 0)
			return entity.get(0);
		return null;
	}
	
	/**
	 * The entity's contentid setter receives the commentid column. Rows come back in ascending id
	 * order, capped by limit, and a null where returns every row.
	 */
	@SuppressWarnings("deprecation")
	public List<NewsDealEntity> GetImageInfoListByWhere(String limit, String where,
			String[] args) {
		List<NewsDealEntity> infos = new ArrayList<NewsDealEntity>();
		Cursor cur = this.db.query("newsConmmentDealInfoTable", null,
				where, args, null, null, "id asc",
				limit);
		while ((cur != null) && (cur.moveToNext())) {
			NewsDealEntity entity = new NewsDealEntity();
			entity.setContentid(cur.getInt(cur.getColumnIndex("commentid")));
			entity.setIsDing(cur.getInt(cur.getColumnIndex("isDing")));
			infos.add(entity);
		}
		cur.close();
		return infos;
	}

	// 插入数据
	public boolean SynchronyData2DB(NewsDealEntity entity) {
		ContentValues values = new ContentValues();
		values.put("commentid", entity.getContentid());
		values.put("isDing", entity.getIsDing());
		// The check and the insert run under the lock in one transaction. An existing commentid,
		// or any swallowed exception, returns false with nothing written.
		synchronized (_writeLock) {
			this.db.beginTransaction();
			try {
				if (Exist(entity.getContentid())) {
					return false;
				} else {
					this.db.insert("newsConmmentDealInfoTable", null, values);
					this.db.setTransactionSuccessful();
					return true;
				}
			} catch (Exception e) {

			} finally {
				this.db.endTransaction();
			}
			return false;
		}
	}
	
	// 删除该条记录
	public boolean Delete(int contentid) {
		// The parameter named contentid is matched against the commentid column.
		if (!Exist(contentid)) {
			return false;
		}
		try {
			this.db.delete("newsConmmentDealInfoTable", "commentid=?",
					new String[] { String.valueOf(contentid) });
			return true;
		} catch (Exception e) {

		}
		return false;
	}
	
	// 同步修改
		public boolean SynchronyIsDingId2DB(int contentid, int  isDing) {
			// Sets isDing for the given commentid. Only SQLException is caught; it is printed as a
			// stack trace and gives a false result.
			if (!Exist(contentid)) {
				return false;
			}
			try {
				String[] args = new String[2];
				args[0] = String.valueOf(isDing);
				args[1] = String.valueOf(contentid);
				this.db.execSQL(
						"update newsConmmentDealInfoTable set isDing=? where commentid=?", args);
				return true;
			} catch (android.database.SQLException e) {
				e.printStackTrace();
				return false;
			}
		}
}
