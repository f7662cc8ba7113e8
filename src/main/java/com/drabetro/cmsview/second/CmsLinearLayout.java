/*
 * Base LinearLayout for news list items that holds the title TextView subclasses register through
 * setTextView, plus helpers that choose a layout from an item's model id and picture style. The
 * setData and setVedioData overloads do nothing here; NewsItemBigImageViewOne, for one, overrides
 * the two-argument setData. getSingle, getSingleParams and getThumbs test the same cases in the
 * same order: model id 4 first, then a missing picture style (null, empty or the text "null"),
 * then the named styles.
 */
package com.drabetro.cmsview.second;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.VideoNews;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

public class CmsLinearLayout extends LinearLayout{
	
	public int position;//竖屏下的项指针
	
	public List<DrabetroItem> xunFeiPayDataList;//讯飞的语音数据列表
	
	public int xunFeiPayIndex;//讯飞朗读的指针
	
	//普通标题
	TextView textView;
	
	public TextView item_news_time;

	public CmsLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CmsLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CmsLinearLayout(Context context) {
		super(context);
	}

	public void setData(DrabeTroItemBase base, boolean isShowContent, boolean isTag, boolean isLeft, boolean isShowTime, boolean isShowTagImg) {
		
	}
	
	public void setData(DrabeTroItemBase base, boolean isSingle, int leftOrRightOrCenter, boolean showReplyCount, boolean isShowTagImg) {
		
	}
	
	public void setData(DrabeTroItemBase base, boolean showImage) {
		
	}

	public TextView getTextView() {
		return textView;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}
	
	public void setVedioData(VideoNews base, boolean isShowContent, boolean isTag, boolean isLeft, boolean isShowTime, boolean isShowTagImg){
		
	}
	
	//判断是单图还是多图
	public boolean getSingle(DrabeTroItemBase base){
		// Defaults to single. Model id 4 returns true at once, and with no picture style only
		// model id 2 gives false. "big" and "half" give true, "multi" gives false, and any other
		// style keeps the default true.
		boolean isSingle = true;
		if(base.getModelid() == 4){
			//视频直接返回true
			return true;
		}else if(base.getPicstyle() == null || base.getPicstyle().equals("") || base.getPicstyle().equals("null")){
			//当是空值时候判断是否专题 1为文章  2为专题
			if(base.getModelid() == 2){
				isSingle = false;
			}
		}else if(base.getPicstyle().equals("big") || base.getPicstyle().equals("half")){
			//判断是普通大图或者是半图
			isSingle = true;
		}else if(base.getPicstyle().equals("multi")){
			//判断是否是多图样式
			isSingle = false;
		}
		return isSingle;
	}
	
	//计算单图的位置及参数
	public LayoutParams getSingleParams(DrabeTroItemBase base){
		WindowManager windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		
		// Usable width is the display width less two DIMEN_20PX margins; e.g. a 1080 px display
		// with a 20 px margin gives 1040.
		int width = (int) (display.getWidth() - getResources().getDimension(R.dimen.DIMEN_20PX)*2);
		LayoutParams params = new LayoutParams(0, 0);
		// Heights follow from that width: model id 4 gives 16:9 (1040 to 585), "half" gives half
		// (520), and a missing, "big" or unknown style gives a quarter (260); "multi" leaves the
		// params at 0 by 0.
		if(base.getModelid() == 4){
			//显示视频图片
			params.weight = width;
			params.height = (int) (width*9.0/16);
		}else if(base.getPicstyle() == null || base.getPicstyle().equals("") || base.getPicstyle().equals("null")){
			params.weight = width;
			params.height = (int) (width*0.25);
		}else if(base.getPicstyle().equals("big")){//普通大图展示
			params.weight = width;
			params.height = (int) (width*0.25);
		}else if(base.getPicstyle().equals("half")){//半图展示
			params.weight = width;
			params.height = (int) (width*0.5);
		}else if(base.getPicstyle().equals("multi")){//多图展示
			//多图不设置参数
		}else{
			//所有的都不符合，显示普通大图
			params.weight = width;
			params.height = (int) (width*0.25);
		}
		return params;
	}
	
	//特殊情况计算多图的方式
	public List<String> getThumbs(DrabeTroItemBase base){
		// Starts from the thumbs list, or from a one-element list holding the single thumb when
		// thumbs is null or empty. The styles "big", "half" and "multi" then replace that result
		// with the multithumb list, while model id 4 and a missing style keep it.
		List<String> imagePaths = new ArrayList<String>();
		if(base.getThumbs() == null || base.getThumbs().size() == 0){
			imagePaths.add(base.getThumb());
		}else{
			imagePaths = base.getThumbs();
		}
		//以下对多图的结构进行补充
		if(base.getModelid() == 4){
		}else if(base.getPicstyle() == null || base.getPicstyle().equals("") || base.getPicstyle().equals("null")){
		}else if(base.getPicstyle().equals("big")){//普通大图展示
			imagePaths = base.getMultithumb();
		}else if(base.getPicstyle().equals("half")){//半图展示
			imagePaths = base.getMultithumb();
		}else if(base.getPicstyle().equals("multi")){//多图展示
			imagePaths = base.getMultithumb();
		}
		return imagePaths;
	}
}
