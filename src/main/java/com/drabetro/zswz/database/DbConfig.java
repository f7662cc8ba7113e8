/*
 * Holds the database file name and the table names as constants; DBHelper uses them to create,
 * drop and clear its tables.
 */
package com.drabetro.zswz.database;

public class DbConfig {

	/** 数据库名称 **/
	public static final String DB_FILE_NAME = "drabetro_db";

	/** 数据库的表名 **/
	public static final String DB_GROUP_PICS_TABLE = "groupPics";
	public static final String DB_GROUP_SINGLE_TABLE = "groupSingle";
	public static final String DB__ARTICLE_TABLE = "articleList";
	/**
	 * onUpgrade case 1 writes this table as the literal newsList, so a rename must also change it
	 * there.
	 */
	public static final String DB_NEWS_TABLE = "newsList";
	public static final String DB_COMMENT_TABLE = "commentList";
	/**
	 * onUpgrade case 6 writes columnList as a literal, so keep the two in step.
	 */
	public static final String DB_COLUMN_TABLE = "columnList";
	public static final String DB_PIC_TABLE = "picTable";
	public static final String DB_OFFLINE_TABLE = "offlineList";
	public static final String DB_SLIDE_TABLE = "slideList";
	public static final String DB_FAV_TABLE = "favList";
	public static final String DB_VEDIO_TABLE="videosList";
	public static final String DB_VEDIOSLIST_TABLE = "vediosList";
	/**
	 * DropTable spells messageList as a literal instead of using this constant.
	 */
	public static final String DB_MESSAGE_TABLE = "messageList";
	public static final String DB_COMMENT_DEAL_INFO_TABLE = "newsConmmentDealInfoTable";
	public static final String DB_GROUP_PICS_LIST_TABLE = "groupPicsList";
	public static final String DB_NEWS_READ_TABLE = "newsListRead";
	public static final String DB_ZAN_TABLE = "newsListZan";
	public static final String DB_NEW_REFRESH_INFO_TABLE = "newsRefreshInfoTable";
	public static final String DB_NEW_DEAL_INFO_TABLE = "newsDealInfoTable";
	public static final String DB_SPECILALIST_TABLE="specialList";
	public static final String DB_ACTIONLIST_TABLE="actionList";
	public static final String DB_SPECILAsLIDELIST_TABLE="specialslideList";
	
}
