/*
 * Opens the app's SQLite file through the nested SQLiteOpenHelper subclass, which builds the
 * tables when the file is new and drops, rebuilds or alters them when the stored schema version is
 * below 7. The outer class holds one helper and, once OpenDB has run, one writable database.
 * Insert uses that database to swap a table's whole contents inside a transaction, under a static
 * lock shared by all instances, and Close releases both. Each table has its own method that joins
 * its column definitions into one create-if-missing statement, and onUpgrade calls those methods
 * again after dropping tables. ClearData is a separate static path that opens its own helper and
 * empties the tables one DELETE statement at a time.
 */
package com.drabetro.zswz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class DBHelper {

	/**
	 * Static, so every DBHelper instance locks on the same object and Insert calls made through
	 * different instances run one at a time; the zero-length array is only used as a monitor.
	 */
	public static final byte[] _writeLock = new byte[0];

	/**
	 * Built by the constructor and replaced by OpenDB; Close closes whichever helper is current.
	 */
	private DatabaseHelper dbHelper;
	/**
	 * Stays null until OpenDB runs, so Insert needs OpenDB first; Close checks for null because
	 * the database may never have been opened.
	 */
	private SQLiteDatabase db;

	/**
	 * Replaces the helper from the constructor with a new one, then asks it for a writable
	 * database; on the first open of the file this runs onCreate for a new file or onUpgrade for
	 * an older one before returning.
	 */
	public void OpenDB(Context mContext) {
		dbHelper = new DatabaseHelper(mContext);
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * Closes the helper, then the database from OpenDB if one was opened.
	 */
	public void Close() {
		dbHelper.close();
		if (db != null) {
			db.close();
		}
	}

	/**
	 * 描述初始化SQLiteOpenHelper操作类
	 * 
	 * @param context
	 */
	public DBHelper(Context context) {
		// Only builds the helper and opens no database, so a DBHelper made here has a null db
		// until OpenDB is called.
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * Replaces every row of table_name with the given values: it deletes all rows, then inserts
	 * each ContentValues in list order, so an empty list leaves the table empty. Both steps share
	 * one transaction, so if anything throws before the commit mark the delete is rolled back and
	 * the old rows come back.
	 */
	public void Insert(List<ContentValues> values, String table_name) {
		synchronized (_writeLock) {
			// The transaction starts only after the lock is held, so each delete-and-refill
			// finishes before another Insert call can begin.
			db.beginTransaction();
			try {
				int i = 0;
				// A null where clause matches every row, so the table is emptied.
				db.delete(table_name, null, null);
				for (i = 0; i < values.size(); i++) {
					// SQLiteDatabase.insert reports a failed row by returning -1 instead of
					// throwing, so a bad row is skipped and the other rows are still committed.
					db.insert(table_name, null, values.get(i));
				}
				// Without this mark, endTransaction below rolls back both the delete and the
				// inserts.
				db.setTransactionSuccessful();
			} finally {
				// Being in finally, this ends the transaction even when delete or insert throws;
				// the exception then propagates after the rollback.
				db.endTransaction();
			}
		}
	}

	// 定义建表语句
	public static class DatabaseHelper extends SQLiteOpenHelper {
		// 数据库版本号
		private static final int DB_VERSION = 7;

		// 数据库名称
		private static final String DB_NAME = DbConfig.DB_FILE_NAME;

		/**
		 * Passes the file name from DbConfig and version 7. SQLiteOpenHelper compares 7 with the
		 * version stored in the file on the first open, then calls onCreate for a new file or
		 * onUpgrade when the stored version is lower.
		 */
		public DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		/**
		 * Runs only the base class hook each time the database is opened.
		 */
		@Override
		public void onOpen(SQLiteDatabase db) {
			super.onOpen(db);
		}

		/**
		 * 创建表
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			/** 创建新闻处理表 **/
			CreateNewsDealInfoTable(db);

			// Every table method here uses 'create table if not exists', so onUpgrade can run
			// onCreate after dropping only some tables: the dropped tables come back empty, and
			// the others keep their rows and columns.
			CreateNewsRefreshInfoDb(db);
			/** 创建新闻滑动表 **/
			CreateSlideDb(db);

			/** 创建离线任务表 **/
			CreateOfflineDb(db);

			/** 创建新闻表 **/
			CreateNewsDb(db);
			/** 创建单张图片表 **/
			CreateGroupPicSingleDb(db);
			/** 创表图集表 **/
			CreateGroupPicsDb(db);
			/**创建图集列表**/
			CreateGroupPicsListDb(db);
			/** 创建文章表 **/
			CreateArticleDb(db);
			/** 创建评论表 **/
			CreateCommentDb(db);
			/** 创建收藏列表 **/
			CreateFavListDb(db);
			/** 创建栏目列表表 **/
			CreateColumnListDb(db);
			/** 创建图片列表 **/
			CreatePicTableDb(db);
			/** 创建消息通知列表 **/
			CreateMessageListDb(db);

			/**新闻评论点赞处理表**/
			CreateConmmentDealInfoTable(db);

			/**创建视频列表**/
			CreateVediosListDb(db);
			
			/**专题**/
			CreateSpecialListDb(db);
			
			// No statement here declares a reference to another table, so the order of these
			// create calls doesn't matter.
			CreateActionListDb(db);
			CreateSlideSpecialDb(db);
			/**创建新闻已阅读数据表*/
			CreateNewsReadDb(db);
			CreateNewsZanDb(db);
		}

		/**创建新闻刷新时间来存储上一次刷新新闻的时间**/
		private void CreateNewsRefreshInfoDb(SQLiteDatabase db) {
			// The finished statement reads create table if not exists newsRefreshInfoTable(id
			// integer primary key autoincrement,lastRequestTime varchar(300),...,lastRefreshTime
			// varchar(300)); with a comma after every column except the last.
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_NEW_REFRESH_INFO_TABLE;
			sql += "(";
			// With autoincrement, SQLite never reuses the id of a deleted row, so ids keep growing
			// even after Insert has emptied the table and refilled it.
			sql += "id integer primary key autoincrement,";
			// SQLite does not enforce the 300 in varchar(300); the column only gets text affinity,
			// so a longer string is stored whole.
			sql += "lastRequestTime varchar(300)" + ",";
			sql += "menuName varchar(300)" + ",";
			sql += "moreNews  integer" + ",";
			sql += "currentPage  integer" + ",";
			sql += "catid  integer" + ",";
			sql += "lastRefreshTime varchar(300)";
			sql += ");";
			db.execSQL(sql);
		}

		/**新闻处理表**/
		private void CreateNewsDealInfoTable(SQLiteDatabase db) {
			// SQLite has no boolean type, so isRead and dealSuccess are plain integers, and the
			// values they hold are up to the code that writes them.
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_NEW_DEAL_INFO_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "contentid integer" + ",";
			sql += "isRead integer" + ",";
			sql += "dealSuccess integer";
			sql += ");";
			db.execSQL(sql);
		}

		/** 创建图片表 **/
		private void CreatePicTableDb(SQLiteDatabase db) {
			// Nothing makes imageUrl unique, so the same URL can appear in more than one row.
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_PIC_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "localPath varchar(300)" + ",";
			sql += "imageUrl varchar(300)" + ",";
			sql += "uri varchar(300)";
			sql += ");";
			db.execSQL(sql);
		}

		/** 创建新闻滑动表 **/
		private void CreateSlideDb(SQLiteDatabase db) {
			// Shares the display-style columns thumbpic, style and the title_ and description_
			// number, size and open fields with the news, gallery, video, special, action and
			// favourite tables.
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_SLIDE_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "catid integer" + ",";
			sql += "catName varchar(300)" + ",";
			sql += "modelid integer" + ",";
			sql += "localImagePath varchar(300)" + ",";
			sql += "contentid integer" + ",";
			sql += "title varchar(300)" + ",";
			sql += "thumb varchar(300)" + ",";
			sql += "thumbpic varchar(300)" + ",";
			sql += "style varchar(300)" + ",";
			sql += "title_number integer" + ",";
			sql += "title_size integer" + ",";
			sql += "description_number integer" + ",";
			sql += "description_open integer" + ",";
			sql += "description_size integer" + ",";
			sql += "appName varchar(50)" + ",";
			sql += "description varchar(300)";
			sql += ");";
			db.execSQL(sql);
		}

		/**
		 * Stores the zip, image, JSON and content file paths for each catid and contentid, all as
		 * text columns whose length is not enforced.
		 */
		private void CreateOfflineDb(SQLiteDatabase db) {
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_OFFLINE_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "catid integer" + ",";
			sql += "catName varchar(300)" + ",";
			sql += "contentid integer" + ",";
			sql += "zipName varchar(300)" + ",";
			sql += "zipPath varchar(300)" + ",";
			sql += "imagePath varchar(300)" + ",";
			sql += "jsonSlidePath varchar(300)" + ",";
			sql += "jsonListPath varchar(300)" + ",";
			sql += "contentFileId varchar(300)" + ",";
			sql += "contentFilePath varchar(300)";
			sql += ");";
			db.execSQL(sql);
		}

		/**
		 * Uses a StringBuffer in place of string concatenation, but the SQL it produces has the
		 * same form. No reference constraint ties fatherId to another table.
		 */
		private void CreateGroupPicSingleDb(SQLiteDatabase db) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("create table if not exists ").append(DbConfig.DB_GROUP_SINGLE_TABLE);
			buffer.append("(");
			buffer.append("id integer primary key autoincrement,");
			buffer.append("sort integer").append(",");
			buffer.append("fatherId integer").append(",");
			buffer.append("localImagePath varchar(300)").append(",");
			buffer.append("image varchar(300)").append(",");
			buffer.append("note varchar(300)");
			buffer.append(");");
			db.execSQL(buffer.toString());
		}

		/** 创建文章表 **/
		private void CreateArticleDb(SQLiteDatabase db) {
			String sql = "";
			// content is the only TEXT column; in SQLite it stores strings the same way the
			// varchar columns do.
			sql += "create table if not exists " + DbConfig.DB__ARTICLE_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "contentid integer" + ",";
			sql += "modelid integer" + ",";
			sql += "topicid integer" + ",";
			sql += "comments integer" + ",";
			sql += "published varchar(30)" + ",";
			sql += "storeTime varchar(30)" + ",";
			sql += "title varchar(200)" + ",";
			// A 200-character description is still stored whole despite varchar(30), because the
			// declared length is ignored.
			sql += "description varchar(30)" + ",";
			sql += "source varchar(300)" + ",";
			sql += "shareUrl varchar(300)" + ",";
			sql += "localImagePath varchar(300)" + ",";
			sql += "content TEXT" + ",";
			sql += "isReaded integer" + ",";
			sql += "isFull integer" + ",";
			sql += "thumb varchar(300)";
			sql += ");";
			db.execSQL(sql);
		}

		/** 创建主新闻列表***/
		private void CreateNewsDb(SQLiteDatabase db) {
			String sql = "";
			// onUpgrade case 1 and ClearData also refer to this table.
			sql += "create table if not exists " + DbConfig.DB_NEWS_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "contentid integer" + ",";
			sql += "modelid integer" + ",";
			sql += "title varchar(200)" + ",";
			sql += "thumb varchar(300)" + ",";
			sql += "description varchar(30)" + ",";
			sql += "localImagePath varchar(300)" + ",";
			sql += "sorttime varchar(300)" + ",";
			sql += "comments integer" + ",";
			sql += "isReaded integer" + ",";
			// Files at version 1 get this column from onUpgrade case 1.
			sql += "refreshTime varchar(300)" + ",";
			// ClearData keeps only the rows of this table whose isFull is not 0.
			sql += "isFull integer" + ",";
			sql += "catid integer" + ",";
			sql += "thumbpic varchar(300)" + ",";
			sql += "style varchar(300)" + ",";
			sql += "title_number integer" + ",";
			sql += "title_size integer" + ",";
			sql += "description_number integer" + ",";
			sql += "description_open integer" + ",";
			sql += "description_size integer" + ",";
			sql += "cateName varchar(300)";
			sql += ");";
			db.execSQL(sql);
		}

		/** 创建新闻已阅读列表* */
		private void CreateNewsReadDb(SQLiteDatabase db) {
			// Declares the same twenty columns as the newsList table, in the same order, so one
			// row shape fits both tables.
			StringBuffer buffer = new StringBuffer();
			buffer.append("create table if not exists ").append(DbConfig.DB_NEWS_READ_TABLE);
			buffer.append("(");
			buffer.append("id integer primary key autoincrement,");
			buffer.append("contentid integer").append(",");
			buffer.append("modelid integer").append(",");
			buffer.append("title varchar(200)").append(",");
			buffer.append("thumb varchar(300)").append(",");
			buffer.append("description varchar(30)").append(",");
			buffer.append("localImagePath varchar(300)").append(",");
			buffer.append("sorttime varchar(300)").append(",");
			buffer.append("comments integer").append(",");
			buffer.append("isReaded integer").append(",");
			buffer.append("refreshTime varchar(300)").append(",");
			buffer.append("isFull integer").append(",");
			buffer.append("catid integer").append(",");
			buffer.append("thumbpic varchar(300)").append(",");
			buffer.append("style varchar(300)").append(",");
			buffer.append("title_number integer").append(",");
			buffer.append("title_size integer").append(",");
			buffer.append("description_number integer").append(",");
			buffer.append("description_open integer").append(",");
			buffer.append("description_size integer").append(",");
			buffer.append("cateName varchar(300)");
			buffer.append(");");
			db.execSQL(buffer.toString());
		}

		/** 创建新闻点赞处理列表* */
		private void CreateNewsZanDb(SQLiteDatabase db) {
			// Nothing constrains contentid to be unique here; DbUsingHelp calls Delete with the
			// item's content id before each write.
			StringBuffer buffer = new StringBuffer();
			buffer.append("create table if not exists ").append(DbConfig.DB_ZAN_TABLE);
			buffer.append("(");
			buffer.append("id integer primary key autoincrement,");
			buffer.append("contentid integer").append(",");
			buffer.append("modelid integer").append(",");
			buffer.append("zans integer").append(",");
			buffer.append("unzans integer").append(",");
			buffer.append("zanOrNot integer");
			buffer.append(");");
			db.execSQL(buffer.toString());
		}
		/** 创表图集表 **/
		private void CreateGroupPicsDb(SQLiteDatabase db) {
			// The column is spelled shareurl here and shareUrl in the article table; SQLite
			// matches column names without regard to case.
			StringBuffer buffer = new StringBuffer();
			buffer.append("create table if not exists ").append(DbConfig.DB_GROUP_PICS_TABLE);
			buffer.append("(");
			buffer.append("id integer primary key autoincrement,");
			buffer.append("contentid integer").append(",");
			buffer.append("topicid integer").append(",");
			buffer.append("comments integer").append(",");
			buffer.append("published varchar(300)").append(",");
			buffer.append("sorttime varchar(300)").append(",");
			buffer.append("title varchar(200)").append(",");
			buffer.append("thumb varchar(200)").append(",");
			buffer.append("localImagePath varchar(300)").append(",");
			buffer.append("source varchar(200)").append(",");
			buffer.append("shareurl varchar(200)").append(",");
			buffer.append("allowcomment integer").append(",");
			buffer.append("isReaded integer").append(",");
			buffer.append("isFull integer").append(",");
			buffer.append("thumbpic varchar(300)").append(",");
			buffer.append("style varchar(300)").append(",");
			buffer.append("title_number integer").append(",");
			buffer.append("title_size integer").append(",");
			buffer.append("description_number integer").append(",");
			buffer.append("description_open integer").append(",");
			buffer.append("description_size integer").append(",");
			buffer.append("description varchar(300)");
			buffer.append(");");
			db.execSQL(buffer.toString());
		}
		/**创表图集列表**/
		private void CreateGroupPicsListDb(SQLiteDatabase db) {	
			// width and height appear only in this table among those created here.
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_GROUP_PICS_LIST_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "contentid integer" + ",";
			sql += "title varchar(200)" + ",";
			sql += "thumb varchar(300)" + ",";
			sql += "comments integer" + ",";
			sql += "sorttime varchar(300)" + ",";
			sql += "refreshTime varchar(300)" + ",";
			sql += "isReaded integer" + ",";
			sql += "isFull integer" + ",";
			sql += "width integer" + ",";
			sql += "height integer" + ",";
			sql += "catid integer" + ",";
			sql += "modelid integer" + ",";
			sql += "thumbpic varchar(300)" + ",";
			sql += "style varchar(300)" + ",";
			sql += "title_number integer" + ",";
			sql += "title_size integer" + ",";
			sql += "description_number integer" + ",";
			sql += "description_open integer" + ",";
			sql += "description_size integer" + ",";
			sql += "description varchar(300)";
			sql += ");";
			db.execSQL(sql);
		}
		/**创建视频列表**/
		private void CreateVediosListDb(SQLiteDatabase db) {
			// playtime is stored as an integer, next to the same display-style columns used by the
			// other list tables.
			StringBuffer buffer = new StringBuffer();
			buffer.append("create table if not exists ").append(DbConfig.DB_VEDIOSLIST_TABLE);
			buffer.append("(");
			buffer.append("id integer primary key autoincrement,");
			buffer.append("contentid integer").append(",");
			buffer.append("title varchar(200)").append(",");
			buffer.append("thumb varchar(300)").append(",");
			buffer.append("comments integer").append(",");
			buffer.append("sorttime varchar(300)").append(",");
			buffer.append("refreshTime varchar(300)").append(",");
			buffer.append("modelid integer").append(",");
			buffer.append("catid integer").append(",");
			buffer.append("playtime integer").append(",");
			buffer.append("appName varchar(300)").append(",");
			buffer.append("thumbpic varchar(300)").append(",");
			buffer.append("style varchar(300)").append(",");
			buffer.append("title_number integer").append(",");
			buffer.append("title_size integer").append(",");
			buffer.append("description_number integer").append(",");
			buffer.append("description_open integer").append(",");
			buffer.append("description_size integer").append(",");
			buffer.append("description varchar(300)");
			buffer.append(");");
			db.execSQL(buffer.toString());
		}
		/**创建专题列表**/
		private void CreateSpecialListDb(SQLiteDatabase db) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("create table if not exists ").append(DbConfig.DB_SPECILALIST_TABLE);
			buffer.append("(");
			buffer.append("id integer primary key autoincrement,");
			buffer.append("contentid integer").append(",");
			buffer.append("title varchar(200)").append(",");
			buffer.append("thumb varchar(300)").append(",");
			buffer.append("sorttime varchar(300)").append(",");
			buffer.append("refreshTime varchar(300)").append(",");
			buffer.append("catid integer").append(",");
			buffer.append("appName varchar(300)").append(",");
			buffer.append("modelid integer").append(",");
			buffer.append("thumbpic varchar(300)").append(",");
			buffer.append("style varchar(300)").append(",");
			buffer.append("title_number integer").append(",");
			buffer.append("title_size integer").append(",");
			buffer.append("description_number integer").append(",");
			buffer.append("description_open integer").append(",");
			buffer.append("description_size integer").append(",");
			buffer.append("description varchar(300)");
			buffer.append(");");
			db.execSQL(buffer.toString());
		}
		/**专题滑动列表**/
		private void CreateSlideSpecialDb(SQLiteDatabase db) {
			StringBuffer buffer = new StringBuffer();
			// appName is varchar(50) here and varchar(300) in specialList; because SQLite ignores
			// the declared length, both columns hold the same values.
			buffer.append("create table if not exists ").append(DbConfig.DB_SPECILAsLIDELIST_TABLE);
			buffer.append("(");
			buffer.append("id integer primary key autoincrement,");
			buffer.append("contentid integer").append(",");
			buffer.append("title varchar(200)").append(",");
			buffer.append("thumb varchar(300)").append(",");	
			buffer.append("sorttime varchar(300)").append(",");
			buffer.append("refreshTime varchar(300)").append(",");
			buffer.append("catid integer").append(",");
			buffer.append("modelid integer").append(",");
			buffer.append("appName varchar(50)").append(",");
			buffer.append("thumbpic varchar(300)").append(",");
			buffer.append("style varchar(300)").append(",");
			buffer.append("title_number integer").append(",");
			buffer.append("title_size integer").append(",");
			buffer.append("description_number integer").append(",");
			buffer.append("description_open integer").append(",");
			buffer.append("description_size integer").append(",");
			buffer.append("description varchar(300)");
			buffer.append(");");
			db.execSQL(buffer.toString());
		}
		/**活动列表**/
		private void CreateActionListDb(SQLiteDatabase db) {
			// Adds endtime, isend and signed to the columns the other list tables use.
			StringBuffer buffer = new StringBuffer();
			buffer.append("create table if not exists ").append(DbConfig.DB_ACTIONLIST_TABLE);
			buffer.append("(");
			buffer.append("id integer primary key autoincrement,");
			buffer.append("contentid integer").append(",");
			buffer.append("title varchar(200)").append(",");
			buffer.append("thumb varchar(300)").append(",");
			buffer.append("sorttime varchar(300)").append(",");
			buffer.append("refreshTime varchar(300)").append(",");
			buffer.append("modelid integer").append(",");
			buffer.append("catid integer").append(",");
			buffer.append("appName varchar(300)").append(",");
			buffer.append("comments integer").append(",");
			buffer.append("published varchar(300)").append(",");
			buffer.append("endtime varchar(300)").append(",");//活动结束时间
			buffer.append("isend integer").append(",");//是否已经结束
			buffer.append("signed integer").append(",");
			buffer.append("thumbpic varchar(300)").append(",");
			buffer.append("style varchar(300)").append(",");
			buffer.append("title_number integer").append(",");
			buffer.append("title_size integer").append(",");
			buffer.append("description_number integer").append(",");
			buffer.append("description_open integer").append(",");
			buffer.append("description_size integer").append(",");
			buffer.append("description varchar(300)");
			buffer.append(");");
			db.execSQL(buffer.toString());
		}
		/** 评论表 **/
		private void CreateCommentDb(SQLiteDatabase db) {
			// commentId is a column separate from the id primary key, and it carries no unique
			// constraint.
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_COMMENT_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "commentId integer" + ",";
			sql += "topicid integer" + ",";
			sql += "content varchar(300)" + ",";
			sql += "followid integer" + ",";
			sql += "createdby integer" + ",";
			sql += "createdtime varchar(30)" + ",";
			sql += "date varchar(30)" + ",";
			sql += "nickname varchar(50)" + ",";
			sql += "status integer" + ",";
			sql += "supports  integer" + ",";
			sql += "reports  integer" + ",";
			sql += "anonymous  integer";
			sql += ");";
			db.execSQL(sql);
		}

		/** 创建收藏列表 **/
		private void CreateFavListDb(SQLiteDatabase db) {
			// title and thumb are declared varchar(30) but hold longer values, because SQLite
			// ignores the declared length.
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_FAV_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "modelid integer" + ",";
			sql += "contentid integer" + ",";
			sql += "comments integer" + ",";
			sql += "title varchar(30)" + ",";
			sql += "thumb varchar(30)" + ",";
			sql += "description varchar(300)" + ",";
			sql += "localImagePath varchar(300)" + ",";
			sql += "thumbpic varchar(300)" + ",";
			sql += "style varchar(300)" + ",";
			sql += "title_number integer" + ",";
			sql += "title_size integer" + ",";
			sql += "description_number integer" + ",";
			sql += "description_open integer" + ",";
			sql += "description_size integer" + ",";
			sql += "time varchar(30)";
			sql += ");";
			db.execSQL(sql);
		}

		/** 创建栏目列表表 **/
		private void CreateColumnListDb(SQLiteDatabase db) {
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_COLUMN_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			// catid carries no unique constraint, so the same catid can appear in several rows.
			sql += "catid integer" + ",";
			sql += "catname varchar(50)" + ",";
			sql += "classifyid varchar(50)" + ",";
			sql += "ico varchar(50)" + ",";
			sql += "localico varchar(50)" + ",";
			sql += "sort integer" + ",";
			sql += "localsort integer" + ",";
			sql += "ismovable integer" + ",";
			sql += "isvisiable integer" + ",";
			// Files at version 6 get these two columns from onUpgrade case 6; new files and files
			// rebuilt by case 5 already have them.
			sql += "isouturl varchar(300)" + ",";
			sql += "outurl varchar(300)";
			sql += ");";
			db.execSQL(sql);// 创建栏目表
		}

		/** 数据库版本升级 **/
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Runs each step from oldVersion through newVersion inclusive, so case N applies
			// whenever the stored version is N or lower, except that case 5 rebuilds the current
			// schema and ends the upgrade. For example, going from 3 to 7 runs cases 3, 4 and 5
			// in that order.
			for (int version = oldVersion; version <= newVersion; version++) {
				// The last pass has version equal to newVersion, which is 7; no case matches 7, so
				// that pass falls through to default and does nothing.
				switch (version) {
				case 1:
					// The table name newsList is written here as a literal instead of
					// DbConfig.DB_NEWS_TABLE, so a rename has to change both.
					db.execSQL(" ALTER TABLE newsList ADD COLUMN refreshTime varchar(300)");
					break;
				case 2:
					// Gives files at version 2 or below the message table.
					CreateMessageListDb(db);
					break;
				case 3:
					// Gives files at version 3 or below the comment deal table.
					CreateConmmentDealInfoTable(db);
					break;
				case 4:
					// Drops eight tables and recreates them; the loop then reaches case 5, which
					// drops and rebuilds every table again.
					DropAndCreate5(db);
					onCreate(db);
					break;
				case 5:
					// DropTable removes every table that onCreate makes, so a file at version 5 or
					// below ends with all tables empty.
					DropTable(db);
					onCreate(db);
					// Returning here skips case 6: onCreate has already added isouturl and outurl,
					// and ALTER TABLE ADD COLUMN fails on a column that already exists.
					return;
				case 6:
					// The table name columnList is a literal here as well, matching
					// DbConfig.DB_COLUMN_TABLE.
					db.execSQL(" ALTER TABLE columnList ADD COLUMN isouturl varchar(300)");
					db.execSQL(" ALTER TABLE columnList ADD COLUMN outurl varchar(300)");
					break;
				default:
					break;
				}
			}
		}

		/**删除部分数据表**/
		private void DropAndCreate5(SQLiteDatabase db) {
			// Drops eight of the tables; its caller runs onCreate right after, which recreates
			// them empty and leaves the other tables as they were.
			DropSingleTable(db, DbConfig.DB_COLUMN_TABLE);
			DropSingleTable(db, DbConfig.DB_NEWS_TABLE);
			DropSingleTable(db, DbConfig.DB_SLIDE_TABLE);
			DropSingleTable(db, DbConfig.DB_GROUP_PICS_LIST_TABLE);
			DropSingleTable(db, DbConfig.DB_GROUP_PICS_TABLE);
			DropSingleTable(db, DbConfig.DB_FAV_TABLE);
			DropSingleTable(db, DbConfig.DB__ARTICLE_TABLE);
			DropSingleTable(db, DbConfig.DB_NEW_REFRESH_INFO_TABLE);
		}

		/**
		 * IF EXISTS turns the drop of a missing table into a no-op, so this can run on a file that
		 * never had the table.
		 */
		public void DropSingleTable(SQLiteDatabase db, String tableName) {
			String sql = "";
			sql += "DROP TABLE IF EXISTS " + tableName + ";";
			db.execSQL("" + sql);
		}

		/**新闻评论点赞处理表**/
		private void CreateConmmentDealInfoTable(SQLiteDatabase db) {
			// Holds one isDing value per commentid row.
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_COMMENT_DEAL_INFO_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "commentid integer" + ",";
			sql += "isDing integer";
			sql += ");";
			db.execSQL(sql);
		}

		/** 创建消息通知列表 **/
		private void CreateMessageListDb(SQLiteDatabase db) {
			// onCreate creates this table as well, so a new file and an upgraded file end up with
			// the same schema.
			String sql = "";
			sql += "create table if not exists " + DbConfig.DB_MESSAGE_TABLE;
			sql += "(";
			sql += "id integer primary key autoincrement,";
			sql += "contentid integer" + ",";
			sql += "alert varchar(300)" + ",";
			sql += "title varchar(300)" + ",";
			sql += "createdtime varchar(30)" + ",";
			sql += "isread integer" + ",";
			sql += "type integer" + ",";
			sql += "modelid integer";
			sql += ");";
			db.execSQL(sql);
		}

		/**
		 * Joins every DROP statement into one string, then splits it back on ';' before running
		 * the pieces.
		 */
		private void DropTable(SQLiteDatabase db) {
			String sql = "";
			// messageList is written as a literal here; it equals DbConfig.DB_MESSAGE_TABLE.
			sql += "DROP TABLE IF EXISTS messageList;";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_GROUP_PICS_LIST_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_GROUP_PICS_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_ZAN_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_GROUP_SINGLE_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_NEWS_READ_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB__ARTICLE_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_NEWS_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_COMMENT_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_COLUMN_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_PIC_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_OFFLINE_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_SLIDE_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_NEW_REFRESH_INFO_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_FAV_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_VEDIOSLIST_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_COMMENT_DEAL_INFO_TABLE + ";";
			// Both tables were already dropped earlier in this list, so with IF EXISTS these
			// second drops do nothing.
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_NEWS_READ_TABLE + ";";
			sql += "DROP TABLE IF EXISTS " + DbConfig.DB_ZAN_TABLE + ";";
			sql +="DROP TABLE IF EXISTS "+DbConfig.DB_NEW_DEAL_INFO_TABLE+";";
			sql +="DROP TABLE IF EXISTS "+DbConfig.DB_SPECILALIST_TABLE+";";
			sql +="DROP TABLE IF EXISTS "+DbConfig.DB_ACTIONLIST_TABLE+";";
			sql +="DROP TABLE IF EXISTS "+DbConfig.DB_SPECILAsLIDELIST_TABLE+";";
			// execSQL只执行第一条语句，需逐条执行
			for (String statement : sql.split(";")) {
				db.execSQL(statement);
			}
		}

		/**
		 * Opens its own helper, so it needs no DBHelper instance, and it creates or upgrades the
		 * file first if needed. It deletes rows but keeps every table and column.
		 */
		public static void ClearData(Context context) {
			DatabaseHelper mDbHelper = new DatabaseHelper(context);
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			String sql = "";
			// Removes only the rows whose isFull equals 0; rows with isFull 1 or NULL stay,
			// because NULL = 0 is not true in SQL. IsFull still matches the isFull column, since
			// SQLite column names ignore case.
			sql += "DELETE FROM " + DbConfig.DB_NEWS_TABLE + " WHERE IsFull=0;";
			sql += "DELETE FROM " + DbConfig.DB__ARTICLE_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_NEWS_READ_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_ZAN_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_PIC_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_GROUP_PICS_LIST_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_GROUP_PICS_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_GROUP_SINGLE_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_COMMENT_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_COLUMN_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_OFFLINE_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_SLIDE_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_MESSAGE_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_COMMENT_DEAL_INFO_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_NEW_REFRESH_INFO_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_FAV_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_VEDIOSLIST_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_SPECILALIST_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_ACTIONLIST_TABLE + ";";
			sql += "DELETE FROM " + DbConfig.DB_SPECILAsLIDELIST_TABLE + ";";
			// execSQL只执行第一条语句，需逐条执行
			for (String statement : sql.split(";")) {
				db.execSQL(statement);
			}
			// Closing the helper also closes the database it opened above.
			mDbHelper.close();
		}
	}

}
