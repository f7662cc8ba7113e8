/*
 * A news-feed list adapter that mixes plain news rows with up to three inserted rows: an ad
 * carousel, a horizontal strip of article cards and a scrolling-news block. getItemViewType
 * decides what each row position shows, and getCount counts how many positions the news list can
 * fill once those rows are slotted in. For news rows, getView shifts the position back past each
 * inserted row before it, so it can index the news list. refreshHeader loads ads and the strip
 * only for category 2 and then fetches page 1. refreshFooter fetches the next page from the page
 * counter and steps the counter back when nothing comes back. listViewScroll nudges whichever
 * strip getView built last.
 */
package com.drabetro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.drabetro.android.DrabeTro;
import com.drabetro.api.Api;
import com.drabetro.cmsview.second.CmsLinearLayout;
import com.drabetro.db.DbUsingHelp;
import com.drabetro.exception.ApiException;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.News;
import com.drabetro.model.User;
import com.drabetro.newfile.adapter.ScrollNewsAdapter;
import com.drabetro.newfile.entity.HomeADEntity;
import com.drabetro.newfile.entity.HomeScrollNewsEntity;
import com.drabetro.newfile.entity.HomeWzhEntity;
import com.drabetro.newfile.entity.NewsTagEntity;
import com.drabetro.newfile.openview.Carousel;
import com.drabetro.newfile.ui.SlideVideoActivity;
import com.drabetro.newfile.ui.WebViewActivity;
import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.NewsItemUtils;
import com.drabetro.tool.Tool;
import com.drabetro.view.RoundImageView;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListAdapterSecond extends DrabeTroListAdapter {

	public static String TAG = "NewsListAdapterSecond";
	Api api;
	int catid;
	Activity activity;
	public  ListView scrollListView;
	public HorizontalScrollView wzhHorizontalScrollView;
	public int wzhHorizontalScrollViewContentWidth;
	/**
	 * Starts at 2 because refreshHeader and refreshNew always request page 1, so the first footer
	 * load must ask for page 2.
	 */
	private int page = 2;
	/**
	 * Thumbnail side for news rows, passed to NewsItemUtils; it is set by initData.
	 */
	boolean isLeft = true;
	String lastRequestTime; // 重复请求时间
	private List<DrabetroItem> news;
	private List<HomeADEntity> homeADEntityList;
	private List<HomeWzhEntity> wzhEntityList;
	private HomeScrollNewsEntity homeScrollNewsEntity;
	String catname;
	String keywords;

	public NewsTagEntity newsTagEntity;

	/**
	 * The ids must stay within 0..WzhItem, because getViewTypeCount returns WzhItem + 1.
	 */
	private int NewItem = 0, AdvItem = 1, NewsItem = 2, WzhItem = 3;

	private int adIndex = 4 ,wzhIndex = 8; // 广告位置

	public NewsListAdapterSecond(Activity activity, List<DrabetroItem> datas) {
		this.news = datas;
		this.activity = activity;
		initData();
	}

	public NewsListAdapterSecond(Activity activity, List<DrabetroItem> datas,
			int catid, String lastRequestTime, String keywords, String catname) {
		this.news = datas;
		this.catname = catname;
		this.activity = activity;
		this.api = DrabeTro.getApi();
		this.catid = catid;
		this.keywords = keywords;
		this.lastRequestTime = lastRequestTime;
		initData();
	}

	/**
	 * Any value other than "right", including null, leaves thumbnails on the left, since the
	 * comparison is called on the literal.
	 */
	public void initData() {
		String temp = Tool.fetchSplashData(this.activity).getThumb_align();
		if ("right".equals(temp))
			this.isLeft = false;
		else
			this.isLeft = true;

	}

	/**
	 * Redraws the list so the block appears at the entity's own index.
	 */
	public void setHomeScrollNewsEntity(HomeScrollNewsEntity homeScrollNewsEntity) {
		this.homeScrollNewsEntity = homeScrollNewsEntity;
		notifyDataSetChanged();
	}

	@Override
	public int getViewTypeCount() {
		// Row types go up to WzhItem, so the recycler needs one slot per type value.
		return WzhItem + 1;
	}

	@Override
	public int getItemViewType(int position) {

		// The checks run in priority order. If the scroll-news index is 4 or 8 while the ad or
		// strip list is set, that row shows the ad or the strip instead, and the scroll-news block
		// is not drawn at all.
		if (wzhEntityList != null && position == wzhIndex)
			return WzhItem;
		else if (homeADEntityList != null && position == adIndex)
			return AdvItem;
		else if (homeScrollNewsEntity != null && homeScrollNewsEntity.getIndex() == position)
			return NewsItem;
		else
			return NewItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		int oldPosition = position;
		// Inserted rows are inflated fresh on every call; convertView is reused only for plain
		// news rows.
		if (getItemViewType(oldPosition) == AdvItem) {
			final List<String> imgArray = new ArrayList<String>();
			final List<String> urlArray = new ArrayList<String>();
			for (HomeADEntity homeADEntity : homeADEntityList) {
				imgArray.add(homeADEntity.getThumb());
				urlArray.add(homeADEntity.getUrl());
			}
			AdvViewHolder advViewHolde = new AdvViewHolder();
			view = LayoutInflater.from(activity).inflate(R.layout.news_first_fragment_listview_adv_item, null, false);
			advViewHolde.carousel = (Carousel) view.findViewById(R.id.carousel);
			advViewHolde.carousel.initView(5000,false,imgArray, new Carousel.ItemOnClick() {
				@Override
				public void onClick(View view, int position) {
					// Null or empty URLs are ignored, so such slides do nothing when tapped.
					if (urlArray.get(position) != null && urlArray.get(position).length() > 0) {
						Intent intent = new Intent(activity, WebViewActivity.class);
						intent.putExtra("urlStr", urlArray.get(position));
						intent.putExtra("contentid", 0);
						ActivityTool.setAcitiityAnimation(activity, 0);
						activity.startActivity(intent);
					}
				}
			});
			advViewHolde.carousel.refreshData(3000,false,imgArray);
			// The carousel height is a quarter of the window width, e.g. 1080 px wide gives 270
			// px.
			advViewHolde.carousel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(DensityUtil.getWindowsWidth(activity)*0.25)));
		}  else if (getItemViewType(oldPosition) == WzhItem) {
			view = LayoutInflater.from(activity).inflate(R.layout.news_first_fragment_listview_wzh_item, null, false);
			final WzhViewHolder wzhViewHolder = new WzhViewHolder();
			wzhViewHolder.scrollView = (HorizontalScrollView) view.findViewById(R.id.scroll_view);
			// Kept in a field so listViewScroll can move the strip from outside; only the most
			// recent strip is tracked.
			wzhHorizontalScrollView = wzhViewHolder.scrollView;
			wzhViewHolder.contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
			wzhViewHolder.wzhMoreText = (TextView) view.findViewById(R.id.wzh_more_text);
			wzhViewHolder.wzhMoreText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// "More" jumps to the third tab, keeping the tab group and the tab host in
					// step.
					DrabeTro.tab_ItemGroup.selectItem(2);
					DrabeTro.mTabHost.setCurrentTab(2);
				}
			});
			wzhViewHolder.contentLayout.removeAllViews();
			// Reset before summing so rebuilding the row does not add to a stale total;
			// listViewScroll uses the total as the content width.
			wzhHorizontalScrollViewContentWidth = 0;
			for (final HomeWzhEntity wzhItem : wzhEntityList) {
				LinearLayout wzhItemView = new LinearLayout(activity);
				wzhItemView.setOrientation(LinearLayout.VERTICAL);
				// Fits about two cards per screen: e.g. 1080 px wide at density 3, (1080 − 135) /
				// 2.2 ≈ 429 px wide and 0.75 × 429 ≈ 321 px tall.
				int itemImgWidth = (int) ((DensityUtil.getWindowsWidth(activity)-DensityUtil.dp2px(activity,45))/2.2);
				int itemImgHeight = (int) (itemImgWidth * 0.75);
				LinearLayout.LayoutParams wzhLayoutParams = new LinearLayout.LayoutParams(itemImgWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
				wzhLayoutParams.setMargins(DensityUtil.dp2px(activity,15),0,0,0);
				wzhItemView.setLayoutParams(wzhLayoutParams);
				RoundImageView itemImg = new RoundImageView(activity);
				itemImg.setRectAdius(10);
				itemImg.setLayoutParams(new LinearLayout.LayoutParams(itemImgWidth,itemImgHeight));
				Tool.glideLoadImage(activity,wzhItem.getCover_url(),itemImg);
				TextView itemText = new TextView(activity);
				itemText.setTextSize(16);
				itemText.setLines(2);
				itemText.setEllipsize(TextUtils.TruncateAt.END);
				itemText.setTextColor(Color.BLACK);
				itemText.setText(wzhItem.getTitle());
				itemText.setLayoutParams(new LinearLayout.LayoutParams(itemImgWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
				itemText.setPadding(0,5,0,5);
				wzhItemView.addView(itemImg);
				wzhItemView.addView(itemText);
				wzhItemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity, WebViewActivity.class);
						intent.putExtra("urlStr", wzhItem.getArticle_info());
						activity.startActivity(intent);
					}
				});
				wzhViewHolder.contentLayout.addView(wzhItemView);
				// Each card adds its 15dp left margin plus its width, e.g. 45 + 429 = 474 px.
				wzhHorizontalScrollViewContentWidth += (DensityUtil.dp2px(activity,15)+itemImgWidth);
			}
		} else if (getItemViewType(oldPosition) == NewsItem) {
			NewsViewHolder newsViewHolder = new NewsViewHolder();
			view = LayoutInflater.from(activity).inflate(R.layout.scroll_news_list_item, null);
			newsViewHolder.scrollNewsListview = (ListView) view.findViewById(R.id.scroll_news_listview);
			newsViewHolder.leftIV = (ImageView) view.findViewById(R.id.left_iv);
			newsViewHolder.rightIV = (ImageView) view.findViewById(R.id.right_iv);
			view.setTag(newsViewHolder);
			// The block height is the window width times the entity's ratio. The left image is a
			// square of that height minus 20dp with 10dp margins, so it fills the height exactly.
			int scrollNewsHeight = (int) (DensityUtil.getWindowsWidth(activity)*homeScrollNewsEntity.getHeightRatio());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(scrollNewsHeight-DensityUtil.dp2px(activity,20), scrollNewsHeight-DensityUtil.dp2px(activity,20));
			layoutParams.setMargins(DensityUtil.dp2px(activity,10), DensityUtil.dp2px(activity,10),DensityUtil.dp2px(activity,10),DensityUtil.dp2px(activity,10));
			newsViewHolder.leftIV.setLayoutParams(layoutParams);
			Tool.glideLoadImage(activity, homeScrollNewsEntity.getLeftImgUrl(), newsViewHolder.leftIV);
			Tool.glideLoadImage(activity, homeScrollNewsEntity.getRightImgUrl(), newsViewHolder.rightIV);
			if (newsViewHolder.scrollNewsAdapter == null) {
				newsViewHolder.scrollNewsAdapter =  new ScrollNewsAdapter(activity, homeScrollNewsEntity,scrollNewsHeight);
				newsViewHolder.scrollNewsListview.setAdapter(newsViewHolder.scrollNewsAdapter);
			}
			newsViewHolder.scrollNewsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					try {
						Intent intent = new Intent();
						// The tapped row indexes the entity's JSON data array. A missing contentid
						// or modelid throws JSONException, which is printed, and the tap does
						// nothing.
						intent.putExtra("contentid",homeScrollNewsEntity.getData().getJSONObject(position).getInt("contentid"));
						ActivityTool.JumpActivity(activity,intent,homeScrollNewsEntity.getData().getJSONObject(position).getInt("modelid"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});


			// Exposed so outside code can reach the inner list of the row built last.
			scrollListView = newsViewHolder.scrollNewsListview;
		} else {

			// 去掉前面插入的广告、文章号和滚动新闻所占的位置
			if (homeADEntityList != null && oldPosition > adIndex) {
				position--;
			}

			if (wzhEntityList != null && oldPosition > wzhIndex) {
				position--;
			}

			if (homeScrollNewsEntity != null && oldPosition > homeScrollNewsEntity.getIndex()) {
				position--;
			}

			// Example: with ads, the strip and scroll news at index 2 all present, row 10 becomes
			// news index 10 − 1 − 1 − 1 = 7.
			final News news = (News) this.news.get(position);

			// The cast below expects NewsItemUtils to return a CmsLinearLayout. Reuse works
			// because view types keep other row layouts out of convertView.
			view = NewsItemUtils.getNewsItemView(activity, news, convertView,
					true, this.isLeft, oldPosition,newsTagEntity);

			CmsLinearLayout layout = (CmsLinearLayout) view;
			// Stores the news-list index and the whole list on the row, not the screen position.
			layout.xunFeiPayIndex = position;
			layout.xunFeiPayDataList = this.news;

			final TextView tv = layout.getTextView();
			// The title style reflects the read state stored in the local database.
			boolean isRead = DbUsingHelp.checkIsRead(activity,news.getContentid());
			BgTool.setTextViewTitle(activity,isRead, tv);

			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The footprint report runs on a background thread so it does not delay
					// navigation; any failure there is swallowed.
					new Thread() {
						@Override
						public void run() {
							super.run();
							try {
								User user = Tool
										.fetchUserInfo(activity);
								Api.getInstance(activity).setUserFootprint(activity,
										String.valueOf(user.getUserid()),
										SPUtils.getDeviceID(activity),
										news.getContentid(),
										news.getModelid(), news.getTitle(),
										news.getThumb());
							} catch (Exception e) {
							}
						}
					}.start();

					Intent intent = new Intent();
					ArrayList<DrabeTroItemBase> slidList = new ArrayList<DrabeTroItemBase>();
					int slidListPlayIndex = 0;
					// Builds the swipe list from full-screen items with modelid 4 and finds the
					// tapped item's place in it. Example: [A video, B text (tapped), C video]
					// gives [A, C] and index 0. A tapped item with no video before it gives −1.
					for (int i = 0; i < NewsListAdapterSecond.this.news.size(); i++) {
						DrabeTroItemBase drabeTroItemBase = (DrabeTroItemBase) NewsListAdapterSecond.this.news
								.get(i);
						if (drabeTroItemBase.getModelid() == 4
								&& drabeTroItemBase.getIsfull().equals("1")) {
							slidList.add(drabeTroItemBase);
						}
						if (drabeTroItemBase.getContentid() == news
								.getContentid()) {
							slidListPlayIndex = slidList.size()-1;
						}
					}
					intent.putExtra("new_list", slidList);
					intent.putExtra("new_list_play_index",slidListPlayIndex);
					// A thumbnail path with no "http" but with "offline" marks locally stored
					// content.
					if(!news.getThumb().contains("http") && news.getThumb().contains("offline"))
					{
						intent.putExtra("offlilne", true);
					}else {
						intent.putExtra("offlilne", false);
					}
					intent.putExtra("contentid", news.getContentid());
					intent.putExtra("mDrabeTroItemBase", news);
					// Marks the item read before leaving, so the list shows it read on return.
					DbUsingHelp.DeleteAndInsertReadNews(activity, news);
					// Full-screen items open the slide-video screen. Modelid 1 opens without a
					// network check; any other modelid needs internet, otherwise a toast is shown
					// and nothing opens.
					if (news.getIsfull().equals("1")) {
						intent.setClass(activity, SlideVideoActivity.class);
						activity.startActivity(intent);
						ActivityTool.setAcitiityAnimation(activity, 0);
					} else {
						if (news.getModelid() == 1) {
							ActivityTool.JumpActivity(activity, intent,
									news.getModelid());
							ActivityTool.setAcitiityAnimation(activity, 0);
						} else {
							if (Tool.isInternet(activity)) {
								ActivityTool.JumpActivity(activity, intent,
										news.getModelid());
								ActivityTool.setAcitiityAnimation(activity, 0);
							} else {
								Tool.ShowToast(activity,
										"网络不给力，请稍后重试");
							}
						}
					}
					// Restyles the title as read right away, even when no network stopped
					// navigation.
					BgTool.setTextViewTitle(activity, true, tv);
				}
			});
		}
		return view;
	}

	
	public int getCatID() {
		return catid;
	}


	@Override
	public int getCount() {
		// Example: with 5 news items and ads set, positions 0–3 and 5 take news and 4 takes the
		// ad, so the count is 6. The strip at 8 is never reached and is not counted. An empty or
		// null list gives 0.
		int count = 0;
		if (this.news != null && this.news.size() != 0) {
			// An inserted row is counted only when the news rows before it reach its position.
			int remaining = this.news.size();
			for (int p = 0; ; p++) {
				if (getItemViewType(p) != NewItem) {
					count ++;
				} else if (remaining-- > 0) {
					count ++;
				} else {
					break;
				}
			}
		}
		return count;
	}

	@Override
	public News getItem(int position) {
		return (News) this.news.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public List<DrabetroItem> refreshHeader(DrabetroItem obj) throws ApiException {
		// Only category 2 gets ads and the strip. The strip is kept only when "show" is true,
		// "lists" exists and "seat" is positive; its position stays the fixed wzhIndex. Any
		// failure clears both lists, so the feed shows plain news. Errors from the news request
		// itself still propagate.
		if (catid == 2) {
			try {
				homeADEntityList = api.requestHomeAd();
				JSONObject wzhJsonObject = api.getHomeWzhData();
				if (wzhJsonObject.getBoolean("show") && wzhJsonObject.getJSONArray("lists") != null && wzhJsonObject.getInt("seat") > 0) {
					wzhEntityList = new ArrayList<>();
					for (int i = 0 ; i < wzhJsonObject.getJSONArray("lists").length();i++) {
						JSONObject wzhItemObj = wzhJsonObject.getJSONArray("lists").getJSONObject(i);
						HomeWzhEntity homeWzhEntity = JSON.parseObject(wzhItemObj.toString(), HomeWzhEntity.class);
						wzhEntityList.add(homeWzhEntity);
					}
				} else {
					wzhEntityList = null;
				}

			} catch (Exception e) {
				homeADEntityList = null;
				wzhEntityList = null;
			}
		} else {
			homeADEntityList = null;
			wzhEntityList = null;
		}
		return api.requestNewsListNew(activity, catid, 1, keywords, "", catname);
	}

	@Override
	public List<DrabetroItem> refreshFooter(DrabetroItem obj) throws ApiException {

		// page++ requests the current page, then advances. If the request fails or returns an
		// empty list, the counter steps back so the same page is retried: page 2 requests 2,
		// becomes 3, and returns to 2 on empty.
		List<DrabetroItem> refreshNewData = new ArrayList<DrabetroItem>();
		try {
			refreshNewData = api.requestNewsListNew(activity, catid,
					page++, keywords, "", catname);
		} catch (Exception e) {

		}
		if (Tool.isObjectDataNull(refreshNewData) || refreshNewData.size() == 0)
			page--;
		return refreshNewData;
	}

	@Override
	public List<DrabetroItem> refreshNew(DrabetroItem obj) throws ApiException {
		// Reloads page 1 only; it leaves the page counter, the ads and the strip as they are.
		return api.requestNewsListNew(activity, catid,
				1, keywords, "", catname);
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	private class WzhViewHolder {
		HorizontalScrollView scrollView;
		LinearLayout contentLayout;
		TextView wzhMoreText;
	}

	private class AdvViewHolder {
		Carousel carousel;
	}

	class NewsViewHolder {
		private  ListView scrollNewsListview;
		private ScrollNewsAdapter scrollNewsAdapter;
		private ImageView leftIV;
		private ImageView rightIV;
	}

	/**
	 * Steps the strip 5 px right or 3 px left per call. It stops 3 px short of the right end,
	 * where the end is content width minus window width, and at 0 on the left. Example: 5 cards of
	 * 474 px on a 1080 px window give a limit of 2370 − 1080 = 1290. When the content is narrower
	 * than the window, the limit is negative and the strip never moves right.
	 */
	public void listViewScroll(boolean isAdd) {
		if (this.wzhHorizontalScrollView != null) {
			int nowX = this.wzhHorizontalScrollView.getScrollX();
			int maxX = this.wzhHorizontalScrollViewContentWidth-DensityUtil.getWindowsWidth(this.activity);
			if (isAdd) {
				if ((nowX >= maxX || (nowX+3) > maxX))
					return;
			} else {
				if (nowX <= 0) {
					return;
				}
			}
			this.wzhHorizontalScrollView.scrollTo((isAdd ? 5 : -3) + this.wzhHorizontalScrollView.getScrollX(), 0);
		}
	}
}
