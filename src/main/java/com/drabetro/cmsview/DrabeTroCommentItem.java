/*
 * Renders one row of a nested comment list: a 1-based position number, the commenter's nickname,
 * and the content with emoji turned into images by SmileUtils. The constructor inflates the row,
 * picks its background by isLastOne, and then fills the texts through setData, which can be called
 * again to rebind the row to another comment.
 */
package com.drabetro.cmsview;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.zswz.entity.CommentEntity;
import com.drabetro.zswz.widget.emoji.SmileUtils;
import com.drabetro.zswz.R;

public class DrabeTroCommentItem extends LinearLayout {
    Activity activity;

    private TextView textDing;
    private TextView textName;
    private TextView textContent;
    private TextView comment_list_item_low;

    private TextView news_list_item_time;

    private boolean isLastOne = true;

    public DrabeTroCommentItem(Activity context, AttributeSet attrs,CommentEntity comment,int sort,boolean isLastOne) {
        super(context, attrs);
        this.activity = context;
        this.isLastOne = isLastOne;
        setOrientation(LinearLayout.VERTICAL);
        View sunVew = LayoutInflater.from(context).inflate(R.layout.item_comments_sub_list,null, true);
        textName = sunVew.findViewById(R.id.comment_list_item_name);
        textContent = sunVew.findViewById(R.id.comment_item_content);
        textDing = sunVew.findViewById(R.id.news_list_item_ding);
        news_list_item_time = sunVew.findViewById(R.id.news_list_item_time);
        comment_list_item_low = sunVew.findViewById(R.id.comment_list_item_low);
        // sort is zero-based, so sort 0 shows 1 and sort 4 shows 5.
        comment_list_item_low.setText(""+(sort+1));
        sunVew.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The last row is transparent, and every other row gets the bordered background that
        // separates it from the next.
        if(isLastOne){
            sunVew.setBackgroundResource(R.color.transparent);
        }else{
            sunVew.setBackgroundResource(R.drawable.base_search_edittext_bg);
        }
        addView(sunVew);
        setData(comment);
    }

    public void setData(CommentEntity comment){
        textName.setText(String.valueOf(comment.getNickname()));
        // Content goes through SmileUtils so that emoji codes in the text are shown as images.
        textContent.setText(SmileUtils.getSmiledText(activity, String.valueOf(comment.getContent())));
        // The like count and the time are hidden in this nested row. The time text is still set,
        // so it appears if the view is made visible.
        textDing.setVisibility(GONE);
        news_list_item_time.setVisibility(GONE);
        news_list_item_time.setText(comment.getDate());
    }
}
