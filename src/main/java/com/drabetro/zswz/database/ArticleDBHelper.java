/*
 * Reads and writes rows of the articleList table in the app's SQLite database, and converts
 * between table columns and ArticleEntity fields. Each instance opens a writable database through
 * DBHelper.DatabaseHelper when it is built and keeps it until Close. Every write except DeleteAll
 * first calls Exist on the contentid, so contentid acts as the key: inserts skip ids already
 * stored, and updates and deletes return false for absent ids. The two insert paths run inside a
 * transaction under a lock shared by all instances of the class, and replacing an article means
 * Delete followed by a fresh insert.
 */
package com.drabetro.zswz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.zswz.entity.ArticleEntity;

import java.util.ArrayList;
import java.util.List;

public class ArticleDBHelper {
	/**
	 * Static, so one lock is shared by every ArticleDBHelper. Only the two SynchronyData2DB
	 * methods hold it, which makes their check-then-insert run one thread at a time.
	 */
	public static final byte[] _writeLock = new byte[0];
	private DBHelper.DatabaseHelper dbHelper;
	private SQLiteDatabase db;

	public ArticleDBHelper(Context context) {
		this.dbHelper = new DBHelper.DatabaseHelper(context);
		// The database is opened here, before any call, and every method uses this handle, so none
		// of them may be called after Close.
		this.db = this.dbHelper.getWritableDatabase();
	}

	public void Close() {
		this.dbHelper.close();
	}

	// 查询,是否已有存储该条总的信息
	public boolean Exist(int contentid) {
		// True when at least one row has this contentid. The query has no limit, but only its
		// first row is checked.
		Cursor cur = this.db.query("articleList", null, "contentid=?",
				new String[] { String.valueOf(contentid) }, null, null, null);
		boolean r = cur != null && cur.moveToNext() ? true : false;
		cur.close();
		return r;
	}

	public ArticleEntity GetArticleItemEntity(int contentid) {
		// Limit "1" keeps at most one row, the one with the lowest id, and null is returned when
		// none match.
		List<ArticleEntity> entity = GetArticleListByWhere("1",
				"contentid=?", new String[] { String.valueOf(contentid) });
		if (entity.size() > 0)
			return entity.get(0);
		return null;
	}
	
	/**
	 * Where and args go straight into the query, so a null where returns every row. Rows come back
	 * in ascending id order, capped by limit (null means no cap), and the shareUrl column fills
	 * the shareurl field.
	 */
	@SuppressWarnings("deprecation")
	public List<ArticleEntity> GetArticleListByWhere(String limit, String where,
			String[] args) {
		List<ArticleEntity> infos = new ArrayList<ArticleEntity>();
		Cursor cur = this.db.query("articleList", null,
				where, args, null, null, "id asc",
				limit);
		while ((cur != null) && (cur.moveToNext())) {
			ArticleEntity entity = new ArticleEntity();
			entity.contentid = cur.getInt(cur.getColumnIndex("contentid"));
			entity.modelid = cur.getInt(cur.getColumnIndex("modelid"));
			entity.topicid = cur.getInt(cur.getColumnIndex("topicid"));
			entity.comments = cur.getInt(cur.getColumnIndex("comments"));
			entity.published = cur.getLong(cur.getColumnIndex("published"));
			entity.thumb = cur.getString(cur.getColumnIndex("thumb"));
			entity.title = cur.getString(cur.getColumnIndex("title"));
			entity.description = cur.getString(cur.getColumnIndex("description"));
			entity.source = cur.getString(cur.getColumnIndex("source"));
			entity.content = cur.getString(cur.getColumnIndex("content"));
			entity.isFull = cur.getInt(cur.getColumnIndex("isFull"));
			entity.isReaded = cur.getInt(cur.getColumnIndex("isReaded"));
			entity.shareurl = cur.getString(cur.getColumnIndex("shareUrl"));
			entity.localImagePath = cur.getString(cur.getColumnIndex("localImagePath"));
			entity.storeTime = cur.getString(cur.getColumnIndex("storeTime"));
			infos.add(entity);
		}
		cur.close();
		return infos;
	}

	// 插入数据
	public boolean SynchronyData2DB(ArticleEntity entity) {
		// storeTime comes from the clock at insert time, not from the entity, so any storeTime the
		// caller set is ignored.
		ContentValues values = new ContentValues();
		values.put("contentid", entity.contentid);
		values.put("modelid", entity.modelid);
		values.put("topicid", entity.topicid);
		values.put("comments", entity.comments);
		values.put("published", entity.published);
		values.put("thumb", entity.thumb);
		values.put("title", entity.title);
		values.put("description", entity.description);
		values.put("source", entity.source);
		values.put("content", entity.content);
		values.put("isReaded", entity.isReaded);
		values.put("isFull", entity.isFull);
		values.put("shareUrl", entity.shareurl);
		values.put("storeTime", String.valueOf(System.currentTimeMillis()));
		values.put("localImagePath", entity.localImagePath);
		// The existence check and the insert run under the lock in one transaction, so two callers
		// inserting the same contentid cannot both pass the check. An existing id returns false
		// with nothing written. Any exception is swallowed and also gives false, because
		// endTransaction without setTransactionSuccessful rolls back.
		synchronized (_writeLock) {
			this.db.beginTransaction();
			try {
				if (Exist(entity.contentid)) {
					return false;
				} else {
					this.db.insert("articleList", null, values);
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
	
	/**
	 * Inserts a whole list in one transaction and skips contentids already stored. Exist runs on
	 * the same connection inside the transaction, so it sees rows added earlier in the loop: for
	 * ids [5, 7, 5] with 7 already stored, only one row for 5 is added. The method returns true
	 * even when every id was skipped, and an exception rolls back the whole batch and returns
	 * false.
	 */
	public boolean SynchronyData2DB(List<ArticleEntity> entitys) {
		List<ContentValues> values=new ArrayList<ContentValues>();
		int count_size=entitys.size();
		for(int i=0;i<count_size;i++){
			ArticleEntity entity=entitys.get(i);
			ContentValues value = new ContentValues();
			value.put("contentid", entity.contentid);
			value.put("modelid", entity.modelid);
			value.put("topicid", entity.topicid);
			value.put("comments", entity.comments);
			value.put("published", entity.published);
			value.put("thumb", entity.thumb);
			value.put("title", entity.title);
			value.put("description", entity.description);
			value.put("source", entity.source);
			value.put("content", entity.content);
			value.put("isReaded", entity.isReaded);
			value.put("isFull", entity.isFull);
			value.put("shareUrl", entity.shareurl);
			// Each entity gets its own clock reading, so rows in one batch may carry slightly
			// different storeTime values.
			value.put("storeTime", String.valueOf(System.currentTimeMillis()));
			value.put("localImagePath", entity.localImagePath);
			values.add(value);
		}
		synchronized (_writeLock) {
			this.db.beginTransaction();
			try {
				int len=values.size();
				for(int i=0;i<len;i++){					
					// values and entitys share indices, which is why the id can be read from
					// entitys while the row comes from values.
					if (!Exist(entitys.get(i).contentid)) {						
						this.db.insert("articleList", null, values.get(i));
					}
				}
				this.db.setTransactionSuccessful();
				return true;
			} catch (Exception e) {

			} finally {
				this.db.endTransaction();
			}
			return false;
		}
	}

	/**
	 * Works like GetArticleItemEntity but gives no ordering, so if several rows share the id,
	 * which one is returned is not fixed. The result is null when the id is absent or the query
	 * throws.
	 */
	public ArticleEntity getArticleById(int id) {
		if (Exist(id)) {
			try {
				Cursor cur = this.db.query("articleList", null,
						"contentid=?",
						new String[] { String.valueOf(id) }, null, null, null, null);
				if ((cur != null) && (cur.moveToNext())) {
					ArticleEntity entity = new ArticleEntity();
					entity.contentid = cur.getInt(cur.getColumnIndex("contentid"));
					entity.modelid = cur.getInt(cur.getColumnIndex("modelid"));
					entity.topicid = cur.getInt(cur.getColumnIndex("topicid"));
					entity.comments = cur.getInt(cur.getColumnIndex("comments"));
					entity.published = cur.getLong(cur.getColumnIndex("published"));
					entity.thumb = cur.getString(cur.getColumnIndex("thumb"));
					entity.title = cur.getString(cur.getColumnIndex("title"));
					entity.description = cur.getString(cur.getColumnIndex("description"));
					entity.source = cur.getString(cur.getColumnIndex("source"));
					entity.content = cur.getString(cur.getColumnIndex("content"));
					entity.isFull = cur.getInt(cur.getColumnIndex("isFull"));
					entity.isReaded = cur.getInt(cur.getColumnIndex("isReaded"));
					entity.shareurl = cur.getString(cur.getColumnIndex("shareUrl"));
					entity.localImagePath = cur.getString(cur.getColumnIndex("localImagePath"));
					entity.storeTime = cur.getString(cur.getColumnIndex("storeTime"));
					cur.close();
					return entity;
				}
				if (cur != null) {
					cur.close();
				}

			} catch (Exception e) {

			}

		}
		return null;
	}
	
	// 删除该条记录
	public boolean Delete(int contentid) {
		// True means the id existed and the delete did not throw. Every row with this contentid is
		// removed.
		if (!Exist(contentid)) {
			return false;
		}
		try {
			this.db.delete("articleList", "contentid=?",
					new String[] { String.valueOf(contentid) });
			return true;
		} catch (Exception e) {

		}
		return false;
	}
	
	public boolean Delete(int contentid,int modelid) {
		// The pre-check uses only contentid, so a row whose modelid differs passes it and then
		// gets false from the zero delete count.
		if (!Exist(contentid)) {
			return false;
		}
		try {
			// True only when a row with both ids was deleted.
			return this.db.delete("articleList", "contentid=? and modelid=?",
					new String[] { String.valueOf(contentid), String.valueOf(modelid)}) > 0;
		} catch (Exception e) {

		}
		return false;
	}
	public boolean DeleteAll() {
		try {
			// A null where clause removes every row, and there is no Exist check here.
			this.db.delete("articleList", null, null);
			return true;
		} catch (Exception e) {

		}
		return false;
	}

	// 同步修改
	public boolean SynchronyTopicIdAndPublish2DB(int isReaded, int isFull,
			int contentid) {
		// Only isReaded and isFull are changed, for every row with this contentid. Only
		// SQLException is caught.
		if (!Exist(contentid)) {
			return false;
		}
		try {
			String[] args = new String[3];
			args[0] = String.valueOf(isReaded);
			args[1] = String.valueOf(isFull);
			args[2] = String.valueOf(contentid);
			this.db.execSQL(
					"update articleList set isReaded=? , isFull=? where contentid=?", args);
			return true;
		} catch (android.database.SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	// 同步修改
		public boolean SynchronyUpdateArticle2DB(ArticleEntity entity) {
			if (!Exist(entity.contentid)) {
				return false;
			}
			try {
				// The order here must match the placeholders in the statement. A null text field
				// is bound as NULL. storeTime is left unchanged.
				Object[] args = new Object[14];
				args[0] = String.valueOf(entity.modelid);
				args[1] = String.valueOf(entity.topicid);
				args[2] = String.valueOf(entity.comments);
				args[3] = String.valueOf(entity.published);
				args[4] = entity.title;
				args[5] = entity.description;
				args[6] = entity.source;
				args[7] = entity.shareurl;
				args[8] = entity.content;
				args[9] = entity.thumb;
				args[10] = String.valueOf(entity.isReaded);
				args[11] = entity.localImagePath;
				args[12] = String.valueOf(entity.isFull);
				args[13] = String.valueOf(entity.contentid);
				this.db.execSQL(
						"update articleList set modelid=? , topicid=?, comments=?,published=?,title=?,description=?,source=?,shareUrl=?,content=?,thumb=?,isReaded=?,localImagePath=?,isFull=? where contentid=?", args);
				return true;
			} catch (android.database.SQLException e) {
				e.printStackTrace();
				return false;
			}
		}
		
		public boolean SynchronyUpdateDb(ArticleEntity entity) {
			// Replaces the row by deleting it and inserting it again, which also stamps a new
			// storeTime. The method returns false at the first step that fails: absent id, failed
			// delete or failed insert.
			if (!Exist(entity.contentid)) {
				return false;
			}
			if (!Delete(entity.contentid)) {
				return false;
			}
			if (!SynchronyData2DB(entity)) {
				return false;
			}
			return true;
		}

	public void insertAticle(ArticleEntity articleEntity) {
			// Unlike SynchronyUpdateDb, this inserts whether or not the id was stored, and it
			// ignores every return value.
			if (Exist(articleEntity.contentid)) {
				Delete(articleEntity.contentid);
				SynchronyData2DB(articleEntity);
			}else SynchronyData2DB(articleEntity);
			
		}

	public boolean SynchronyIsReadedId2DB(int contentid, int  isReaded) {
		// Sets only isReaded. Returns false when the id is absent or the statement throws
		// SQLException.
		if (!Exist(contentid)) {
			return false;
		}
		try {
			String[] args = new String[2];
			args[0] = String.valueOf(isReaded);
			args[1] = String.valueOf(contentid);
			this.db.execSQL(
					"update articleList set isReaded=? where contentid=?", args);
			return true;
		} catch (android.database.SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
}
