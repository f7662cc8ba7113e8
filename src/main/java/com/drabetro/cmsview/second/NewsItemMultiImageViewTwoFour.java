/*
 * Binds one news item to a reused list row: a title, a summary, a time, an optional comment count,
 * and then one of three picture layouts. The picture part is a single wide picture, an inline
 * video player, or a row of up to three pictures. Each setData call first runs init to undo what
 * the previous item changed, then picks the single or gallery path through getSingle, and last
 * applies the VR button and the vertical-video overlay. For video items, the player announces
 * entering and leaving fullscreen with a "PLAYER_FULL" broadcast that carries an "isfull" flag.
 */
package com.drabetro.cmsview.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.android.pic.ImageOptionsUtils;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.News;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.viewholder.VideoBigPictureViewHolder;
import com.drabetro.zswz.ui.news.VideosDetailActivity;
import com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer;
import com.drabetro.zswz.widget.video.SampleListener;
import com.drabetro.zswz.widget.NewsTextView;

import java.util.List;

public class NewsItemMultiImageViewTwoFour extends CmsLinearLayout {
    /**
     * Inline player, made visible only for single-layout items whose modelid is 4 and whose video
     * URL is non-empty. The vertical-video check at the end of setData can hide it again.
     */
    NewsGSYVideoPlayer gsyVideoPlayer;

    RelativeLayout video_item_player_layout;
	/**新闻列表title*/
	private TextView topTitleTv;
	/**
	 * Title size in pixels as left by setTextView, captured once so init can restore it before any
	 * per-item size from the data is applied.
	 */
	private float defaultTitleSize;
	/**新闻列表title图片标签*/
	private ImageView topTagIv;
	/**新闻列表所含照片*/
	private ImageView bottomGroupIv1,bottomGroupIv2,bottomGroupIv3,bottomSingleIv;
	/**新闻列表摘要*/
	private NewsTextView middleContentTv;
	/**新闻列表文章评论*/
	private TextView item_news_comment;
	
	public NewsItemMultiImageViewTwoFour(Context context) {
		super(context);
        // Stored before initView so the listeners and image loads set up in setData can use it.
        this.context= context;
		initView();
	}
    Button isvr_btn;
	public NewsItemMultiImageViewTwoFour(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context= context;
		initView();
	}

	public NewsItemMultiImageViewTwoFour(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
        this.context= context;
		initView();
	}

    RelativeLayout isvertical_layout;

    ImageView isvertical_view_img;

    private Context context;

	/**
	 * Inflates the row layout into this view and looks up every child once. The VR button and the
	 * vertical overlay start hidden and are revealed per item only in setData.
	 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.second_view_news_item_style2,this,true);
		topTitleTv=findViewById(R.id.item_news_top_title);
		topTagIv=findViewById(R.id.item_news_top_tag);
		bottomGroupIv1=findViewById(R.id.item_news_bottom_group_image1);
		bottomGroupIv2=findViewById(R.id.item_news_bottom_group_image2);
		bottomGroupIv3=findViewById(R.id.item_news_bottom_group_image3);
		bottomSingleIv=findViewById(R.id.item_news_bottom_single_image);
		middleContentTv=findViewById(R.id.item_news_middle_content);
		item_news_comment=findViewById(R.id.item_news_comment);
		setTextView(topTitleTv);
		// Read after setTextView so the saved default includes whatever that call applies.
		defaultTitleSize = topTitleTv.getTextSize();
		item_news_time=findViewById(R.id.item_news_time);
		video_item_player_layout=findViewById(R.id.video_item_player_layout);
		gsyVideoPlayer=findViewById(R.id.video_item_player);
        isvr_btn= findViewById(R.id.isvr_btn);
        isvr_btn.setVisibility(View.GONE);
        isvertical_layout= findViewById(R.id.isvertical_layout);
        isvertical_layout.setVisibility(View.GONE);
        isvertical_view_img= findViewById(R.id.isvertical_view_img);

	}

	/**
	 * Resets every view that setData may hide, resize or fill, so a reused row never keeps the
	 * previous item's state. setData calls it before the null check, so a null item leaves a blank
	 * but reset row.
	 */
	private void init() {
		topTitleTv.setVisibility(VISIBLE);
		topTagIv.setVisibility(VISIBLE);
		bottomGroupIv1.setVisibility(VISIBLE);
		bottomGroupIv2.setVisibility(VISIBLE);
		bottomGroupIv3.setVisibility(VISIBLE);
		bottomSingleIv.setVisibility(VISIBLE);
		topTitleTv.setText("");
		middleContentTv.setVisibility(GONE);
		bottomGroupIv1.setImageResource(R.drawable.loading_more_default_bg);
		bottomGroupIv2.setImageResource(R.drawable.loading_more_default_bg);
		bottomGroupIv3.setImageResource(R.drawable.loading_more_default_bg);
		bottomSingleIv.setImageResource(R.drawable.loading_single_default_bg);
		item_news_time.setVisibility(VISIBLE);
		topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
	}
	
	@Override
	public void setData(final DrabeTroItemBase data, boolean isSingle,int style,boolean isTag,boolean isShowTagImg) {
		init();
		if(data == null) return;
		// Shown as the count followed by " 评", for example 12 gives "12 评"; zero or a negative
		// count hides the label.
		if(data.getComments()>0){
			item_news_comment.setText(data.getComments()+" 评");
			item_news_comment.setVisibility(VISIBLE);
		}else{
			item_news_comment.setVisibility(GONE);
		}
		
		middleContentTv.setVisibility(VISIBLE);
		middleContentTv.setLines(0);
		// A size of zero means the item sets none, so the view keeps its current size.
		if (data.getDescription_size() != 0) {
			middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getDescription_size());
		}
		middleContentTv.setContent(data.getDescription());
		topTitleTv.setText(data.getTitle() == null ? "" : data.getTitle());
		
		// Zero keeps the default title size that init just restored.
		if (data.getTitle_size() != 0) {
			topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getTitle_size());
		}
		
		int drawable = Tool.getNewsDrawableId(true, data);
		// The tag icon appears only if the item maps to a drawable and the caller asked for tag
		// images. Otherwise the slot is hidden rather than left with a stale icon.
		if (drawable != 0 && isShowTagImg) {
			topTagIv.setImageResource(drawable);
		} else {
			topTagIv.setVisibility(GONE);
		}
		
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();
		// The player and the single image start hidden here, so only the branch below that fits
		// the item turns one of them back on.
		video_item_player_layout.setVisibility(GONE);
		gsyVideoPlayer.setVisibility(GONE);
		bottomSingleIv.setVisibility(GONE);

		if (getSingle(data)) {
			bottomGroupIv1.setVisibility(GONE);
			bottomGroupIv2.setVisibility(GONE);
			bottomGroupIv3.setVisibility(GONE);
			// The player layout and the player below get the same size from getSingleParams, so
			// picture and video take the same space.
			bottomSingleIv.setLayoutParams(getSingleParams(data));

			/**
			 * 判断是视频新闻播放器
			 */
			if (data.getModelid()==4&&data.getVideourl()!=null&&data.getVideourl().length()!=0){
				// Reached only for modelid 4 with a non-empty video URL. The first thumbnail
				// becomes the player's cover image on a light grey background.
				video_item_player_layout.setVisibility(VISIBLE);
				gsyVideoPlayer.setVisibility(VISIBLE);
				ImageView imageView = new ImageView(context);
				imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
				Tool.glideLoadImage(context, getThumbs(data).get(0), imageView, true, ImageView.ScaleType.FIT_XY, 0, 0);
				video_item_player_layout.setLayoutParams(getSingleParams(data));
				gsyVideoPlayer.setLayoutParams(getSingleParams(data));
				gsyVideoPlayer.setThumbImageView(imageView);
				gsyVideoPlayer.setUp(data.getVideourl(), true, null, new Object[]{data.getTitle()});
				gsyVideoPlayer.getTitleTextView().setVisibility(GONE);
				gsyVideoPlayer.getBackButton().setVisibility(GONE);
				gsyVideoPlayer.setRotateViewAuto(true);
				gsyVideoPlayer.setLockLand(true);
				gsyVideoPlayer.setPlayTag(VideoBigPictureViewHolder.TAG);
				gsyVideoPlayer.setShowFullAnimation(false);
				gsyVideoPlayer.setNeedLockFull(false);
				gsyVideoPlayer.setPlayPosition(position);
				// The fullscreen button first broadcasts "PLAYER_FULL" with isfull true, then
				// opens the player fullscreen. onQuitFullscreen below sends the matching isfull
				// false.
				gsyVideoPlayer.getFullscreenButton().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setAction("PLAYER_FULL");
						intent.putExtra("isfull", true);
						context.sendBroadcast(intent);
						gsyVideoPlayer.startWindowFullscreen(context, false, true);
					}
				});
				gsyVideoPlayer.setStandardVideoAllCallBack(new SampleListener(){
					@Override
					public void onPrepared(String url, Object... objects) {
						super.onPrepared(url, objects);
					}

					@Override
					public void onQuitFullscreen(String url, Object... objects) {
						super.onQuitFullscreen(url, objects);
						Intent intent = new Intent();
						intent.setAction("PLAYER_FULL");
						intent.putExtra("isfull", false);
						context.sendBroadcast(intent);
					}

					@Override
					public void onEnterFullscreen(String url, Object... objects) {
						super.onEnterFullscreen(url, objects);
					}
				});
			}else {
				bottomSingleIv.setVisibility(VISIBLE);
			}


			// Runs for video items too, so the hidden single image and the vertical overlay image
			// both hold the first thumbnail.
			Tool.glideLoadImage(context, getThumbs(data).get(0), bottomSingleIv, true, ImageView.ScaleType.CENTER_CROP, R.mipmap.image_loading_ing,R.mipmap.image_loading_error);
			Tool.glideLoadImage(context, getThumbs(data).get(0), isvertical_view_img, true, ImageView.ScaleType.CENTER_CROP, R.mipmap.image_loading_ing,R.mipmap.image_loading_error);

		} else {
			topTagIv.setVisibility(GONE);
			bottomSingleIv.setVisibility(GONE);
			// The three 4:3 images share 12 units of the screen width, after subtracting twice the
			// sum of the two margin dimensions. With a 1080 px screen and margins resolving to 20
			// and 10 px, itemWidth is (1080 - 60) / 12 = 85, so each image is 340 by 255 px.
			float itemWidth=(width-(getResources().getDimension(R.dimen.DIMEN_20PX)+getResources().getDimension(R.dimen.DIMEN_10PX))*2)/12;
			setGalleryParams(bottomGroupIv1, itemWidth);
			setGalleryParams(bottomGroupIv2, itemWidth);
			setGalleryParams(bottomGroupIv3, itemWidth);
			List<String> thumbs = getThumbs(data);
			// One thumbnail fills the first slot, two fill two, and three or more fill all three,
			// ignoring the rest. An empty list loads nothing and leaves init's placeholders. A
			// null list falls back to data.getThumb() in the first slot.
			if (thumbs != null) {
				if (thumbs.size() == 1) {
					Tool.setNewsItemImage(getContext(), thumbs.get(0), bottomGroupIv1, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
				} else if (thumbs.size() == 2) {
					 Tool.setNewsItemImage(getContext(), thumbs.get(0), bottomGroupIv1, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
					 Tool.setNewsItemImage(getContext(), thumbs.get(1), bottomGroupIv2, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
				} else if (thumbs.size() >= 3) {
					Tool.setNewsItemImage(getContext(), thumbs.get(0), bottomGroupIv1, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
					 Tool.setNewsItemImage(getContext(), thumbs.get(1), bottomGroupIv2, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
					 Tool.setNewsItemImage(getContext(), thumbs.get(2), bottomGroupIv3, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
				}
			} else {
				Tool.setNewsItemImage(getContext(), data.getThumb(), bottomGroupIv1, ImageOptionsUtils.getListOptions(1),R.drawable.loadfail_more_default_bg); 
			}
		}
		item_news_time.setText(TimeUtil.getTime(data.getSorttime()));
        // Hidden again on every bind because a reused row may still show the button from an
        // earlier VR item.
        isvr_btn.setVisibility(View.GONE);
        /**
         * VR 判断
         */
        if (data.getModelid()==4&&data.getIsvr().equals("1")){
			// Only for modelid 4 items whose isvr is "1". The click opens VideosDetailActivity
			// with the item, cast to News, and its contentid.
			isvr_btn.setVisibility(VISIBLE);
            isvr_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("mDrabeTroItemBase",(News) data);
                    intent.putExtra("contentid",data.getContentid());
                    intent.setClass(getContext(), VideosDetailActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        /**
         * 竖版播放视频
         */
        isvertical_layout.setVisibility(View.GONE);
        // Checked after the player setup, so for modelid 4 items with isfull "1" the vertical
        // overlay replaces the inline player.
        if (data.getModelid()==4&&data.getIsfull().equals("1")){
            isvertical_layout.setVisibility(VISIBLE);  
            gsyVideoPlayer.setVisibility(GONE);
        }

	}


	
	/**
	 * 设置相册布局
	 * @param imageView
	 * @param itemWidth
	 */
	private void setGalleryParams(ImageView imageView,float itemWidth){
		// The cast requires the image's parent to be a LinearLayout.
		LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) imageView.getLayoutParams();
        // 4 by 3 units keeps a 4:3 ratio. The int cast truncates, so 85.9 units gives 343 px wide
        // rather than 343.6.
        params.width=(int) (itemWidth * 4);
        params.height=(int) (itemWidth * 3);
        imageView.setLayoutParams(params);
	}

}
