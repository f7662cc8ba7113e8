/*
 * A bottom toolbar with like, comment, collect and share buttons for one list entry. The host
 * stores the entry's position with setPosition and registers an IBottomMenuToolListener. Each
 * button click reports that position to the matching listener method, and nothing happens without
 * a listener. The setters show the counts and switch the like and collect icons between their used
 * and plain images.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.zswz.R;

/**
 *  底部菜单栏控制部分自定义控件
 */
public class ZBottomMenuToolLayout extends RelativeLayout {
    private LinearLayout topicGiveLike;
    private ImageView ivLikeCount;
    private TextView tvLikeCount;
    private LinearLayout llTopicReview;
    private ImageView ivCommentCount;
    private TextView tvCommentCount;
    private LinearLayout llTopicCollect;
    private ImageView ivCollectCount;
    private TextView tvCollectCount;
    private LinearLayout llTopicShare;
    /**
     * The row position passed back with every click. It stays 0 until setPosition is called, so a
     * reused row must have it updated.
     */
    private int position;

    private IBottomMenuToolListener iBottomMenuToolListener;
    public void setBottomMenuToolListener(IBottomMenuToolListener iBottomMenuToolListener) {
        this.iBottomMenuToolListener = iBottomMenuToolListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ZBottomMenuToolLayout(Context context) {
        super(context);
        initView(context);
    }

    public ZBottomMenuToolLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZBottomMenuToolLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载需要得体的inflate View
        View view = layoutInflater.inflate(R.layout.layout_bottom_menu_tool, this);
        topicGiveLike = view.findViewById(R.id.topic_give_like);
        // Each handler reads position at click time, so a setPosition call made after initView
        // still takes effect.
        topicGiveLike.setOnClickListener(v->{
            if(iBottomMenuToolListener!=null){
                iBottomMenuToolListener.topicGiveLikeListener(position);
            }
        });
        ivLikeCount = view.findViewById(R.id.iv_like_count);
        tvLikeCount = view.findViewById(R.id.tv_like_count);

        llTopicReview = view.findViewById(R.id.ll_topic_review);
        llTopicReview.setOnClickListener(v->{
            if(iBottomMenuToolListener!=null){
                iBottomMenuToolListener.topicCommentListener(position);
            }
        });
        ivCommentCount = view.findViewById(R.id.iv_comment_count);
        tvCommentCount = view.findViewById(R.id.tv_comment_count);

        llTopicCollect = view.findViewById(R.id.ll_topic_collect);
        llTopicCollect.setOnClickListener(v->{
            if(iBottomMenuToolListener!=null){
                iBottomMenuToolListener.topicCollectListener(position);
            }
        });
        ivCollectCount = view.findViewById(R.id.iv_collect_count);
        tvCollectCount = view.findViewById(R.id.tv_collect_count);

        llTopicShare = view.findViewById(R.id.ll_topic_share);
        llTopicShare.setOnClickListener(v->{
            if(iBottomMenuToolListener!=null){
                iBottomMenuToolListener.topicShareListener(position);
            }
        });
    }

    public void setGiveLike(int likeCount, int ues) {
        // A ues of 1 selects the used icon; any other value shows the plain one.
        if(ues==1){
            ivLikeCount.setImageResource(R.mipmap.icon_topic_give_like_ues);
        }else {
            ivLikeCount.setImageResource(R.mipmap.icon_topic_give_like);
        }

        tvLikeCount.setText(String.valueOf(likeCount));
    }

    public void setCommentCount(int commentCount, int ues) {
        // ues is accepted but not read; only the number changes.
        tvCommentCount.setText(String.valueOf(commentCount));
    }

    public void setCollectCount(int collectCount, int ues) {
        if(ues==1){
            ivCollectCount.setImageResource(R.mipmap.icon_topic_collect_use);
        }else {
            ivCollectCount.setImageResource(R.mipmap.icon_topic_collect);
        }

        tvCollectCount.setText(String.valueOf(collectCount));
    }

    /**
     * goTopicDetails is part of the interface, but no click in this class calls it.
     */
    public interface IBottomMenuToolListener{
        void topicGiveLikeListener(int indexPosition);
        void topicCommentListener(int indexPosition);
        void topicCollectListener(int indexPosition);
        void topicShareListener(int indexPosition);
        void goTopicDetails(String activeId);
    }
}
