/*
 * Binds one news entry to an inflated row with a title, a description, a comment count, a time
 * label and a thumbnail on either the left or the right. The constructors inflate the layout and
 * cache the child views once. Each setData call then resets every child through init before
 * applying the item, and leftImage or rightImage decides which image, time label and tag drawable
 * stay visible. The title's inflated text size, captured in pixels, is the one value kept across
 * binds, and each reset restores it.
 */
package com.drabetro.cmsview.second;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NewsTextView;

import java.util.List;

/**
 * 新闻内容View
 */
public class NewsItemStyleSix extends CmsLinearLayout {

    private RelativeLayout leftLayout,rightLayout;

    private ImageView leftIv,rightIv,rightTagIv,rightIconIv;

    private TextView leftTimeTv,middleTitleTv,rightTimeTv,item_news_comment;
    /**
     * Title size as inflated, in pixels because getTextSize reports pixels; init restores it so
     * one item's title_size does not carry over to the next.
     */
    private float defaultTitleSize;

    private NewsTextView middleContentTv;

	public NewsItemStyleSix(Context context) {
		super(context);
		initView();
	}

	public NewsItemStyleSix(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NewsItemStyleSix(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        initView();
	}

	/**
	 * Runs from every constructor, so all cached child fields are filled before any setData call.
	 */
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.second_view_news_item_style1,this, true);
		leftLayout = findViewById(R.id.item_news_left_layout);
        leftIv = findViewById(R.id.item_news_left_image);
        leftTimeTv = findViewById(R.id.item_news_left_time);
        middleTitleTv = findViewById(R.id.item_news_middle_title);
        middleContentTv = findViewById(R.id.item_news_middle_content);
        rightLayout = findViewById(R.id.item_news_right_layout);
        rightIv = findViewById(R.id.item_news_right_image);
        rightTagIv = findViewById(R.id.item_news_right_tag);
        rightIconIv = findViewById(R.id.item_news_right_icon);
        rightTimeTv = findViewById(R.id.item_news_right_time);

        item_news_comment = findViewById(R.id.item_news_comment);
        item_news_time = findViewById(R.id.item_news_time);
        setTextView(middleTitleTv);
        defaultTitleSize = middleTitleTv.getTextSize();
	}

	/**
	 * Gives each bind the same baseline: all children visible, description hidden, title size
	 * restored. Without it, views hidden for an earlier item on this same view would stay hidden.
	 */
	private void init(){
        leftLayout.setVisibility(View.VISIBLE);
        leftIv.setVisibility(View.VISIBLE);
        leftTimeTv.setVisibility(View.VISIBLE);
        middleTitleTv.setVisibility(View.VISIBLE);
        middleContentTv.setVisibility(View.GONE);
        rightLayout.setVisibility(View.VISIBLE);
        rightIv.setVisibility(View.VISIBLE);
        rightTagIv.setVisibility(View.VISIBLE);
        rightIconIv.setVisibility(View.VISIBLE);
        rightTimeTv.setVisibility(View.VISIBLE);

        item_news_comment.setVisibility(View.VISIBLE);
        item_news_time.setVisibility(View.VISIBLE);
        // PX matches the unit of defaultTitleSize; for example, a captured 42 restores 42 px,
        // whereas DIP would give 126 px at density 3.
        middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
	}

	@Override
	public void setData(DrabeTroItemBase item_news,boolean isShowContent, boolean isTag, boolean isLeft,boolean isShowTime,boolean isShowTagImg) {
		init();
        if(item_news != null){
            // Only a null title gets the fixed placeholder; an empty string is shown as it is.
            middleTitleTv.setText(item_news.getTitle() == null? "无标题": item_news.getTitle());
            // Zero means no override; other values are in dp, so 16 gives 48 px at density 3,
            // unlike the px baseline.
            if(item_news.getTitle_size() != 0){
                middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,item_news.getTitle_size());
            }
            // This style allows three title lines and two description lines, and it re-shows the
            // description that init hid.
            middleTitleTv.setLines(3);
            middleContentTv.setVisibility(View.VISIBLE);
            middleContentTv.setLines(2);
            if(item_news.getDescription_size() != 0){
                middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,item_news.getDescription_size());
            }

            // Only a positive count is shown, as in 12 becoming "12 评"; zero or less hides the
            // label.
            if (item_news.getComments() > 0) {
                item_news_comment.setText(item_news.getComments()+" 评");
                item_news_comment.setVisibility(View.VISIBLE);
            }else{
                item_news_comment.setVisibility(View.GONE);
            }

            // isTag is passed on as isNews, which feeds Tool.getNewsDrawableId when the tag
            // drawable is chosen.
            if (isLeft) {
                leftImage(item_news,isTag,isShowTime,isShowTagImg);
            }else{
                rightImage(item_news,isTag,isShowTime,isShowTagImg);
            }
            // Set for every non-null item whatever isShowTime is; that flag only governs the side
            // time labels.
            item_news_time.setText(TimeUtil.getTime(item_news.getSorttime()));
        }
	}

	/**
	 * 左边有图片
	 * @param item_news 新闻数据
	 */
	private void leftImage(DrabeTroItemBase item_news, boolean isNews,boolean isShowTime,boolean isShowTagImg){
        // A missing or empty thumb collapses the left column; otherwise only the first URL from
        // getThumbs is loaded.
        if(Tool.isStringDataNull(item_news.getThumb())){
            leftLayout.setVisibility(View.GONE);
        } else {
            List<String> photos = getThumbs(item_news);
            Tool.setNewsItemImage(getContext(), photos.get(0), leftIv, null, 0);
        }
        rightLayout.setVisibility(View.GONE);
        // With isShowTime, the left time label keeps its visibility from init and the description
        // gets no tag; without it, the label is hidden and a tag drawable may be attached.
        if(isShowTime){
            middleContentTv.setContent(item_news.getDescription());
        }else{
            leftTimeTv.setVisibility(View.GONE);
            rightLayout.setVisibility(View.GONE);
            int imageId = Tool.getNewsDrawableId(isNews,item_news);
            // An id of 0 means no drawable; the tag is used only when an id exists and
            // isShowTagImg asks for it, and the id is then also given to the description.
            if(imageId != 0  && isShowTagImg){
                rightIconIv.setVisibility(View.GONE);
                rightTagIv.setImageResource(imageId);
                middleContentTv.setContent(item_news.getDescription(),false,imageId);
            }else{
                rightIconIv.setVisibility(View.GONE);
                rightTagIv.setVisibility(View.GONE);
                middleContentTv.setContent(item_news.getDescription());
            }
        }
	}

    /**
     * 右边有图片
     * @param item_news 新闻数据
     */
    private void rightImage(DrabeTroItemBase item_news, boolean isNews,boolean isShowTime,boolean isShowTagImg){
        // Records whether a thumbnail exists, because that decides below which view receives the
        // tag drawable.
        boolean showImage = true;
        if(Tool.isStringDataNull(item_news.getThumb())){
            rightLayout.setVisibility(View.GONE);
            showImage = false;

        }else{
            rightLayout.setVisibility(View.VISIBLE);
            List<String> photos = getThumbs(item_news);
            Tool.setNewsItemImage(getContext(), photos.get(0), rightIv, null, 0);
        }

        // Time mode keeps rightTimeTv visible from init and drops the left column and both tag
        // views.
        if(isShowTime){
            leftLayout.setVisibility(View.GONE);
            rightTagIv.setVisibility(View.GONE);
            rightIconIv.setVisibility(View.GONE);
            middleContentTv.setContent(item_news.getDescription());
        }else {
            rightTimeTv.setVisibility(View.GONE);
            leftLayout.setVisibility(View.GONE);
            int imageId = Tool.getNewsDrawableId(isNews, item_news);
            if (imageId != 0 && isShowTagImg) {
                // With a thumbnail, the drawable goes to rightIconIv and the description stays
                // plain; without one, it goes to rightTagIv and is passed to the description
                // instead.
                if(showImage){
                    rightTagIv.setVisibility(View.GONE);
                    rightIconIv.setImageResource(imageId);
                    middleContentTv.setContent(item_news.getDescription());
                }else{
                    rightIconIv.setVisibility(View.GONE);
                    rightTagIv.setImageResource(imageId);
                    middleContentTv.setContent(item_news.getDescription(), false, imageId);
                }
            } else {
                rightIconIv.setVisibility(View.GONE);
                rightTagIv.setVisibility(View.GONE);
                middleContentTv.setContent(item_news.getDescription());
            }
        }
    }
}
