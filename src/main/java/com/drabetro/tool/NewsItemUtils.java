/*
 * Chooses and fills the reusable list-row view for a news item. The getNewsItemView overloads fill
 * in defaults and funnel into the six-argument version. That version clamps the item's title and
 * description line counts, picks either a numbered text style built by getCmsView or the
 * multi-image view from getCmsViewImage, and calls setData on it. Group-picture items take the
 * parallel path of getGroupPicItemView and getCmsGroupView. Every factory reuses the adapter's
 * convertView when it already has the needed class and otherwise builds a new one, so callers
 * should pass the recycled row; the newsBaseShowImage methods load an item's thumbnail from the
 * network or from a local file.
 */
package com.drabetro.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.drabetro.android.pic.ImageOptionsUtils;
import com.drabetro.cmsview.second.CmsLinearLayout;
import com.drabetro.cmsview.second.NewsItemBigImageViewOne;
import com.drabetro.cmsview.second.NewsItemBigImageViewTwo;
import com.drabetro.cmsview.second.NewsItemMultiImageViewTwoFour;
import com.drabetro.cmsview.second.NewsItemStyleEight;
import com.drabetro.cmsview.second.NewsItemStyleFive;
import com.drabetro.cmsview.second.NewsItemStyleFour;
import com.drabetro.cmsview.second.NewsItemStyleOne;
import com.drabetro.cmsview.second.NewsItemStyleSeven;
import com.drabetro.cmsview.second.NewsItemStyleSix;
import com.drabetro.cmsview.second.NewsItemStyleThree;
import com.drabetro.cmsview.second.NewsItemStyleTwo;
import com.drabetro.cmsview.second.NewsItemThreeBigImageViewOne;
import com.drabetro.cmsview.second.NewsItemThreeBigImageViewTwo;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewsTagEntity;

import java.io.File;

/**
 * 新闻item工具类
 * 
 */
public class NewsItemUtils {

	/**
	 * 获取列表项视图
	 * 
	 * @param activity
	 *            上下文
	 * @param newItem
	 *            数据对象
	 * @param convertView
	 * @param defaultLeft
	 *            默认显示左图
	 * @param OneTitle
	 *            一项标题
	 * @return 列表项视图
	 */
	public static View getNewsItemView(Activity activity, DrabeTroItemBase newItem,
			View convertView, boolean defaultLeft, boolean OneTitle, boolean isShowTagImg) {

		// Delegates with position 0; the position is only stored on the view for modelid 4 items,
		// so this path loses nothing else.
		return getNewsItemView(activity, newItem, convertView, defaultLeft,
				OneTitle, isShowTagImg,0);

	}

	/**
	 * 获取列表项视图
	 * 
	 * @param activity
	 *            上下文
	 * @param newItem
	 *            数据对象
	 * @param convertView
	 * @param defaultLeft
	 *            默认显示左图
	 * @param OneTitle
	 *            一项标题
	 * @return 列表项视图
	 */
	public static View getNewsItemView(Activity activity, DrabeTroItemBase newItem,
			View convertView, boolean defaultLeft, boolean OneTitle, boolean isShowTagImg,
			int position) {
		CmsLinearLayout newsItemView;
		// A one-line title forces text style 1 whatever the item's style and line counts;
		// otherwise the full style selection runs. The cast below holds because the six-argument
		// overload returns only CmsLinearLayout instances.
		if (OneTitle) {
			newsItemView=getCmsView(activity, convertView, 1);
			newsItemView.setData(newItem, true, true, defaultLeft,false,isShowTagImg);
		} else {
			newsItemView =(CmsLinearLayout) getNewsItemView(activity, newItem,
					convertView, isShowTagImg, defaultLeft,position);
		}
		return newsItemView;
	}

		public static View getNewsItemView(Activity activity, DrabeTroItemBase newItem,
				View convertView, boolean isShowTagImg,	boolean isLeftImage) {
			// Same as the position overload with position 0; the flag order here is tag image
			// first, then left image, unlike the six-argument public overload above.
			return getNewsItemView(activity, newItem,
					convertView, isShowTagImg, isLeftImage,0);
		}



	/**
	 * 获取列表项视图
	 * 
	 * @param activity
	 *            上下文
	 * @param newItem
	 *            数据对象项
	 * @param convertView
	 * @param isLeftImage
	 *            默认显示左图
	 * @return 列表项视图
	 */
	public static View getNewsItemView(Activity activity, DrabeTroItemBase newItem,
			View convertView, boolean isShowTagImg,	boolean isLeftImage,int position, NewsTagEntity.NewsBean newsTagEntity) {
		// Builds the view normally, then only adjusts the time text for a tag entity whose catid
		// is "43". Its catid must not be null when a tag entity is given.
		CmsLinearLayout newsItemView=(CmsLinearLayout)getNewsItemView(activity, newItem, convertView, isShowTagImg, isLeftImage, position);
		if(newsTagEntity!=null){
			if(newsTagEntity.catid.equals("43")){
				if(newsItemView.item_news_time!=null){
					newsItemView.item_news_time.setText(com.drabetro.zswz.utils.TimeUtil.getTime(newItem.getSorttime(),"yyyy-MM-dd HH:mm"));
				}
			}
		}
		return newsItemView;
	}
		/**
		 * 获取列表项视图
		 * 
		 * @param activity
		 *            上下文
		 * @param newItem
		 *            数据对象项
		 * @param convertView
		 * @param isLeftImage
		 *            默认显示左图
		 * @return 列表项视图
		 */
		public static View getNewsItemView(Activity activity, DrabeTroItemBase newItem,
				View convertView, boolean isShowTagImg,	boolean isLeftImage,int position) {
			// 是否为列表模式
			boolean isList = newItem.getStyle().equals("list") ? true : false;

			// Description lines are clamped to 0..2, so 5 becomes 2 and -1 becomes 0.
			int contentLine = newItem.getDescription_number();
			if(contentLine>2)contentLine=2;else if(contentLine<0)contentLine=0;
			// 内容描述
			boolean isCon = false;
			int descriptionNumber=contentLine;
			// 如果内容描述字段为空、未开启或者文字描述为0，则认为无描述字段
			if ((!Tool.isStringDataNull(newItem.getDescription()))
					&& (newItem.getDescription_open() == 1) && descriptionNumber != 0) {
				isCon = true;
			}else{
				isCon = false;
				// Forcing the count to 0 makes a hidden or empty description behave exactly like
				// one with no lines in the style table and in setData.
				descriptionNumber=0;
			}

			// 标题行数
			int titleNumber = newItem.getTitle_number() == 0 ? 1 : newItem
					.getTitle_number();
			// A title_number of 0 was already mapped to 1; the clamp keeps it in 1..3, so 7
			// becomes 3.
			if(titleNumber>3)titleNumber=3;else if(titleNumber<1)titleNumber=1;
			
			CmsLinearLayout newsItemView;
			// Items with modelid 4 always get the multi-image view whatever their style, and only
			// this branch records the position on the view.
			if (newItem.getModelid() == 4) {
				newsItemView=getCmsViewImage(activity, convertView, descriptionNumber, titleNumber);
				newsItemView.setData(newItem, true, descriptionNumber,true,true);
				newsItemView.position=position;
			} else if (isList) {
				// 列表模式=====================================================
				// 列表模式每个列表项显示样式取决于标题、内容描述字段,显示样式为style=[1~8]
				int style = 1;
				if (titleNumber == 1) {
					if (isCon) {
						if (descriptionNumber == 2) {
							style = 1;
						} else {
							style = 8;// 内容描述一行
						}
					} else {
						style = 2;
					}
				} else if (titleNumber == 2) {
					if (isCon) {
						if (descriptionNumber == 2) {
							style = 3;
						} else {
							style = 7;// 内容描述一行
						}
					} else {
						style = 2;
					}
				} else if (titleNumber == 3) {
					if (isCon) {
						if (descriptionNumber == 2) {
							style = 6;
						} else {
							style = 5;// 内容描述一行
						}
					} else {
						style = 4;
					}
				
				}
				// 列表模式下指定了图片样式
				if (newItem.getPicstyle()!=null
						&&!newItem.getPicstyle().equals("list")
						&&!newItem.getPicstyle().equals("")
						&&!newItem.getPicstyle().equals("null")) {
					// A picture style other than null, list, empty or the text "null" overrides
					// the text style: big, half and multi switch to the multi-image view, and any
					// other value keeps the computed text style.
					if (newItem.getPicstyle().equals("big")) {
						newsItemView=getCmsViewImage(activity, convertView, descriptionNumber, titleNumber);
						newsItemView.setData(newItem, true, descriptionNumber,true,true);
					} else if (newItem.getPicstyle().equals("half")) {
						newsItemView=getCmsViewImage(activity, convertView, descriptionNumber, titleNumber);
						newsItemView.setData(newItem, true, descriptionNumber,true,true);
					} else if (newItem.getPicstyle().equals("multi")) {
						newsItemView=getCmsViewImage(activity, convertView, descriptionNumber, titleNumber);
						newsItemView.setData(newItem, true, descriptionNumber,true,true);
					} else {
						newsItemView=getCmsView(activity, convertView, style);
						newsItemView.setData(newItem, true, false, isLeftImage, false,isShowTagImg);
					}
				} else {
					newsItemView=getCmsView(activity, convertView, style);
					newsItemView.setData(newItem, true, false, isLeftImage, false,isShowTagImg);
				}
			
			
			} else if (newItem.getPicstyle()!=null
					&&!newItem.getPicstyle().equals("banner")
					&&!newItem.getPicstyle().equals("")
					&&!newItem.getPicstyle().equals("null")) {
				if (newItem.getPicstyle().equals("big")) {
					newsItemView=getCmsViewImage(activity, convertView, descriptionNumber, titleNumber);
					newsItemView.setData(newItem, true, descriptionNumber,true,true);
				} else if (newItem.getPicstyle().equals("half")) {
					newsItemView=getCmsViewImage(activity, convertView, descriptionNumber, titleNumber);
					newsItemView.setData(newItem, true, descriptionNumber,true,true);
				} else if (newItem.getPicstyle().equals("multi")) {
					newsItemView=getCmsViewImage(activity, convertView, descriptionNumber, titleNumber);
					newsItemView.setData(newItem, true, descriptionNumber,true,true);
				}else{
					newsItemView=getCmsViewImage(activity, convertView, descriptionNumber, titleNumber);
					if(newItem.getModelid()==2){
						newsItemView.setData(newItem, false, descriptionNumber,true,true);
					}else{
						newsItemView.setData(newItem, true, descriptionNumber,true,true);
					}
				}
			}else {
				// Same outcome when the picture style is null, empty, the text "null" or banner.
				newsItemView=getCmsViewImage(activity, convertView, descriptionNumber, titleNumber);
				if(newItem.getModelid()==2){
					newsItemView.setData(newItem, false, descriptionNumber,true,true);
				}else{
					newsItemView.setData(newItem, true, descriptionNumber,true,true);
				}
			}
			 
			return newsItemView;
		}

	/**
	 * Maps style numbers 1 to 8 to the matching NewsItemStyle class, and any other number falls
	 * back to style one. A recycled convertView is reused only when it is already an instance of
	 * the wanted class, so a row that changes style gets a freshly built view.
	 */
	public static CmsLinearLayout getCmsView(Activity activity,  View convertView,
			int style) {
		CmsLinearLayout newsItemView;
		switch (style) {
		case 1:
			if (convertView instanceof NewsItemStyleOne) {
				newsItemView = (NewsItemStyleOne) convertView;
			} else {
				newsItemView = new NewsItemStyleOne(activity);
			}
			break;
		case 2:
			if (convertView instanceof NewsItemStyleTwo) {
				newsItemView = (NewsItemStyleTwo) convertView;
			} else {
				newsItemView = new NewsItemStyleTwo(activity);
			}
			break;
		case 3:
			if (convertView instanceof NewsItemStyleThree) {
				newsItemView = (NewsItemStyleThree) convertView;
			} else {
				newsItemView = new NewsItemStyleThree(activity);
			}
			break;
		case 4:
			if (convertView instanceof NewsItemStyleFour) {
				newsItemView = (NewsItemStyleFour) convertView;
			} else {
				newsItemView = new NewsItemStyleFour(activity);
			}
			break;
		case 5:
			if (convertView instanceof NewsItemStyleFive) {
				newsItemView = (NewsItemStyleFive) convertView;
			} else {
				newsItemView = new NewsItemStyleFive(activity);
			}
			break;
		case 6:
			if (convertView instanceof NewsItemStyleSix) {
				newsItemView = (NewsItemStyleSix) convertView;
			} else {
				newsItemView = new NewsItemStyleSix(activity);
			}
			break;
		case 7:
			if (convertView instanceof NewsItemStyleSeven) {
				newsItemView = (NewsItemStyleSeven) convertView;
			} else {
				newsItemView = new NewsItemStyleSeven(activity);
			}
			break;
		case 8:
			if (convertView instanceof NewsItemStyleEight) {
				newsItemView = (NewsItemStyleEight) convertView;
			} else {
				newsItemView = new NewsItemStyleEight(activity);
			}
			break;
		default:
			if (convertView instanceof NewsItemStyleOne) {
				newsItemView = (NewsItemStyleOne) convertView;
			} else {
				newsItemView = new NewsItemStyleOne(activity);
			}
			break;
		}
		return newsItemView;

	}

	/**
	 * Returns a NewsItemMultiImageViewTwoFour on every call, reusing convertView when it already
	 * is one; the caller's setData then fills it.
	 */
	public static CmsLinearLayout getCmsViewImage(Activity activity, View convertView,
			int contentLine, int titleNumber) {
		CmsLinearLayout newsItemView;
		if (convertView instanceof NewsItemMultiImageViewTwoFour) {
			newsItemView = (NewsItemMultiImageViewTwoFour) convertView;
		} else {
			newsItemView = new NewsItemMultiImageViewTwoFour(activity);
		}
		return newsItemView;
	}

	/**
	 * 获取组图列表项视图
	 * 
	 * @param activity
	 *            上下文
	 * @param newItem
	 *            数据对象项
	 * @param convertView
	 * @return 列表项视图
	 */
	public static View getGroupPicItemView(Activity activity, DrabeTroItemBase newItem,
			View convertView) {
		// 是否为列表模式
		boolean isList = newItem.getStyle().equals("banner") ? false : true;
		
		// Any style other than banner counts as list mode. Title lines are clamped to 1..2, so 0
		// becomes 1 and 5 becomes 2.
		int titleNumber = newItem.getTitle_number() == 0 ? 1 : newItem
				.getTitle_number();
		if(titleNumber>2)titleNumber=2;
		else if(titleNumber<1)titleNumber=1;
		int style = 1;
		// List mode uses group style 2 for two title lines and 1 otherwise; banner mode uses 7 for
		// two lines and 6 otherwise. Example: a banner item with title_number 5 clamps to 2 and
		// gets NewsItemThreeBigImageViewTwo.
		if (isList) {
			// 列表模式的显示样式取决于标题行数
			if (titleNumber == 2) {
				style = 2;
			} else if (titleNumber == 3) {
				style = 2;
			}
		} else {
			// banner模式的显示样式取决于标题行数
			style = 6;
			if (titleNumber == 2) {
				style = 7;
			} else if (titleNumber == 3) {
				style = 7;
			}

		}
		CmsLinearLayout newsItemView = getCmsGroupView(activity, convertView, style);
		// A failure inside setData is only printed, so the row is still returned, possibly partly
		// filled.
		try {
			newsItemView.setData(newItem,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newsItemView;
	
	}

	/**
	 * Maps group styles 1, 2, 6 and 7 to their view classes, with any other value falling back to
	 * NewsItemBigImageViewOne, and reuses convertView only when it has the same class.
	 */
	public static CmsLinearLayout getCmsGroupView(Activity activity,
			View convertView, int style) {
		CmsLinearLayout newsItemView;
		switch (style) {
		case 1:
			if (convertView instanceof NewsItemBigImageViewOne) {
				newsItemView = (NewsItemBigImageViewOne) convertView;
			} else {
				newsItemView = new NewsItemBigImageViewOne(activity);
			}
			break;
		case 2:
			if (convertView instanceof NewsItemBigImageViewTwo) {
				newsItemView = (NewsItemBigImageViewTwo) convertView;
			} else {
				newsItemView = new NewsItemBigImageViewTwo(activity);
			}
			break;
		case 6:
			if (convertView instanceof NewsItemThreeBigImageViewOne) {
				newsItemView = (NewsItemThreeBigImageViewOne) convertView;
			} else {
				newsItemView = new NewsItemThreeBigImageViewOne(activity);
			}
			break;
		case 7:
			if (convertView instanceof NewsItemThreeBigImageViewTwo) {
				newsItemView = (NewsItemThreeBigImageViewTwo) convertView;
			} else {
				newsItemView = new NewsItemThreeBigImageViewTwo(activity);
			}
			break;
		default:
			if (convertView instanceof NewsItemBigImageViewOne) {
				newsItemView = (NewsItemBigImageViewOne) convertView;
			} else {
				newsItemView = new NewsItemBigImageViewOne(activity);
			}
			break;
		}
		return newsItemView;

	}
	/**
	 * A thumb containing "http" but not "offline" is loaded through the shared image loader with
	 * the load-fail background. Anything else is treated as a local file path and decoded with
	 * compression, leaving the image view unchanged when the file is missing. Any exception, such
	 * as a null thumb, retries through the network loader.
	 */
	public static void newsBaseShowImage(DrabeTroItemBase data, ImageView leftIv) {
		try {
			if (data.getThumb().contains("http")&&!data.getThumb().contains("offline")) {
				Tool.showBitmap(Tool.getImageLoader(),
						data.getThumb(), leftIv,
						Tool.getOptions(R.drawable.loadfail_default_bg));
			} else {
				File file = new File(data.getThumb());
				if (file.exists()) {
					Bitmap bt = ImageUtil.compressPicToBitmap(file);
					leftIv.setImageBitmap(bt);
				}
			}
		} catch (Exception e) {
			Tool.showBitmap(Tool.getImageLoader(),
					data.getThumb(), leftIv,
					Tool.getOptions(R.drawable.loadfail_default_bg));
		}

	}

	/**
	 * Same local-or-network rule as newsBaseShowImage, but network images go through
	 * Tool.setNewsItemImage with list options 3 and the single-image fail background.
	 */
	public static void newsBaseShowImageBig(Context activity,DrabeTroItemBase data, ImageView leftIv) {
		try {
			if (data.getThumb().contains("http")&&!data.getThumb().contains("offline")) {
				Tool.setNewsItemImage(activity,data.getThumb(),leftIv,
						ImageOptionsUtils.getListOptions(3),
						R.drawable.loadfail_single_default_bg);
			} else {
				File file = new File(data.getThumb());
				if (file.exists()) {
					Bitmap bt = ImageUtil.compressPicToBitmap(file);
					leftIv.setImageBitmap(bt);
				}
			}
		} catch (Exception e) {
			Tool.setNewsItemImage(activity,data.getThumb(),leftIv,
					ImageOptionsUtils.getListOptions(3),
					R.drawable.loadfail_single_default_bg);
		}
	
	}
	/**
	 * Identical to newsBaseShowImageBig except that it passes 2 to getListOptions.
	 */
	public static void newsBaseShowImageBig2(Context activity,DrabeTroItemBase data, ImageView leftIv) {
		try {
			if (data.getThumb().contains("http")&&!data.getThumb().contains("offline")) {
				Tool.setNewsItemImage(activity,data.getThumb(),leftIv,
						ImageOptionsUtils.getListOptions(2),
						R.drawable.loadfail_single_default_bg);
			} else {
				File file = new File(data.getThumb());
				if (file.exists()) {
					Bitmap bt = ImageUtil.compressPicToBitmap(file);
					leftIv.setImageBitmap(bt);
				}
			}
		} catch (Exception e) {
			Tool.setNewsItemImage(activity,data.getThumb(),leftIv,
					ImageOptionsUtils.getListOptions(2),
					R.drawable.loadfail_single_default_bg);
		}
	
	}
}
