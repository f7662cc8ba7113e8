/*
 * Wraps single database calls: each method builds a table-specific helper from the context, makes
 * one or two calls on it and closes it in finally. Any exception is printed, not rethrown. Methods
 * that return a value give false or null when the call throws.
 */
package com.drabetro.zswz.database;

import android.app.Activity;
import android.content.Context;

import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.entity.NewsDealEntity;
import com.drabetro.zswz.entity.ZanNewsEntity;

/**
 * 
 * @描述 数据库操作定义类
 * 
 */
public class DbUsingHelp {

	/**删除后再插入阅读的新闻**/
	public static void deleteAndInsertReadNews(Context context, NewsContentEntity item) {
		NewsReadDBHelper dbHelper = new NewsReadDBHelper(context);
		try {
			// Delete runs first with the same content id; if it throws, SynchronyData2DB is
			// skipped and the helper is still closed.
			dbHelper.Delete(item.getContentid());
			dbHelper.SynchronyData2DB(item);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.Close();
		}
	}
	
	/**获取点赞或踩过的新闻**/
	public static ZanNewsEntity getZanNews(Activity context,int newsId){
		NewsZanDBHelper dbHelper = new NewsZanDBHelper(context);
		try{
			// The entity is obtained before finally closes the helper; after an exception the
			// method falls through and returns null.
			return dbHelper.GetNewsItemEntity(newsId);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			dbHelper.Close();
		}
		return null;
	}
	
	/**删除后再插入点赞或踩的新闻**/
	public static void deleteAndInsertZanNews(Context context, ZanNewsEntity item) {
		NewsZanDBHelper dbHelper = new NewsZanDBHelper(context);
		try {
			dbHelper.Delete(item.contentid);
			dbHelper.SynchronyData2DB(item);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.Close();
		}
	}

	/** 根据新闻评论Id获取该条评论点赞的状态 **/
	public static boolean isExitCommentDealInfo(Context context, int newsCommentId) {
		// An id of 0 returns false at once, without opening the database.
		if (newsCommentId == 0) {
			return false;
		}
		CommentsDealDBHelper dbHelper = new CommentsDealDBHelper(context);
		try {
			return dbHelper.Exist(newsCommentId);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.Close();
		}
		return false;
	}

	public static boolean updateCommentDealInfo(Activity activity, NewsDealEntity commetDealEntity) {
		// A null entity returns false before any helper is built.
		if (commetDealEntity == null) {
			return false;
		}
		CommentsDealDBHelper dbHelper = new CommentsDealDBHelper(activity);
		try {
			if (!dbHelper.Exist(commetDealEntity.getContentid())) {// 不存在，则插入
				return dbHelper.SynchronyData2DB(commetDealEntity);
			}
			return dbHelper.SynchronyData2DB(commetDealEntity);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.Close();
		}
		return false;
	}

	public static void insertArticle(Context context, ArticleEntity item) {
		ArticleDBHelper dbHelper = new ArticleDBHelper(context);
		try {
			// Unlike the read and zan methods above, this writes without calling Delete first.
			dbHelper.insertAticle(item);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.Close();
		}
	}
}
