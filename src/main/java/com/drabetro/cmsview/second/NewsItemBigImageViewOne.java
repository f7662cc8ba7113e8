/*
 * Big-image news item that shows its title on one line. It inflates second_view_news_item_style3
 * into itself, registers the title with the base class and records the title's starting text size.
 * setData first calls init to restore visibility and that size, since a reused view may still
 * carry a hidden tag or another item's title size. It then fills the title, sizes the image to a
 * 2:1 box, and shows a tag image only when one exists and the caller asks for it.
 */
package com.drabetro.cmsview.second;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.tool.NewsItemUtils;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

/**
 * 第二屏显示大图样式,标题只显示一行
 *
 */
public class NewsItemBigImageViewOne extends CmsLinearLayout {

	private ImageView iv_big;
	
	private TextView tv_bigTitle;
	private float defaultTitleSize;
	
	//左上角的大图标签
	private ImageView iv_bigTag;
	
	public NewsItemBigImageViewOne(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public NewsItemBigImageViewOne(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NewsItemBigImageViewOne(Context context) {
		super(context);
		initView();
	}
	
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.second_view_news_item_style3, this, true);
		iv_big = findViewById(R.id.item_news_big_image);
		tv_bigTitle = findViewById(R.id.item_news_big_title);
		iv_bigTag = findViewById(R.id.item_news_big_tag);
		setTextView(tv_bigTitle);
		// Read once, in pixels, so init can undo a per-item title size later.
		defaultTitleSize = tv_bigTitle.getTextSize();
	}
	
	private void init(){
		iv_big.setVisibility(View.VISIBLE);
		tv_bigTitle.setVisibility(View.VISIBLE);
		iv_bigTag.setVisibility(View.VISIBLE);
		tv_bigTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
	}
	
	@Override
	public void setData(DrabeTroItemBase base, boolean isShowTagImg) {
		init();
		//设置数据
		if(base!=null){
			WindowManager windowManager = (WindowManager) getContext()
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			int width = display.getWidth();
			tv_bigTitle.setText(base.getTitle()==null?"无标题":base.getTitle());
			// A title size of 0 keeps the default; any other value is applied in dip.
			if(base.getTitle_size() != 0){
				tv_bigTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, base.getTitle_size());
			}
			tv_bigTitle.setLines(1);
			// psd is half the width left after two DIMEN_10PX margins, and the image gets 2*psd as
			// width and psd as height; e.g. 1080 px with 10 px margins gives 1060 by 530.
			float psd = (width-getResources().getDimension(R.dimen.DIMEN_10PX)*2)/2F;
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)iv_big.getLayoutParams();
			layoutParams.width = (int)(psd*2F);
			layoutParams.height =(int) (psd);
			iv_big.setLayoutParams(layoutParams);
			
			//显示标签
			int drawableId = Tool.getNewsDrawableId(true, base);
			// The tag is hidden when Tool returns 0 or isShowTagImg is false; init makes it
			// visible again on the next call.
			if(drawableId != 0 && isShowTagImg){
				iv_bigTag.setImageResource(drawableId);
			}else{
				iv_bigTag.setVisibility(View.GONE);
			}
			
			//显示图片
			NewsItemUtils.newsBaseShowImageBig2(getContext(), base, iv_big);
			
		}
	}
}
