/*
 * Defines the app's local SQLite schema and a small write path into it. The nested helper builds
 * 21 tables on first open, migrates older stored versions step by step in onUpgrade, and can empty
 * cached tables through ClearData. An outer instance holds one helper and one writable connection:
 * OpenDB must run before Insert, and Close releases both. Insert replaces a table's whole contents
 * inside one transaction while holding a lock shared by every instance, so cache writes made
 * through different instances run one after another.
 */
package com.drabetro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class DBHelper {
	/**
	 * A static zero-length array that serves as the monitor in Insert; because it is static,
	 * Insert calls made through any DBHelper instance in the process take turns on it, even when
	 * each instance holds its own connection.
	 */
	public static final byte[] _writeLock = new byte[0];
	/**
	 * Subclass of SQLiteOpenHelper: the platform calls onCreate when the database file has no
	 * schema yet, and onUpgrade when the stored version is lower than DB_VERSION, both during the
	 * first getWritableDatabase or getReadableDatabase call rather than in the constructor.
	 */
	public static class DatabaseHelper extends SQLiteOpenHelper {
		private static final String DB_NAME = "drabetro_db";
		/**
		 * Raising this number makes the next open call onUpgrade with the stored number as
		 * oldVersion and this value as newVersion; each step in onUpgrade is keyed to a number in
		 * that range.
		 */
		private static final int DB_VERSION = 7;
		public DatabaseHelper(Context context) {
			// Null selects the default cursor factory; DB_NAME names the file in the app's
			// database directory.
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onOpen(SQLiteDatabase db) {
			super.onOpen(db);
		}
		

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Every Create method uses create table if not exists, so onUpgrade can call onCreate
			// again after some or all tables are dropped: it rebuilds the missing ones and leaves
			// any surviving table, with its rows and its old columns, as it is. No table
			// references another, so the order of these calls carries no dependency.
			CreateNewsDealInfoTable(db);
			CreateNewsRefreshInfoDb(db);
			CreateSlideDb(db);
			CreateOfflineDb(db);
			CreateNewsDb(db);
			CreateGroupPicSingleDb(db);
			CreateGroupPicsDb(db);
			CreateGroupPicsListDb(db);
			CreateArticleDb(db);
			CreateCommentDb(db);
			CreateFavListDb(db);
			CreateColumnListDb(db);
			CreatePicTableDb(db);
			CreateMessageListDb(db);
			CreateConmmentDealInfoTable(db);
			CreateVediosListDb(db);
			CreateSpecialListDb(db);
			CreateActionListDb(db);
			CreateSlideSpecialDb(db);
			CreateNewsReadDb(db);
			CreateNewsZanDb(db);
		}
		
		/**
		 * 新闻刷新信息表
		 * */
		private void CreateNewsRefreshInfoDb(SQLiteDatabase db){
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists newsRefreshInfoTable(");
			stringBuilder.append("id integer primary key autoincrement,");
			// SQLite does not enforce the length in varchar(300); the column only gets text
			// affinity, so longer strings are stored whole, and the same holds for every varchar
			// size in this file.
			stringBuilder.append("lastRequestTime varchar(300),");
			stringBuilder.append("menuName varchar(300),");
			stringBuilder.append("moreNews  integer,");
			stringBuilder.append("currentPage  integer,");
			stringBuilder.append("catid  integer,");
			// The closing ); sits inside the last append, as in every builder in this class, so a
			// new column must be added before this line, with its own trailing comma.
			stringBuilder.append("lastRefreshTime varchar(300));");
			db.execSQL(stringBuilder.toString());
		}
		
		/**
		 * No unique constraint covers contentid, so the same contentid can appear in several rows
		 * unless callers prevent it.
		 */
		private void CreateNewsDealInfoTable(SQLiteDatabase db) {
			StringBuilder builder=new StringBuilder();
			builder.append("create table if not exists newsDealInfoTable(");
			builder.append("id integer primary key autoincrement,");
			builder.append("contentid integer,");
			builder.append("isRead integer,");
			builder.append("dealSuccess integer);");
			db.execSQL(builder.toString());
		}
		
		/**
		 * 内容下载图片表
		 * */
		private void CreatePicTableDb(SQLiteDatabase db){
			StringBuilder stringBuilder = new StringBuilder();
			// Apart from id no column is unique, so inserting a repeated imageUrl gives a second
			// row rather than replacing the first.
			stringBuilder.append("create table if not exists picTable(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("localPath varchar(300),");
			stringBuilder.append("imageUrl varchar(300),");
			stringBuilder.append("uri varchar(300));");
			db.execSQL(stringBuilder.toString());
		}

		/**
		 * 幻灯片表
		 */
		private void CreateSlideDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists slideList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("catid integer,");
			stringBuilder.append("catName varchar(300),");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("localImagePath varchar(300),");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("title varchar(300),");
			stringBuilder.append("thumb varchar(300),");
			// thumbpic through description_size form a block of seven display columns that also
			// appears in newsList, newsListRead, groupPics, groupPicsList, vediosList,
			// specialList, specialslideList, actionList and favList; adding a display field means
			// editing each of those ten builders.
			stringBuilder.append("thumbpic varchar(300),");
			stringBuilder.append("style varchar(300),");
			stringBuilder.append("title_number integer,");
			stringBuilder.append("title_size integer,");
			stringBuilder.append("description_number integer,");
			stringBuilder.append("description_open integer,");
			stringBuilder.append("description_size integer,");
			stringBuilder.append("appName varchar(50),");
			stringBuilder.append("description varchar(300));");
			db.execSQL(stringBuilder.toString());
		}
		
		private void CreateOfflineDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists offlineList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("catid integer,");
			stringBuilder.append("catName varchar(300),");			
			stringBuilder.append("contentid integer,");
			stringBuilder.append("zipName varchar(300),");
			stringBuilder.append("zipPath varchar(300),");
			stringBuilder.append("imagePath varchar(300),");
			stringBuilder.append("jsonSlidePath varchar(300),");
			stringBuilder.append("jsonListPath varchar(300),");
			stringBuilder.append("contentFileId varchar(300),");
			stringBuilder.append("contentFilePath varchar(300));");
			db.execSQL(stringBuilder.toString());
		}
		
		
		private void CreateGroupPicSingleDb(SQLiteDatabase db){
			StringBuilder stringBuilder = new StringBuilder();
			// fatherId carries no foreign key constraint, so SQLite does not check it against any
			// other table, and sort is an ordinary integer with no uniqueness rule.
			stringBuilder.append("create table if not exists groupSingle(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("sort integer,");
			stringBuilder.append("fatherId integer,");
			stringBuilder.append("localImagePath varchar(300),");
			stringBuilder.append("image varchar(300),");
			stringBuilder.append("note varchar(300));");
			db.execSQL(stringBuilder.toString());
		}
     
		private void CreateArticleDb(SQLiteDatabase db){
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists articleList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("topicid integer,");
			stringBuilder.append("comments integer,");
			stringBuilder.append("published varchar(30),");
			stringBuilder.append("storeTime varchar(30),");
			stringBuilder.append("title varchar(200),");
			// description is declared varchar(30) here and in newsList and newsListRead, but wider
			// elsewhere; since SQLite ignores the size, values are not cut at 30 characters.
			stringBuilder.append("description varchar(30),");
			stringBuilder.append("source varchar(300),");
			stringBuilder.append("shareUrl varchar(300),");
			stringBuilder.append("localImagePath varchar(300),");
			stringBuilder.append("content TEXT,");
			stringBuilder.append("isReaded integer,");
			stringBuilder.append("isFull integer,");
			stringBuilder.append("thumb varchar(300));");
			db.execSQL(stringBuilder.toString());
		}

		/**
		 * 新闻列表，包含未读新闻，已读新闻
		 */
		private void CreateNewsDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			// Has the same 21 columns, with the same names, as newsListRead, so a ContentValues
			// built for one table can be inserted into the other.
			stringBuilder.append("create table if not exists newsList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("title varchar(200),");
			stringBuilder.append("thumb varchar(300),");
			stringBuilder.append("description varchar(30),");
			stringBuilder.append("localImagePath varchar(300),");
			stringBuilder.append("sorttime varchar(300),");
			stringBuilder.append("comments integer,");
			stringBuilder.append("isReaded integer,");
			stringBuilder.append("refreshTime varchar(300),");
			// ClearData deletes only rows whose isFull equals 0; rows with any other value survive
			// a clear, and so do rows where isFull is NULL, because NULL = 0 is not true in SQL.
			stringBuilder.append("isFull integer,");
			stringBuilder.append("catid integer,");		
			stringBuilder.append("thumbpic varchar(300),");
			stringBuilder.append("style varchar(300),");
			stringBuilder.append("title_number integer,");
			stringBuilder.append("title_size integer,");
			stringBuilder.append("description_number integer,");
			stringBuilder.append("description_open integer,");
			stringBuilder.append("description_size integer,");
			stringBuilder.append("cateName varchar(300));");
			db.execSQL(stringBuilder.toString());
		}
		
		private void CreateNewsReadDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists newsListRead(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("title varchar(200),");
			stringBuilder.append("thumb varchar(300),");
			stringBuilder.append("description varchar(30),");
			stringBuilder.append("localImagePath varchar(300),");
			stringBuilder.append("sorttime varchar(300),");
			stringBuilder.append("comments integer,");
			stringBuilder.append("isReaded integer,");
			stringBuilder.append("refreshTime varchar(300),");
			stringBuilder.append("isFull integer,");
			stringBuilder.append("catid integer,");	
			stringBuilder.append("thumbpic varchar(300),");
			stringBuilder.append("style varchar(300),");
			stringBuilder.append("title_number integer,");
			stringBuilder.append("title_size integer,");
			stringBuilder.append("description_number integer,");
			stringBuilder.append("description_open integer,");
			stringBuilder.append("description_size integer,");
			stringBuilder.append("cateName varchar(300));");
			db.execSQL(stringBuilder.toString());
		}
		
		private void CreateNewsZanDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			// No unique constraint covers contentid or modelid, so two rows can share the same
			// pair.
			stringBuilder.append("create table if not exists newsListZan(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("zans integer,");
			stringBuilder.append("unzans integer,");
			stringBuilder.append("zanOrNot integer);");
			db.execSQL(stringBuilder.toString());
		}

		/**
		 * 组图详细信息
		 */
		private void CreateGroupPicsDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			// shareurl is lowercase here but shareUrl in articleList; SQLite column names ignore
			// case, so either spelling reaches the column in a query.
			stringBuilder.append("create table if not exists groupPics(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("topicid integer,");
			stringBuilder.append("comments integer,");
			stringBuilder.append("published varchar(300),");
			stringBuilder.append("sorttime varchar(300),"); 
			stringBuilder.append("title varchar(200),");
			stringBuilder.append("thumb varchar(200),");
			stringBuilder.append("localImagePath varchar(300),");
			stringBuilder.append("source varchar(200),");
			stringBuilder.append("shareurl varchar(200),");
			stringBuilder.append("allowcomment integer,");
			stringBuilder.append("isReaded integer,");
			stringBuilder.append("isFull integer,");			
			stringBuilder.append("thumbpic varchar(300),");
			stringBuilder.append("style varchar(300),");
			stringBuilder.append("title_number integer,");
			stringBuilder.append("title_size integer,");
			stringBuilder.append("description_number integer,");
			stringBuilder.append("description_open integer,");
			stringBuilder.append("description_size integer,");
			stringBuilder.append("description varchar(300));");
			db.execSQL(stringBuilder.toString());
		}

		private void CreateGroupPicsListDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists groupPicsList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("title varchar(200),");
			stringBuilder.append("thumb varchar(300),");
			stringBuilder.append("comments integer,");
			stringBuilder.append("sorttime varchar(300),");
			stringBuilder.append("refreshTime varchar(300),");
			stringBuilder.append("isReaded integer,");
			stringBuilder.append("isFull integer,");
			stringBuilder.append("width integer,");
			stringBuilder.append("height integer,");
			stringBuilder.append("catid integer,");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("thumbpic varchar(300),");
			stringBuilder.append("style varchar(300),");
			stringBuilder.append("title_number integer,");
			stringBuilder.append("title_size integer,");
			stringBuilder.append("description_number integer,");
			stringBuilder.append("description_open integer,");
			stringBuilder.append("description_size integer,");
			stringBuilder.append("description varchar(300));");
			db.execSQL(stringBuilder.toString());
		}
		
		private void CreateVediosListDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			// Every DROP and DELETE in this class uses this same vediosList table name, so a
			// rename has to be made in all three places.
			stringBuilder.append("create table if not exists vediosList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("title varchar(200),");
			stringBuilder.append("thumb varchar(300),");
			stringBuilder.append("comments integer,");
			stringBuilder.append("sorttime varchar(300),");
			stringBuilder.append("refreshTime varchar(300),");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("catid integer,");
			stringBuilder.append("playtime integer,");
			stringBuilder.append("appName varchar(300),");
			stringBuilder.append("thumbpic varchar(300),");
			stringBuilder.append("style varchar(300),");
			stringBuilder.append("title_number integer,");
			stringBuilder.append("title_size integer,");
			stringBuilder.append("description_number integer,");
			stringBuilder.append("description_open integer,");
			stringBuilder.append("description_size integer,");
			stringBuilder.append("description varchar(300));");
			db.execSQL(stringBuilder.toString());
		}
		
		private void CreateSpecialListDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists specialList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("title varchar(200),");
			stringBuilder.append("thumb varchar(300),");
			stringBuilder.append("sorttime varchar(300),");
			stringBuilder.append("refreshTime varchar(300),");
			stringBuilder.append("catid integer,");
			stringBuilder.append("appName varchar(300),");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("thumbpic varchar(300),");
			stringBuilder.append("style varchar(300),");
			stringBuilder.append("title_number integer,");
			stringBuilder.append("title_size integer,");
			stringBuilder.append("description_number integer,");
			stringBuilder.append("description_open integer,");
			stringBuilder.append("description_size integer,");
			stringBuilder.append("description varchar(300));");
			db.execSQL(stringBuilder.toString());
		}

		private void CreateSlideSpecialDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists specialslideList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("title varchar(200),");
			stringBuilder.append("thumb varchar(300),");
			stringBuilder.append("sorttime varchar(300),");
			stringBuilder.append("refreshTime varchar(300),");
			stringBuilder.append("catid integer,");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("appName varchar(50),");
			stringBuilder.append("thumbpic varchar(300),");
			stringBuilder.append("style varchar(300),");
			stringBuilder.append("title_number integer,");
			stringBuilder.append("title_size integer,");
			stringBuilder.append("description_number integer,");
			stringBuilder.append("description_open integer,");
			stringBuilder.append("description_size integer,");
			stringBuilder.append("description varchar(300));");
			db.execSQL(stringBuilder.toString());
		}
		
		/**
		 * endtime, isend and signed occur only in this table; the other columns follow the shared
		 * list layout.
		 */
		private void CreateActionListDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists actionList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("title varchar(200),");
			stringBuilder.append("thumb varchar(300),");
			stringBuilder.append("sorttime varchar(300),");
			stringBuilder.append("refreshTime varchar(300),");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("catid integer,");
			stringBuilder.append("appName varchar(300),");
			stringBuilder.append("comments integer,");
			stringBuilder.append("published varchar(300),");
			stringBuilder.append("endtime varchar(300),");
			stringBuilder.append("isend integer,");
			stringBuilder.append("signed integer,");
			stringBuilder.append("thumbpic varchar(300),");
			stringBuilder.append("style varchar(300),");
			stringBuilder.append("title_number integer,");
			stringBuilder.append("title_size integer,");
			stringBuilder.append("description_number integer,");
			stringBuilder.append("description_open integer,");
			stringBuilder.append("description_size integer,");
			stringBuilder.append("description varchar(300));");
			db.execSQL(stringBuilder.toString());
		}

		private void CreateCommentDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists commentList(");
			stringBuilder.append("id integer primary key autoincrement,");
			// commentId is separate from the local id primary key and is not unique, so saving the
			// same comment twice yields two rows.
			stringBuilder.append("commentId integer,"); // 评论的id
			stringBuilder.append("topicid integer,"); // 对应哪条新闻的id
			stringBuilder.append("content varchar(300), ");// 评论内容
			stringBuilder.append("followid integer,");
			stringBuilder.append("createdby integer,"); // 评论人的用户uid
			stringBuilder.append("createdtime varchar(30),"); // 评论时间
			stringBuilder.append("date varchar(30),");
			stringBuilder.append("nickname varchar(50), "); // 评论人的网名
			stringBuilder.append("status integer, ");
			stringBuilder.append("supports  integer, ");
			stringBuilder.append("reports  integer, ");
			stringBuilder.append("anonymous  integer);");
			db.execSQL(stringBuilder.toString());
		}

		private void CreateFavListDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists favList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("modelid integer,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("comments integer,");
			stringBuilder.append("title varchar(30),");
			stringBuilder.append("thumb varchar(30),");
			stringBuilder.append("description varchar(300),");
			stringBuilder.append("localImagePath varchar(300),");
			stringBuilder.append("thumbpic varchar(300),");
			stringBuilder.append("style varchar(300),");
			stringBuilder.append("title_number integer,");
			stringBuilder.append("title_size integer,");
			stringBuilder.append("description_number integer,");
			stringBuilder.append("description_open integer,");
			stringBuilder.append("description_size integer,");
			// time is stored as text, so ordering by it compares strings and follows time order
			// only if every value is written in the same fixed-width format.
			stringBuilder.append("time varchar(30));");
			db.execSQL(stringBuilder.toString());
		}

		private void CreateColumnListDb(SQLiteDatabase db) {
			StringBuilder stringBuilder = new StringBuilder();
			// isouturl and outurl are created here for fresh installs; onUpgrade adds the same two
			// columns by ALTER TABLE when oldVersion is 6 or more.
			stringBuilder.append("create table if not exists columnList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("catid integer,");//栏目ID
			stringBuilder.append("catname varchar(50), ");
			stringBuilder.append("classifyid varchar(50), ");//内容分类
			stringBuilder.append("ico varchar(50), ");//网络来源
			stringBuilder.append("localico varchar(50), ");//图片本地路径
			stringBuilder.append("sort integer,");		
			stringBuilder.append("localsort integer,");	
			
			stringBuilder.append("ismovable integer,");
			stringBuilder.append("isvisiable integer,");
			
			stringBuilder.append("isouturl varchar(300),");
			stringBuilder.append("outurl varchar(300));");
						
			db.execSQL(stringBuilder.toString());
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Walks each version number from oldVersion through newVersion inclusive and runs that
			// case; for example, stored version 3 opened with DB_VERSION 7 runs case 3 (creates
			// newsConmmentDealInfoTable if absent), case 4 (drops eight tables and reruns
			// onCreate), case 5 (drops all tables and reruns onCreate), case 6 (guard false,
			// nothing added) and then the default for 7.
			for (int j = oldVersion; j <= newVersion; j++) {
				switch (j) {
				case 1:
					// Reached only when oldVersion is 1, since SQLiteOpenHelper passes at least 1;
					// ADD COLUMN appends refreshTime at the end of newsList's column list.
					db.execSQL(" ALTER TABLE newsList ADD COLUMN refreshTime varchar(300)");
					break;
				case 2:
					// The create is if not exists, so it does nothing when messageList is already
					// there, for instance after onCreate made it.
					CreateMessageListDb(db);
					break;
				case 3:
					CreateConmmentDealInfoTable(db);
					break;
				case 4:
					// DropAndCreate5 drops only eight tables; the onCreate call right after
					// recreates them empty, while the tables left standing keep their rows.
					DropAndCreate5(db);
			
					onCreate(db);
					break;					
				case 5:
					// DropTable's statements are each passed to execSQL before onCreate rebuilds
					// the schema.
					DropTable(db);
					// DropTable removes every table onCreate makes, so this step ends in a fresh,
					// empty schema, and any stored version of 5 or below passes through it and
					// loses all cached rows.
					onCreate(db);
					break;
				case 6:
					// With oldVersion 6 and newVersion 7 the guard is true and both columns are
					// added; from any lower version the guard is false, and by then case 5 has
					// already rebuilt columnList with both columns through onCreate.
					if (oldVersion >= 6) {
						db.execSQL(" ALTER TABLE columnList ADD COLUMN isouturl varchar(300)");
						db.execSQL(" ALTER TABLE columnList ADD COLUMN outurl varchar(300)");
					}
					break;
				// Version 7, and any number without its own case, falls through here and changes
				// nothing.
				default:
					break;
				}
			}
		}
		
		/**
		 * Drops eight of the 21 tables; the other thirteen, such as commentList and messageList,
		 * keep their rows through the version 4 step.
		 */
		private void DropAndCreate5(SQLiteDatabase db){
			DropSingleTable(db, "columnList");
			DropSingleTable(db, "newsList");
			DropSingleTable(db, "slideList");
			DropSingleTable(db, "groupPicsList");
			DropSingleTable(db, "groupPics");
			DropSingleTable(db, "favList");
			DropSingleTable(db, "articleList");
			DropSingleTable(db, "newsRefreshInfoTable");
		}
		
		public void DropSingleTable(SQLiteDatabase db,String tabelName)
		{
		
			// The name is concatenated unquoted into the SQL, so it must be a plain table
			// identifier like the constants passed in DropAndCreate5; IF EXISTS turns a missing
			// table into a no-op.
			String query="DROP TABLE IF EXISTS "+tabelName+";";
			db.execSQL(""+query);

			
		}
		/**
		 * Called by onCreate and again by the version 3 step of onUpgrade; if not exists makes the
		 * second call leave the existing table and its rows alone.
		 */
		private void CreateConmmentDealInfoTable(SQLiteDatabase db) {
			StringBuilder stringBuilder=new StringBuilder();
			stringBuilder.append("create table if not exists newsConmmentDealInfoTable(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("commentid integer,");
			stringBuilder.append("isDing integer);");
			db.execSQL(stringBuilder.toString());
		}
		
		/**
		 * Called by onCreate and by the version 2 step of onUpgrade; isread and type are plain
		 * integers whose values the schema does not restrict.
		 */
		private void CreateMessageListDb(SQLiteDatabase db){
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("create table if not exists messageList(");
			stringBuilder.append("id integer primary key autoincrement,");
			stringBuilder.append("contentid integer,");
			stringBuilder.append("alert varchar(300), ");
			stringBuilder.append("title varchar(300), ");
			stringBuilder.append("createdtime varchar(30),");
			stringBuilder.append("isread integer,");
			stringBuilder.append("type integer,");
			stringBuilder.append("modelid integer);");
			db.execSQL(stringBuilder.toString());
		}
		
		/**
		 * All statements are joined into one string, then split and run one execSQL call each.
		 * newsListRead and newsListZan each appear twice in the list.
		 */
		private void DropTable(SQLiteDatabase db){
			StringBuilder stringBuilder = new StringBuilder();		
            stringBuilder.append("DROP TABLE IF EXISTS messageList;");
            stringBuilder.append("DROP TABLE IF EXISTS groupPicsList;");
            stringBuilder.append("DROP TABLE IF EXISTS groupPics;");
            stringBuilder.append("DROP TABLE IF EXISTS newsListZan;");
            stringBuilder.append("DROP TABLE IF EXISTS groupSingle;");
            // The second DROP of newsListRead and of newsListZan finds no table and, with IF
            // EXISTS, does nothing.
            stringBuilder.append("DROP TABLE IF EXISTS newsListRead;");          
            stringBuilder.append("DROP TABLE IF EXISTS articleList;");
            stringBuilder.append("DROP TABLE IF EXISTS newsList;");
            stringBuilder.append("DROP TABLE IF EXISTS commentList;");
            stringBuilder.append("DROP TABLE IF EXISTS columnList;");
            stringBuilder.append("DROP TABLE IF EXISTS picTable;");
            stringBuilder.append("DROP TABLE IF EXISTS offlineList;");
            stringBuilder.append("DROP TABLE IF EXISTS slideList;");
            stringBuilder.append("DROP TABLE IF EXISTS newsRefreshInfoTable;");
            stringBuilder.append("DROP TABLE IF EXISTS favList;");
            stringBuilder.append("DROP TABLE IF EXISTS vediosList;");
            stringBuilder.append("DROP TABLE IF EXISTS newsConmmentDealInfoTable;");
            stringBuilder.append("DROP TABLE IF EXISTS newsListRead;");  
            stringBuilder.append("DROP TABLE IF EXISTS newsListZan;"); 
            stringBuilder.append("DROP TABLE IF EXISTS  newsDealInfoTable;"); 
            
            stringBuilder.append("DROP TABLE IF EXISTS  specialList;");
            stringBuilder.append("DROP TABLE IF EXISTS  actionList;");
            stringBuilder.append("DROP TABLE IF EXISTS  specialslideList;");
            
            // execSQL runs one statement per call, hence the split; String.split drops trailing
            // empty strings, so the final semicolon yields no empty statement, and two appended
            // DROPs become exactly two execSQL calls.
            for (String sql : stringBuilder.toString().split(";"))
            	db.execSQL(sql);
		}
		
		/**
		 * Opens its own helper and connection, independent of any DBHelper instance, so it works
		 * without OpenDB; that open may first run onCreate or onUpgrade if the file is new or
		 * holds an older version.
		 */
		public static void ClearData(Context context){
			DatabaseHelper dbHelper = new DatabaseHelper(context);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			
			// The DELETEs run outside any transaction, so each commits as it runs, and if one
			// fails the tables before it in the list are already empty.
			StringBuilder stringBuilder = new StringBuilder();
			
			// IsFull matches the isFull column because SQLite column names ignore case; a newsList
			// row with isFull 1 stays after a clear, while one with isFull 0 is removed.
			stringBuilder.append("DELETE FROM newsList WHERE IsFull=0;");
			// DELETE without WHERE empties a table but keeps its columns and the stored version,
			// so the next open rebuilds nothing.
			stringBuilder.append("DELETE FROM articleList;");
			stringBuilder.append("DELETE FROM newsListRead;");  
            stringBuilder.append("DELETE FROM newsListZan;"); 
            stringBuilder.append("DELETE FROM picTable;");
			stringBuilder.append("DELETE FROM groupPicsList;");
			stringBuilder.append("DELETE FROM groupPics;");
			stringBuilder.append("DELETE FROM groupSingle;");
			stringBuilder.append("DELETE FROM commentList;");
			stringBuilder.append("DELETE FROM columnList;");
			stringBuilder.append("DELETE FROM offlineList;");
			stringBuilder.append("DELETE FROM slideList;");
			stringBuilder.append("DELETE FROM messageList;");
			stringBuilder.append("DELETE FROM newsConmmentDealInfoTable;");
			stringBuilder.append("DELETE FROM newsRefreshInfoTable;");
			stringBuilder.append("DELETE FROM favList;");
			stringBuilder.append("DELETE FROM vediosList;");
			
			stringBuilder.append("DELETE FROM specialList;");
			stringBuilder.append("DELETE FROM actionList;");
			stringBuilder.append("DELETE FROM specialslideList;");
			
			// Like DropTable, every DELETE is joined into one string, then run one at a time.
			for (String sql : stringBuilder.toString().split(";"))
				db.execSQL(sql);
			// Closing the helper also closes the connection it opened above.
			dbHelper.close();
		}
	}

	/**
	 * Null until OpenDB runs; Insert uses it directly, so OpenDB must come first.
	 */
	private SQLiteDatabase db;
	/**
	 * Set by the constructor and replaced by OpenDB with a fresh helper for the same file.
	 */
	private DatabaseHelper dbHelper;

	public void OpenDB(Context context){
		dbHelper = new DatabaseHelper(context);
		// getWritableDatabase may run onCreate or onUpgrade on the calling thread before it
		// returns the connection.
		db=dbHelper.getWritableDatabase();
	}
	public void Close() {
		// dbHelper is set by the constructor, so it is not null here; db is null if OpenDB never
		// ran, hence the check.
		dbHelper.close();
		if (db != null)
			db.close();
	}

	public DBHelper(Context context) {
		// Only builds the helper; no file is opened until OpenDB.
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * 缓存使用：清空表后写入新数据，在一个事务中完成
	 * @param TList
	 *            要写入的行
	 * @param tableName
	 *            表名
	 */
	public void Insert(List<ContentValues> TList, String tableName) {
		// Taking the shared lock before beginTransaction keeps one Insert from starting while
		// another is mid-transaction, even on a different DBHelper instance.
		synchronized (_writeLock) {
			db.beginTransaction();
			try {
				// A null where clause deletes every row, so an empty TList leaves the table empty
				// once the transaction commits.
				db.delete(tableName, null, null); // clear the old cache
				// A null TList throws NullPointerException here, after the delete; the finally
				// block then ends the transaction unmarked, so the delete is rolled back.
				int len = TList.size();
				for (int i = 0; i < len; i++) {
					// SQLiteDatabase.insert returns -1 for a failed row instead of throwing, for
					// instance when a key names no column of tableName, so that row is skipped and
					// the rest still commit.
					db.insert(tableName, null, TList.get(i));
				}
				// Reached only when every insert call above has returned; without this mark
				// endTransaction rolls back the delete and all inserts.
				db.setTransactionSuccessful();
			} finally {
				// Runs on success and on exception alike, committing or rolling back according to
				// whether setTransactionSuccessful was reached.
				db.endTransaction();
			}
		}
	}
	
}
