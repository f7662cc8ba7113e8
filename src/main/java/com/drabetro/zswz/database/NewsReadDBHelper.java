/*
 * Records articles the user has read in the newsListRead table and maps them back to
 * NewsContentEntity objects. The constructor opens a writable database that is shared until Close.
 * Every read goes through GetNewsListByWhere, newest id first. The three insert paths check the
 * private Exist by contentid inside one transaction under the class-wide _writeLock, and they skip
 * contentid 0. Deletes remove one article, a whole category by catid, or every row.
 */
package com.drabetro.zswz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drabetro.zswz.entity.NewsContentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储已阅读过的新闻的数据处理类
 */
public class NewsReadDBHelper {

	private DBHelper.DatabaseHelper dbHelper;
	private SQLiteDatabase db;
	/**
	 * Static, so inserts from separate instances of this class cannot interleave their existence
	 * check and insert.
	 */
	public final static byte[] _writeLock = new byte[0];  

	/**
	 * 构造函数
	 */
	public NewsReadDBHelper(Context context) {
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
	 * 添加一个新闻条目是否存在的判断
	 * 
	 * @param contentid
	 *            文章的Id
	 * @return true 存在 false 不存在
	 */
	private boolean Exist(int contentid) {
		// Only the insert and delete paths call this. A first row for contentid is enough, and the
		// insert paths call it inside their open transaction.
		boolean ret = false;
		String strWhr = "contentid=?";
		String[] wrs = { String.valueOf(contentid) };
		Cursor cursor = db.query("newsListRead", null,
				strWhr, wrs, null, null, null);
		ret = (cursor != null && cursor.moveToNext());
		cursor.close();
		return ret;
	}

	/**
	 * 分页获得文章列表
	 * 
	 * @param page
	 *            起始位置加一
	 * @param pagesize
	 *            每一页的数据数量
	 * @return 单个页面的对象列表
	 */
	public List<NewsContentEntity> GetNewsListByPage(int page,
			int pagesize) {
		// page is an offset plus one: page 1 with pagesize 20 gives "0,20", and the next block
		// needs page 21 ("20,20"), not page 2. With no filter, every read article is eligible.
		String limit = String.valueOf(page - 1) + "," + String.valueOf(pagesize);
		return GetNewsListByWhere(limit, null, null);
	}

	/**
	 * 通过contentid 得到已阅读的文章
	 * 
	 * @param contentid
	 * @return
	 */
	public NewsContentEntity GetNewsItemEntity(int contentid) {
		// Limit "1" with "id desc" returns the newest row for this contentid, or null when none
		// exists.
		List<NewsContentEntity> data = GetNewsListByWhere(
				"1", "contentid=?", new String[] { String.valueOf(contentid) });
		if (data.size() > 0) {
			return data.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 通过参数得到从数据库中的数据转换后的对象列表
	 */
	public List<NewsContentEntity> GetNewsListByWhere(
			String limit, String where, String[] whereArgs) {
		// catid is read as a string into CataId and refreshTime into LastRefreshTime. cateName is
		// not mapped, even though the three-argument insert writes it.
		List<NewsContentEntity> data = new ArrayList<NewsContentEntity>();
		Cursor cur = db.query("newsListRead", null, where, whereArgs, null,
				null, "id desc", limit);
		while (cur != null && cur.moveToNext()) {
			NewsContentEntity entity = new NewsContentEntity();
			entity.setContentid(cur.getInt(cur.getColumnIndex("contentid")));
			entity.setId(cur.getInt(cur.getColumnIndex("id")));
			entity.setModelid(cur.getInt(cur.getColumnIndex("modelid")));
			entity.setTitle(cur.getString(cur.getColumnIndex("title")));
			entity.setThumb(cur.getString(cur.getColumnIndex("thumb")));
			entity.setDescription(cur.getString(cur.getColumnIndex("description")));
			entity.setComments(cur.getInt(cur.getColumnIndex("comments")));
			entity.setCataId(cur.getString(cur.getColumnIndex("catid")));
			entity.setLastRefreshTime(cur.getString(cur.getColumnIndex("refreshTime")));
			entity.setLocalImagePath(cur.getString(cur.getColumnIndex("localImagePath")));
			entity.setThumbpic(cur.getString(cur.getColumnIndex("thumbpic")));
			entity.setStyle(cur.getString(cur.getColumnIndex("style")));
			entity.setTitleNumber(cur.getInt(cur.getColumnIndex("title_number")));
			entity.setTitleSize(cur.getInt(cur.getColumnIndex("title_size")));
			entity.setDescriptionNumber(cur.getInt(cur.getColumnIndex("description_number")));
			entity.setDescriptionOpen(cur.getInt(cur.getColumnIndex("description_open")));
			entity.setDescriptionSize(cur.getInt(cur.getColumnIndex("description_size")));
			data.add(entity);
		}
		// The cursor is closed before returning, so only copied values leave this method.
		cur.close();
		return data;
	}

	/**
	 * 添加一个文章
	 * 
	 * @param entity
	 * @return true 插入成功 false 已存在、contentid为0或失败
	 */
	public boolean SynchronyData2DB(NewsContentEntity entity) {
		// Here the entity's own CataId fills catid, and cateName is not written.
		ContentValues initialValues = new ContentValues();
		initialValues.put("contentid", entity.getContentid());
		initialValues.put("modelid", entity.getModelid());
		initialValues.put("title", entity.getTitle());
		initialValues.put("thumb", entity.getThumb());
		initialValues.put("description", entity.getDescription());
		initialValues.put("comments", entity.getComments());
		initialValues.put("refreshTime", entity.getLastRefreshTime());
		initialValues.put("catid", entity.getCataId());
		initialValues.put("thumbpic", entity.getThumbpic());
		initialValues.put("style", entity.getStyle());
		initialValues.put("title_number", entity.getTitleNumber());
		initialValues.put("title_size", entity.getTitleSize());
		initialValues.put("description_number",
				entity.getDescriptionNumber());
		initialValues.put("description_open",
				entity.getDescriptionOpen());
		initialValues.put("description_size",
				entity.getDescriptionSize());
		initialValues.put("localImagePath", entity.getLocalImagePath());
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				// Exist is checked before the zero test. Both rejection branches return before
				// setTransactionSuccessful, so finally ends the transaction with nothing
				// committed.
				if (!Exist(entity.getContentid())) {
					if (entity.getContentid() != 0) {
						db.insert("newsListRead", null, initialValues);
						db.setTransactionSuccessful();
					}else{
						return false;
					}
				} else {
					return false;
				}
			} catch (Exception e) {
				Log.e("fav_insert", e.getMessage());
				return false;
			} finally {
				db.endTransaction();
			}
			// Reaching this line means insert ran without throwing; its return value is not
			// checked.
			return true;
		}
	}

	
	/**
	 * 批量添加文章，已存在或contentid为0的跳过
	 * 
	 * @param list
	 * @return true 成功 false 失败
	 */
	public boolean SynchronyData2DB(List<NewsContentEntity> list) {
		boolean ret;
		// The values are built outside the lock in list order, so contentValuelist index i lines
		// up with list index i in the loop below.
		List<ContentValues> contentValuelist = new ArrayList<ContentValues>();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			NewsContentEntity entity = list.get(i);
			ContentValues initialValues = new ContentValues();
			initialValues.put("contentid", entity.getContentid());
			initialValues.put("modelid", entity.getModelid());
			initialValues.put("title", entity.getTitle());
			initialValues.put("thumb", entity.getThumb());
			initialValues.put("description", entity.getDescription());
			initialValues.put("comments", entity.getComments());
			initialValues.put("catid", entity.getCataId());
			initialValues.put("refreshTime", entity.getLastRefreshTime());
			initialValues.put("localImagePath", entity.getLocalImagePath());
			initialValues.put("thumbpic", entity.getThumbpic());
			initialValues.put("style", entity.getStyle());
			initialValues.put("title_number", entity.getTitleNumber());
			initialValues.put("title_size", entity.getTitleSize());
			initialValues.put("description_number",
					entity.getDescriptionNumber());
			initialValues.put("description_open",
					entity.getDescriptionOpen());
			initialValues.put("description_size",
					entity.getDescriptionSize());
			contentValuelist.add(initialValues);
		}
		synchronized (_writeLock) {
			// The whole batch runs in one transaction. Later Exist calls see earlier inserts, so
			// duplicates within the list are stored once. Existing rows and contentid 0 are
			// skipped without changing the result, and any exception rolls back the entire batch.
			db.beginTransaction();
			try {
				int size2 = contentValuelist.size();
				for (int i = 0; i < size2; i++) {
					NewsContentEntity entity = list.get(i);
					if (!Exist(entity.getContentid())) {
						if (entity.getContentid() != 0) {
							db.insert("newsListRead", null,
									contentValuelist.get(i));
							
						}
					}
				}
				db.setTransactionSuccessful();
				ret = true;
			} catch (Exception e) {
				Log.e("fav_insert", e.getMessage());
				ret = false;
			} finally {
				db.endTransaction();
			}
		}
		return ret;
	}

	/**
	 * 批量添加文章，并写入指定的栏目Id和栏目名称
	 * 
	 * @param list
	 * @param catid
	 * @param catName
	 * @return true 成功 false 失败
	 */
	public boolean SynchronyData2DB(List<NewsContentEntity> list, int catid,
			String catName) {
		boolean ret;
		List<ContentValues> contentValuelist = new ArrayList<ContentValues>();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			NewsContentEntity entity = list.get(i);
			ContentValues initialValues = new ContentValues();
			initialValues.put("contentid", entity.getContentid());
			initialValues.put("modelid", entity.getModelid());
			initialValues.put("title", entity.getTitle());
			initialValues.put("thumb", entity.getThumb());
			initialValues.put("description", entity.getDescription());
			initialValues.put("comments", entity.getComments());
			initialValues.put("refreshTime", entity.getLastRefreshTime());
			// catid and cateName come from the parameters rather than the entities, so every row
			// in this batch is filed under the same category, which DeleteAllByCatid can later
			// clear.
			initialValues.put("catid", catid);
			initialValues.put("cateName", catName);
			initialValues.put("localImagePath", entity.getLocalImagePath());
			initialValues.put("thumbpic", entity.getThumbpic());
			initialValues.put("style", entity.getStyle());
			initialValues.put("title_number", entity.getTitleNumber());
			initialValues.put("title_size", entity.getTitleSize());
			initialValues.put("description_number",
					entity.getDescriptionNumber());
			initialValues.put("description_open",
					entity.getDescriptionOpen());
			initialValues.put("description_size",
					entity.getDescriptionSize());
			contentValuelist.add(initialValues);
		}
		// Uses the same check, skip and insert loop and the same all-or-nothing transaction as the
		// two-argument overload.
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				int size2 = contentValuelist.size();
				for (int i = 0; i < size2; i++) {
					NewsContentEntity entity = list.get(i);
					if (!Exist(entity.getContentid())) {
						if (entity.getContentid() != 0) {
							db.insert("newsListRead", null, contentValuelist.get(i));
						}
					}
				}
				db.setTransactionSuccessful();
				ret = true;
			} catch (Exception e) {
				Log.e("fav_insert", e.getMessage());
				ret = false;
			} finally {
				db.endTransaction();
			}
		}
		return ret;
	}
	
	/**
	 * 根据contentid删除已阅读的文章
	 * 
	 * @param contentid
	 * @return true 成功 false 失败
	 */
	public boolean Delete(int contentid) {
		// A missing contentid returns false. Otherwise every row with it is deleted, outside the
		// lock and without a transaction.
		if (!Exist(contentid)) {
			return false;
		}
		String strWhere = "contentid=?";
		String[] wArr = { String.valueOf(contentid) };
		try {
			db.delete("newsListRead", strWhere, wArr);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 更新新闻信息是阅读状态
	 * 
	 * @param contentid
	 * @param isreaded
	 * @param columnCataNameOldVersion
	 *            未使用
	 * @return
	 */
	public boolean SynchronyIsReadedId2DB(int contentid, int isreaded,
			int columnCataNameOldVersion) {

		// When newsListRead has no row for contentid, this returns false without touching the
		// database. Otherwise it runs the update on the newsList table and returns true unless
		// execSQL throws.
		if (Exist(contentid)) {
			try {
				String[] wArr = { String.valueOf(isreaded),
						String.valueOf(contentid) };
				db.execSQL("update newsList set isReaded=? where contentid=?",
						wArr);
			} catch (SQLException e) {
				e.printStackTrace();
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Empties newsListRead in one statement without taking the lock or calling Exist, so an
	 * already empty table still returns true.
	 */
	public boolean DeleteAll() {
		try {
			db.execSQL("DELETE FROM newsListRead");
			return true;
		} catch (Exception e) {
			Log.e("fav_delete", e.getMessage());
			return false;
		}
	}

	public boolean DeleteAllByCatid(int catid) {
		// Removes every read article filed under this catid, and returns true even when no row
		// matched.
		String[] wArr = { String.valueOf(catid) };
		try {
			db.execSQL("DELETE FROM newsListRead where catid=?", wArr);
			return true;
		} catch (Exception e) {
			Log.e("fav_delete", e.getMessage());
			return false;
		}
	}

}
