/*
 * Keeps one processing-status row per article in newsDealInfoTable, holding read and deal-success
 * flags keyed by contentid. The constructor opens a writable database that every method shares
 * until Close. Inserts run the Exist check inside a transaction under the class-wide _writeLock,
 * so a contentid is added at most once. Updates and deletes check Exist first and return false
 * when the row is missing.
 */
package com.drabetro.zswz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.zswz.entity.NewsDealEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsDealDBHelper {
	private DBHelper.DatabaseHelper dbHelper;
	private SQLiteDatabase db;
	/**
	 * Static and shared by all NewsDealDBHelper instances; it is separate from the locks of the
	 * other helper classes.
	 */
	public final static byte[] _writeLock = new byte[0];  
	
	
	public NewsDealDBHelper(Context context){
		dbHelper = new DBHelper.DatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
		
	}
	
	/**
	 * 关闭DB数据库
	 * */
	public void Close() {
		
		dbHelper.close();
	}
	
	public boolean Exist(int contentid){
		boolean ret=false;
		String strWhr="contentid=?";
		String[] wrs={String.valueOf(contentid)};
		Cursor cursor = db.query("newsDealInfoTable", null, strWhr, wrs, null, null, null);
		ret=(cursor !=null &&cursor.moveToNext());
		cursor.close();
		return ret;
	}
	
	public NewsDealEntity GetNewsDealInfoEntity(int contentid){
		// Limit "1" with the "id asc" order below returns the earliest stored row for this
		// contentid, or null when there is none.
		List<NewsDealEntity> data=GetImageInfoListByWhere("1", "contentid=?", new String[] { String.valueOf(contentid) });
		if(data.size()>0){
			return data.get(0);
		}else{
			return null;
		}
		
	}
	
	/**
	 * 根据条件获取新闻处理信息
	 * @param limit
	 * @param where
	 * @param whereArgs
	 * @return  新闻处理信息列表
	 */
	public List<NewsDealEntity> GetImageInfoListByWhere(String limit,
			String where, String[] whereArgs) {
		// Unlike the other helpers, rows come back oldest id first. Only contentid, dealSuccess
		// and isRead are mapped, so the entity's id is not filled in.
		List<NewsDealEntity> data = new ArrayList<NewsDealEntity>();
		Cursor cur = db.query("newsDealInfoTable", null,
                where, whereArgs, null, null, "id asc", limit);
		while(cur !=null && cur.moveToNext()){
			NewsDealEntity entity=new NewsDealEntity();
			entity.contentid=cur.getInt(cur.getColumnIndex("contentid"));
			entity.dealSuccess=cur.getInt(cur.getColumnIndex("dealSuccess"));
			entity.isRead=cur.getInt(cur.getColumnIndex("isRead"));
			data.add(entity);
		}
		cur.close();
		return data;
	}
	
	/**
	 * 插入新闻处理信息
	 * @param entity
	 * @return
	 */
	public boolean SynchronyData2DB(NewsDealEntity entity) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("contentid", entity.contentid);
		initialValues.put("isRead", entity.isRead);
		initialValues.put("dealSuccess", entity.dealSuccess);
		// Returns false without committing when the contentid already exists or an exception is
		// thrown; true means insert ran without throwing, and its return value is not checked.
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
			if (!Exist(entity.contentid)) {
				db.insert("newsDealInfoTable", null, initialValues);
				db.setTransactionSuccessful();
			} else {
				return false;
			}
			}catch(Exception e){
				return false;
			}finally {
				db.endTransaction();
			}
			return true;
		}
}
	/**
	 * 删除新闻处理信息
	 * @param contentid
	 * @return
	 */
	public boolean Delete(int contentid) {
		if (!Exist(contentid)) {
			return false;
		}
		String strWhere = "contentid=?";
		String[] wArr = { String.valueOf(contentid) };
		try {
			db.delete("newsDealInfoTable", strWhere, wArr);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * 更新新闻处理信息
	 * @param entity
	 * @return
	 */
	public boolean SynchronyUpDateInfo(NewsDealEntity entity) {
		
		// The placeholders are bound in wArr order: isRead, then dealSuccess, then contentid. A
		// missing row returns false without running the update, and a SQLException is printed and
		// reported as false.
		if (Exist(entity.contentid)) {
			try {
				String[] wArr = {String.valueOf(entity.isRead), String.valueOf(entity.dealSuccess),
						String.valueOf(entity.contentid)};
				db.execSQL(
						"update newsDealInfoTable set isRead=?,dealSuccess=?"
								+ "where contentid=?",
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
}
