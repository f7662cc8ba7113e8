/*
 * Shows a list of activity entries, each row a full-width image card with a title and an "ended"
 * label, and fetches those entries page by page through the shared Api. refreshHeader and
 * refreshNew both reload page 1, while refreshFooter loads the next page from a counter that
 * starts at 2, so a footer load continues after the first page. The list passed to the constructor
 * is the one getView, getCount and getItem read, and its elements are cast to ActionContentNew, so
 * it must hold only that type.
 */
package com.drabetro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.android.DrabeTro;
import com.drabetro.api.Api;
import com.drabetro.exception.ApiException;
import com.drabetro.model.ActionContentNew;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.VideoNews;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

public class ActionNewsListAdapter extends DrabeTroListAdapter {

	Api api;
	Activity activity;
	private List<DrabetroItem> actionNewsList;

	/**
	 * Next page for refreshFooter; page 1 is already covered by the header and new refreshes.
	 */
	private int page = 2;
	

	public ActionNewsListAdapter(Activity activity, List<DrabetroItem> actionNewsList) {
		super();
		this.activity = activity;
		this.actionNewsList = actionNewsList;
		api = DrabeTro.getApi();
	}

	@Override
	public List<DrabetroItem> refreshHeader(DrabetroItem obj) throws ApiException {
		return api.requestActionsList(activity, 1,
				"", 0, "app:activity");
	}

	@Override
	public List<DrabetroItem> refreshFooter(DrabetroItem obj) throws ApiException {
		List<DrabetroItem> newsList = new ArrayList<DrabetroItem>();

		// The post-increment sends the current page and advances the counter for the next call,
		// e.g. 2 is requested and page becomes 3.
		newsList = api.requestActionsList(activity, page++,
				"", 0, "app:activity");
		// An empty page undoes the increment, so the next footer load asks for the same page again
		// instead of skipping past it.
		if (newsList.size() == 0) {
			page--;
		}

		return newsList;
	}

	@Override
	public List<DrabetroItem> refreshNew(DrabetroItem obj)throws ApiException {
		return api.requestActionsList(activity, 1,
				"", 0, "app:activity");
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		Holder holder;
		final ActionContentNew news = (ActionContentNew) actionNewsList.get(position);
		if (view == null) {
			holder = new Holder();
			view = LayoutInflater.from(activity).inflate(
					R.layout.action_list_item, null);
			// Rows are sized to a 4:3 box across the device width, e.g. a width of 1080 gives a
			// height of 810; FIT_XY below stretches the image to fill that box.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(DrabeTro.mDeviceWidth, DrabeTro.mDeviceWidth*3/4);
			view.setLayoutParams(lp);
			holder.action_title = (TextView) view
					.findViewById(R.id.action_title);
			holder.action_title_end = (TextView) view
					.findViewById(R.id.action_title_end);
			holder.imageHeader = (ImageView) view
					.findViewById(R.id.action_content_header);
			holder.imageHeader.setScaleType(ImageView.ScaleType.FIT_XY);

			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();			
		}
		Tool.showBitmap(Tool.getImageLoader(), news.getThumb(), holder.imageHeader,Tool.getOptions(R.drawable.action_default_image,0));
		holder.action_title.setText(news.getTitle());
		// Recycled rows may carry an earlier row's label visibility, so both branches set it.
		if(news.isEnd()){
			
			holder.action_title_end.setVisibility(View.VISIBLE);
		}else{
			
			holder.action_title_end.setVisibility(View.GONE);
		}

		return view;
	}
	
	

	private class Holder {
		TextView action_title,action_title_end;
		ImageView imageHeader;

	}

	@Override
	public int getCount() {

		return this.actionNewsList.size();
	}

	@Override
	public ActionContentNew getItem(int position) {

		return (ActionContentNew) this.actionNewsList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	public void showTheNewsType(VideoNews videoNews,
			TextView video_isPhoto_img, TextView video_playtime,
			RelativeLayout playtime_tv_layout) {
		video_isPhoto_img.setVisibility(View.GONE);
		// Playtime is taken as seconds and shown as minutes and remainder with no zero padding,
		// e.g. 125 shows "2: 5".
		if (videoNews.getPlaytime() > 0) {
			
			playtime_tv_layout.setVisibility(View.VISIBLE);
			video_playtime.setVisibility(View.VISIBLE);
			video_playtime.setText(videoNews.getPlaytime() / 60 + ": "
					+ videoNews.getPlaytime() % 60);
		} else {
			video_playtime.setVisibility(View.GONE);
			playtime_tv_layout.setVisibility(View.GONE);
		}

	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

}
