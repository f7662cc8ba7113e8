/*
 * Adapts a list of read-history news items to list rows. NewsItemUtils builds each row, and the
 * row's title is styled by whether the item is already recorded as read. Tapping a row records the
 * item as read and opens its detail screen. The thumbnail side is read once, when the adapter is
 * constructed, from the splash data. refreshHeader and refreshFooter load read history from the
 * database in pages of DrabeTroFavNews.PAGESIZE items.
 */
package com.drabetro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabetro.android.DrabeTroFavNews;
import com.drabetro.cmsview.second.CmsLinearLayout;
import com.drabetro.db.DbUsingHelp;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.DrabetroItem;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.NewsItemUtils;
import com.drabetro.tool.Tool;

import java.util.List;

public class NewsReadListAdapter extends BaseAdapter {
	private List<DrabetroItem> favdataList;
	private String ORDER = "id asc";
	private Context context;
	Activity activity;
	boolean isLeft=true;
	public NewsReadListAdapter(Activity activity, Context context,
			List<DrabetroItem> favdataList) {
		this.context = context;
		this.favdataList = favdataList;
		this.activity = activity;
		initData();
	}

	/**
	 * activity is set only when the context is an Activity, and every later call in this class
	 * uses activity rather than context.
	 */
	public NewsReadListAdapter(Context context, List<DrabetroItem> favdataList) {
		this.context = context;
		this.favdataList = favdataList;
		if (context instanceof Activity) {
			this.activity = (Activity) context;
		}
		initData();
	}

	public void initData(){
		// Only the exact value "right" moves thumbnails to the right; null or any other value
		// keeps them on the left.
		if ("right".equals(Tool.fetchSplashData(activity).getThumb_align())) {
			isLeft = false;
		} else {
			isLeft = true;
		}
	}

	public List<DrabetroItem> getFavdataList() {
		return this.favdataList;
	}

	public void setFavdataList(List<DrabetroItem> favdataList) {
		this.favdataList = favdataList;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final DrabeTroItemBase news = (DrabeTroItemBase) favdataList.get(position);
		CmsLinearLayout mCmsLinearLayout;
		// Items that have a style and a nonzero title number pass false as the fifth argument, and
		// all other items pass true; both branches pass the isLeft value computed in initData.
		if (!Tool.isStringDataNull(news.getStyle())
				&& news.getTitle_number() != 0) {
				mCmsLinearLayout = (CmsLinearLayout) NewsItemUtils
						.getNewsItemView(activity, news, convertView,
								isLeft,false,true);

		} else {
				mCmsLinearLayout = (CmsLinearLayout) NewsItemUtils
						.getNewsItemView(activity, news, convertView,
								isLeft,true,true);

		}
		final TextView tv=mCmsLinearLayout.getTextView();
	
		// The read state is checked on every bind, because convertView may be a recycled row that
		// still shows another item's title styling.
		BgTool.setTextViewTitle(activity, DbUsingHelp.checkIsRead(activity, news.getContentid()), tv);
		
		mCmsLinearLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent iStart = new Intent();
				// 本地离线缩略图视为离线内容
				try{
					if(news.getThumb().contains("http")){
						iStart.putExtra("offlilne", false);
					}else{
						if(news.getThumb().contains("offline")){
							iStart.putExtra("offlilne", true);
						}else{
							iStart.putExtra("offlilne", false);
						}
					}
				}
			    catch(Exception e){
					iStart.putExtra("offlilne", false);
				}
				 iStart.putExtra("contentid", news.getContentid());
				iStart.putExtra("mDrabeTroItemBase", news);
				// The item is recorded as read before the branch below, so it is recorded even
				// when the network check fails and nothing opens.
				DbUsingHelp.DeleteAndInsertReadNews(activity, news);
				
				// Items with modelid 1 open without a network check. Every other model needs
				// Tool.isInternet; without it, only a toast is shown.
				if (news.getModelid() == 1) {
					ActivityTool.JumpActivity(activity, iStart,
							news.getModelid());
					ActivityTool.setAcitiityAnimation(activity, 0);
				} else if (Tool.isInternet(activity)) {
					ActivityTool.JumpActivity(activity, iStart,
							news.getModelid());
					ActivityTool.setAcitiityAnimation(activity, 0);
				} else {
					Tool.ShowToast(activity, "网络不给力，请稍后重试");
				}
				// The title is restyled as read right away, whichever branch ran.
				BgTool.setTextViewTitle(activity, true, tv);
			
			}
		});
		return mCmsLinearLayout;
	}

	public int getCount() {
		return favdataList.size();
	}

	public DrabeTroItemBase getItem(int position) {
	
		return (DrabeTroItemBase) favdataList.get(position);
	}

	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable across list changes.
		return position;
	}
	
	public List<DrabeTroItemBase> refreshHeader() {
		// The header always reloads page 1.
		return DbUsingHelp.getReadNews(activity, 1, DrabeTroFavNews.PAGESIZE);
	}

	public List<DrabeTroItemBase> refreshFooter(int id) {
	
		// The page after id is requested; for example, after the header loaded page 1, passing 1
		// here asks for page 2.
		return DbUsingHelp.getReadNews(activity, id + 1, DrabeTroFavNews.PAGESIZE);
	}

}
