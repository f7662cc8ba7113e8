/*
 * Caches SpecialNews rows in the SQLite table specialList, with inserts skipping any contentid and
 * catid pair that is already stored. The constructor opens one writable database, and every method
 * uses it until Close. All reads go through GetNewsListByWhere, which maps each row into a
 * SpecialNews in id order; the whole-category, paged and single-item lookups only build its where
 * clause, arguments and limit. Inserts run Exist and then insert inside a transaction held under
 * the static _writeLock. Delete and the read-flag update also consult Exist, but they run without
 * the lock or a transaction.
 */
package com.drabetro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drabetro.model.DrabetroItem;
import com.drabetro.model.SpecialNews;
import com.drabetro.zswz.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class SpecialListDBHelper{
	/**
	 * Opened writable in the constructor and shared by every query and write of this instance
	 * until Close.
	 */
	private SQLiteDatabase db;
	private DBHelper.DatabaseHelper dbHelper;
	/**
	 * Static, so inserts from every SpecialListDBHelper instance in the process serialize on this
	 * one monitor; only the three SynchronyData2DB overloads take it.
	 */
	public final static byte[] _writeLock = new byte[0];
	public SpecialListDBHelper(Context context) {
		this.dbHelper = new DBHelper.DatabaseHelper(context);
		this.db = dbHelper.getWritableDatabase();
	}
	public void Close() {
		// Closing the helper closes the database held in db, so this instance must not run queries
		// afterwards.
		this.dbHelper.close();
	}

	/**
	 * 判断是否存在
	 * @param contentid
	 * @param catid
	 */
	private boolean Exist(int contentid,int catid){
		// Any matching row makes this true; the query selects all columns, but only whether a
		// first row exists is used.
		boolean result = false;
		String sql_where = "contentid=? and catid=?";
		String[] sql_params={String.valueOf(contentid),String.valueOf(catid)};
		Cursor cursor = this.db.query("specialList", null,sql_where, sql_params, null, null, null);
		if(cursor!=null && cursor.moveToNext()){
			result=true;
		}
		cursor.close();
		return result;
	}
	
	
	/**
	 * 获取该栏目的全部新闻列表数据
	 * @param cataId
	 */
	public List<SpecialNews> GetNewsListByPage(int cataId)
	{
		List<SpecialNews> listFav=new ArrayList<SpecialNews>();
		// An empty limit adds no LIMIT clause to the query, so every row of the category is
		// returned in id order.
		String sql_limit="";
		String sql_where="catid=?";
		String[] sql_params={String.valueOf(cataId)};
		listFav=GetNewsListByWhere(sql_limit,sql_where,sql_params);
		return listFav;
	} 
	
	/**
	 * 根据想请求的第几页获取对应的新闻列表数据
	 * @param cataId
	 */
	public List<SpecialNews> GetNewsListByPage(int pageIndex,int pagesize,int cataId)
	{
		List<SpecialNews> listFav=new ArrayList<SpecialNews>();
		String sql_where="catid=?";
		String[] sql_params={String.valueOf(cataId)};
		// Pages start at 1: pageIndex 3 with pagesize 10 gives "20,10", which SQLite reads as
		// skipping 20 rows and then returning 10; pageIndex 1 gives offset 0.
		String sql_limit = String.valueOf((pageIndex-1)*pagesize) + "," +String.valueOf(pagesize);
		listFav=GetNewsListByWhere(sql_limit,sql_where,sql_params);
		return listFav;
		
	} 
	public SpecialNews GetNewsItemEntity(int contentid,int catid) {
		SpecialNews item = null;  
		// With the pair as filter and limit 1, at most one row comes back; null is returned when
		// nothing matches.
		String sql_limit= "1";
		String sql_where="contentid=? and catid=?";
		String[] sql_params={String.valueOf(contentid),String.valueOf(catid)};
		List<SpecialNews> data = GetNewsListByWhere(sql_limit, sql_where, sql_params);
		if(data.size()>0) {
			item = data.get(0);
		}
		return item;
	}
	/**
	 * 根据条件sql获取相关新闻列表数据
	 * @param sql_limit
	 * @param sql_where
	 * @param sql_params
	 */
	public List<SpecialNews> GetNewsListByWhere(String sql_limit,String sql_where,String[] sql_params)
	{
		List<SpecialNews> listFav=new ArrayList<SpecialNews>();
		// Ordering by id gives the offset-based pages a fixed order, so consecutive pages do not
		// overlap while no rows are added or removed between calls.
		String orderby="id asc";
		Cursor cursor = this.db.query("specialList", null,sql_where, sql_params, null, null, orderby, sql_limit);
		while(cursor!=null && cursor.moveToNext())
		{
				SpecialNews entity=new  SpecialNews();
				// Columns are looked up by name on every row, so each listed column must exist in
				// specialList; getColumnIndex returns -1 for a missing one and the read then
				// throws.
				entity.setContentid(cursor.getInt(cursor.getColumnIndex("contentid")));
				entity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				entity.setThumb(cursor.getString(cursor.getColumnIndex("thumb")));
				entity.setSorttime(cursor.getString(cursor.getColumnIndex("sorttime")));
				entity.setDescription(cursor.getString(cursor.getColumnIndex("description")));
				entity.setCataId(cursor.getInt(cursor.getColumnIndex("catid")));
				entity.setThumbpic(cursor.getString(cursor.getColumnIndex("thumbpic")));
				entity.setStyle(cursor.getString(cursor.getColumnIndex("style")));
				entity.setTitle_number(cursor.getInt(cursor.getColumnIndex("title_number")));
				entity.setTitle_size(cursor.getInt(cursor.getColumnIndex("title_size")));
				entity.setDescription_number(cursor.getInt(cursor.getColumnIndex("description_number")));
				entity.setDescription_open(cursor.getInt(cursor.getColumnIndex("description_open")));
				entity.setDescription_size(cursor.getInt(cursor.getColumnIndex("description_size")));
				entity.setLastRefreshTime(cursor.getString(cursor.getColumnIndex("refreshTime")));
				entity.setAppName(cursor.getString(cursor.getColumnIndex("appName")));
				entity.setModelid(cursor.getInt(cursor.getColumnIndex("modelid")));
				listFav.add(entity);
		}
		cursor.close();
		return listFav;
	}


	/**
	 * 将单个SpecialNews对象的数据加入数据库
	 * @param mNews
	 */
	public boolean SynchronyData2DB(SpecialNews mNews){
		boolean result=false;
		// The row is built before the lock is taken, so the locked section holds only the
		// existence check and the insert.
		ContentValues values=new ContentValues();
		values.put("contentid", mNews.getContentid());
		values.put("title", mNews.getTitle());
		values.put("thumb", mNews.getThumb());
		values.put("sorttime", mNews.getSorttime());
		values.put("refreshTime", mNews.getLastRefreshTime());
		values.put("appName", mNews.getAppName());

		values.put("description", mNews.getDescription());
		values.put("thumbpic", mNews.getThumbpic());
		values.put("style", mNews.getStyle());
		values.put("title_number", mNews.getTitle_number());
		values.put("title_size", mNews.getTitle_size());
		values.put("description_number", mNews.getDescription_number());
		values.put("description_open", mNews.getDescription_open());
		values.put("description_size", mNews.getDescription_size());
		values.put("catid", mNews.getCataId());
		values.put("modelid", mNews.getModelid());
		synchronized(_writeLock)
		{
			this.db.beginTransaction();
			try{
				// The check and the insert share one transaction and the lock, so another instance
				// of this class cannot store the same pair in between.
				boolean isExist=Exist(mNews.getContentid(),mNews.getCataId());
				if(!isExist)
				{
					this.db.insert("specialList", null, values);
					// Marked successful only after an insert; when the pair already exists, the
					// transaction ends with nothing written and false is returned.
					this.db.setTransactionSuccessful();
					result=true;
				}
			}catch(Exception e){
				// An exception leaves the transaction unmarked, so endTransaction rolls it back
				// and the method returns false.
				Log.e("SpecialListDBHelper", "insert into specialList failed", e);
			}finally{
				this.db.endTransaction();
			}
		}
		return result;
	}


	
	/**
	 * 将SpecialNews集合加入数据库
	 * @param mNewsList
	 */
	public boolean SynchronyData2DB(List<SpecialNews> mNewsList) {
		boolean result = false;
		int i=0,len=0;
		SpecialNews mNews;
		List<ContentValues> values=new ArrayList<ContentValues>();

		// One ContentValues per element in list order, so values.get(i) later pairs with
		// mNewsList.get(i).
		for (int k = 0; k < mNewsList.size(); k++) {
			mNews = mNewsList.get(k);
			ContentValues value=new ContentValues();
			value.put("contentid", mNews.getContentid());
			value.put("title", mNews.getTitle());
			value.put("thumb", mNews.getThumb());
			value.put("sorttime", mNews.getSorttime());
			value.put("refreshTime", mNews.getLastRefreshTime());
			value.put("appName", mNews.getAppName());

			value.put("description", mNews.getDescription());
			value.put("thumbpic", mNews.getThumbpic());
			value.put("style", mNews.getStyle());
			value.put("title_number", mNews.getTitle_number());
			value.put("title_size", mNews.getTitle_size());
			value.put("description_number", mNews.getDescription_number());
			value.put("description_open", mNews.getDescription_open());
			value.put("description_size", mNews.getDescription_size());
			value.put("catid", mNews.getCataId());
			value.put("modelid", mNews.getModelid());
			values.add(value);
		}
		synchronized(_writeLock)
		{
	    	this.db.beginTransaction();
	    	try{
	    		for(i=0,len=values.size();i<len;i++)
	    		{
	    			mNews=mNewsList.get(i);
	    			// Exist sees rows inserted earlier in this same transaction, so a pair that
	    			// appears twice in the list is stored only once.
	    			boolean isExist=Exist(mNews.getContentid(),mNews.getCataId());
	    			if(!isExist)
	    			{
	    				db.insert("specialList", null, values.get(i));
	    			}
	    		}
	    		// The transaction is committed even when every pair already existed, so true means
	    		// the loop finished without an exception, not that rows were added; an exception
	    		// rolls back every insert of this call.
	    		db.setTransactionSuccessful();
	    		result=true;
	    	}catch(Exception e){
	    		Log.e("SpecialListDBHelper", "batch insert into specialList failed", e);
	    	}finally{
	    		this.db.endTransaction();
	    	}
		}
    	return result;
	}
	/**
	 * 将CmstopItem集合加入数据库
	 * @param mNewsList
	 */
	public boolean SynchronyData2DB(List<DrabetroItem> mNewsList,int catid,String catname) {
		boolean result = false;
		int i=0,len=0;
		SpecialNews mNews;
		List<ContentValues> values=new ArrayList<ContentValues>();

		for (int k = 0; k < mNewsList.size(); k++) {
			// Each element is cast to SpecialNews, so the list must hold SpecialNews instances;
			// catid and catname are not read, and each row takes its catid from the item.
			mNews = (SpecialNews) mNewsList.get(k);
			ContentValues value=new ContentValues();
			value.put("contentid", mNews.getContentid());
			value.put("title", mNews.getTitle());
			value.put("thumb", mNews.getThumb());
			value.put("sorttime", mNews.getSorttime());
			value.put("refreshTime", mNews.getLastRefreshTime());
			value.put("appName", mNews.getAppName());

			value.put("description", mNews.getDescription());
			value.put("thumbpic", mNews.getThumbpic());
			value.put("style", mNews.getStyle());
			value.put("title_number", mNews.getTitle_number());
			value.put("title_size", mNews.getTitle_size());
			value.put("description_number", mNews.getDescription_number());
			value.put("description_open", mNews.getDescription_open());
			value.put("description_size", mNews.getDescription_size());
			value.put("catid", mNews.getCataId());
			value.put("modelid", mNews.getModelid());
			values.add(value);
		}
		synchronized(_writeLock)
		{
    	this.db.beginTransaction();
    	try{
    		for(i=0,len=values.size();i<len;i++)
    		{
    			// The same index as the ContentValues built above, so the existence check uses the
    			// item whose row is inserted.
    			mNews = (SpecialNews) mNewsList.get(i);
    			boolean isExist=Exist(mNews.getContentid(),mNews.getCataId());
    			if(!isExist)
    			{
    				db.insert("specialList", null, values.get(i));
    			}
    		}
    		// As in the SpecialNews overload, true reports only that no exception occurred, and a
    		// failure discards all inserts of this batch.
    		db.setTransactionSuccessful();
    		result=true;
    	}catch(Exception e){
    		Log.e("SpecialListDBHelper", "batch insert of items into specialList failed", e);
    	}finally{
    		this.db.endTransaction();
    	}
		}
    	return result;

	}
	/**
	 * 删除数据
	 * @param contentid
	 * @param catid
	 */
	public boolean Delete(int contentid,int catid)
	{
		boolean result=false;
		// Because of this check, false means either that no row has the pair or that the delete
		// threw; true means the delete call returned normally.
		boolean isExist=Exist(contentid,catid);
		if(isExist)
		{
			String sql_where="contentid=? and catid=?";
			String[] sql_params={String.valueOf(contentid),String.valueOf(catid)};
			try{
				this.db.delete("specialList", sql_where, sql_params);
				result=true;
			}
			catch(Exception e){
				Log.e("SpecialListDBHelper", "delete from specialList failed", e);
			}
		}
		return result;
	}
	
	
	/**
	 * 根据catid删除该栏目所有数据
	 * @param catid
	 */
	public boolean DeleteAllByCatid(int catid)
	{
		boolean result=false;
		String sql="DELETE FROM specialList where catid=?";
		String[] sql_params={String.valueOf(catid)};
		try{
			// No existence check here, so true is returned even when the category had no rows to
			// remove.
			this.db.execSQL(sql, sql_params);
			result=true;
		}catch(Exception e){
			Log.e("fav_delete", e.getMessage());
		}
		return result;
	}
	
	
	
	
	
	/**
	 * 修改是否已读
	 * @param contentid
	 * @param isReaded
	 * @param catid
	 */
	public boolean SynchronyIsReadedId2DB(int contentid,int isReaded,int catid)
	{
		boolean result=false;
		// The update runs only when the pair exists; only SQLException is caught, and other
		// runtime exceptions reach the caller.
		boolean isExist=Exist(contentid,catid);
		if(isExist)
		{
			try{
				String sql="update specialList set isReaded=? where contentid=? and catid=?";
				String[] sql_params={String.valueOf(isReaded),String.valueOf(contentid),String.valueOf(catid)};
				this.db.execSQL(sql, sql_params);
				result=true;
			}catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
}
