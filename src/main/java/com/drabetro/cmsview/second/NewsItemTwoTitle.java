/*
 * Shows one news item as a title, an optional description and a thumbnail on the left or right,
 * plus a comment count and either a time label or a tag or icon. setData resets every view through
 * init, applies the item's title and description sizes and line counts, then hands off to
 * leftImage or rightImage depending on isLeft. Those two hide the unused side and decide what
 * NewsTextView receives through setContent. Views are cached once by initView in the constructors,
 * so one instance can be filled again with different News.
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

import com.drabetro.model.News;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NewsTextView;

public class NewsItemTwoTitle extends CmsLinearLayout {

	private RelativeLayout leftLayout, rightLayout;

	private ImageView leftIv, rightIv, rightTagIv, rightIconIv;

	private TextView leftTimeTv, middleTitleTv, rightTimeTv, item_news_comment;
	/**
	 * Title size in pixels at inflation; init restores it so a dip size from the last item does
	 * not stay.
	 */
	private float defaultTitleSize;

	/**
	 * Description view. Its setContent overloads take the text alone, or the text with a flag and
	 * a drawable id.
	 */
	private NewsTextView middleContentTv;

	public NewsItemTwoTitle(Context context) {
		super(context);
		initView();
	}

	public NewsItemTwoTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NewsItemTwoTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Runs from every constructor before setData can be called, since init and setData use every
	 * field set here.
	 */
	private void initView() {
		// 加载布局控件
		LayoutInflater.from(getContext()).inflate(
				R.layout.second_view_news_item_style1, this, true);

		// 初始化控件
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

		setTextView(middleTitleTv);
		defaultTitleSize = middleTitleTv.getTextSize();
	}

	/**
	 * 初始化控件状态的方法
	 */
	private void init() {
		leftLayout.setVisibility(View.VISIBLE);
		leftIv.setVisibility(View.VISIBLE);
		leftTimeTv.setVisibility(View.VISIBLE);

		middleTitleTv.setVisibility(View.VISIBLE);
		middleContentTv.setVisibility(View.VISIBLE);

		rightLayout.setVisibility(View.VISIBLE);
		rightIv.setVisibility(View.VISIBLE);
		rightTagIv.setVisibility(View.VISIBLE);
		rightIconIv.setVisibility(View.VISIBLE);
		rightTimeTv.setVisibility(View.VISIBLE);

		item_news_comment.setVisibility(View.VISIBLE);
		// getTextSize gave pixels, so restoring needs COMPLEX_UNIT_PX; setData later applies item
		// sizes in dip.
		middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
	}

	/**
	 * @param data
	 * @param isShowTagImg
	 *            是否显示标签
	 */
	public void setData(News data, boolean isShowContent, boolean isTag,
			boolean isLeft, boolean isShowTime, boolean isShowTagImg) {
		// 初始化控件
		init();

		// With null data only init's reset happens, so every view is visible and the old texts
		// remain.
		if (data != null) {

			// 设置标题文字，如果为空就显示无标题
			middleTitleTv.setText(data.getTitle() == null ? "无标题" : data
					.getTitle());

			// 如果描述为空，或者开关是关闭的就不显示中间的描述内容
			if (Tool.isStringDataNull(data.getDescription())
					|| data.getDescription_open() != 1) {
				// Overriding the parameter makes a missing description, or a switch other than 1,
				// behave like a caller that asked for no content.
				isShowContent = false;
			}

			// 设置标题的大小
			// 如果有数据值，那么就设置标题文字的大小
			if (data.getTitle_size() != 0) {
				middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						data.getTitle_size());
			}
			// 设置标题文字的行数

			// 如果有行数就设置标题的行数
			// 否则设置标题是2行
			if (data.getTitle_number() != 0) {
				// A non-zero count wins, otherwise two lines; when content is hidden the branch
				// below forces two lines anyway.
				middleTitleTv.setLines(data.getTitle_number());
			} else {
				middleTitleTv.setLines(2);
			}

			// 根据描述的行数和字体大小显示或隐藏描述内容
			if (isShowContent) {
				// 有值，并且值不为0
				if (data.getDescription_number() != 0) {
					middleContentTv.setVisibility(View.VISIBLE);// 对内容控件显示
					middleContentTv.setLines(data.getDescription_number());
				} else {
					// 行数没有值，或者值为0
					middleContentTv.setVisibility(View.GONE);// 对内容控件隐藏
				}

				// 字体大小有值
				if (data.getDescription_size() != 0) {
					middleContentTv.setVisibility(View.VISIBLE);// 对内容控件显示
					middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
							data.getDescription_size());
				} else {
					middleContentTv.setVisibility(View.GONE);// 对内容控件隐藏
				}
			} else {
				// 隐藏内容
				middleContentTv.setVisibility(View.GONE);
				// 没有内容的时候，显示标题是2行
				middleTitleTv.setLines(2);
			}

			// 评论数的设置
			if (data.getComments() > 0) {
				// The count is followed by " 评", so 12 gives "12 评"; zero or a negative count
				// hides the label.
				item_news_comment.setText(data.getComments() + " 评");
				item_news_comment.setVisibility(View.VISIBLE);
			} else {
				item_news_comment.setVisibility(View.GONE);
			}

			// isLeft only picks which side holds the thumbnail; the other flags pass through
			// unchanged.
			if (isLeft) {
				// 左图右文字样式
				leftImage(data, isTag, isShowTime, isShowTagImg);
			} else {
				// 左文字右图片样式
				rightImage(data, isTag, isShowTime, isShowTagImg);
			}
		}
	}

	/**
	 * 左图右文字样式
	 * 
	 * @param data
	 */
	private void leftImage(News data, boolean isTag, boolean isShowTime,
			boolean isShowTagImg) {
		// 加载图片
		Tool.showBitmap(Tool.getImageLoader(), data.getThumb(), leftIv,
				Tool.getOptions(R.drawable.loadfail_default_bg));

		// 如果图片是空的就隐藏图片的控件
		if (Tool.isStringDataNull(data.getThumb())) {
			// The load call runs even for an empty thumb; setting the layout to GONE afterwards
			// removes the image area from the row.
			leftLayout.setVisibility(View.GONE);
		}

		// 显示时间的代码
		if (isShowTime) {
			// The right layout is hidden in both branches here. In time mode the left time label
			// stays visible from init.
			rightLayout.setVisibility(View.GONE);// 隐藏右边图片
			rightTagIv.setVisibility(View.GONE);// 隐藏右边图片里面的标签
			middleContentTv.setContent(data.getDescription());// 设置描述
		} else {

			// Outside time mode the left time label goes, leaving only the thumbnail on the left.
			leftTimeTv.setVisibility(View.GONE);// 左时间的控件隐藏
			rightLayout.setVisibility(View.GONE);// 右边控件隐藏

			// 文字最后的标签
			// 获取标签图片
			int drawableRes = Tool.getNewsDrawableId(isTag, data);
			// 如果标签资源为0，或者不显示
			if (drawableRes == 0 || !isShowTagImg) {
				rightIconIv.setVisibility(View.GONE);
				rightTagIv.setVisibility(View.GONE);
				middleContentTv.setContent(data.getDescription());
			} else {
				// 有值
				rightIconIv.setVisibility(View.GONE);
				// 如果是标签
				if (isTag) {
					// 获取标签图片
					rightTagIv.setImageResource(drawableRes);
					// The drawable goes both to the tag view and into NewsTextView, with false as
					// the flag where rightImage passes true.
					middleContentTv.setContent(data.getDescription(), false,
							drawableRes);
				} else {
					rightTagIv.setVisibility(View.GONE);
					middleContentTv.setContent(data.getDescription());
				}
			}

		}
	}

	/**
	 * 左文字右图片样式
	 * 
	 * @param data
	 */
	private void rightImage(News data, boolean isTag, boolean isShowTime,
			boolean isShowTagImg) {
		// 加载图片
		Tool.showBitmap(Tool.getImageLoader(), data.getThumb(), rightIv,
				Tool.getOptions(R.drawable.loadfail_default_bg));

		// 如果图片是空的就隐藏图片的控件
		if (Tool.isStringDataNull(data.getThumb())) {
			// As in leftImage, the load is attempted first and the right layout is dropped when
			// the thumb is empty.
			rightLayout.setVisibility(View.GONE);
		}

		// 显示时间的代码
		if (isShowTime) {
			// Time mode keeps the right time label from init and hides both the tag and the icon.
			leftLayout.setVisibility(View.GONE);// 隐藏左边图片
			rightTagIv.setVisibility(View.GONE);// 隐藏标签图片
			rightIconIv.setVisibility(View.GONE);// 隐藏图标
			middleContentTv.setContent(data.getDescription());// 设置描述
		} else {
			// Outside time mode the right time label and the whole left side go, leaving the right
			// thumbnail and at most one of tag or icon.
			rightTimeTv.setVisibility(View.GONE);// 右时间隐藏
			leftLayout.setVisibility(View.GONE);// 左图隐藏

			// 文字最后的标签
			// 获取标签资源
			int drawableRes = Tool.getNewsDrawableId(isTag, data);
			// 如果标签资源为0，或者不显示
			if (drawableRes == 0 || !isShowTagImg) {
				rightTagIv.setVisibility(View.GONE);
				rightIconIv.setVisibility(View.GONE);
				middleContentTv.setContent(data.getDescription());
			} else {
				// 显示标签或者图标
				// In the tag case the tag view shows the drawable and NewsTextView pads the text for
				// it. Only the non-tag case puts the drawable in the icon view.
				if (isTag) {
					rightIconIv.setVisibility(View.GONE);
					rightTagIv.setImageResource(drawableRes);
					middleContentTv.setContent(data.getDescription(), true,
							drawableRes);
				} else {
					// 不是标签时显示图标
					rightTagIv.setVisibility(View.GONE);
					// Here the description is set without the drawable id, so the icon view alone
					// shows the drawable.
					rightIconIv.setImageResource(drawableRes);
					middleContentTv.setContent(data.getDescription());
				}
			}
		}
	}
}
