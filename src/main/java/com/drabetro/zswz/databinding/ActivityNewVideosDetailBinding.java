/*
 * Declares typed, final handles to the views of the activity_new_videos_detail layout, together
 * with static factories that create that layout or attach to it. The layout holds a video player,
 * refreshable scroll content with a web view and a list, a comment bar and a bottom tool row.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload ends in ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor is protected and only stores views it is
 * handed, so a concrete subclass must find them and pass them in the declared parameter order.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.emoji.ExpandGridView;
import com.drabetro.zswz.widget.openview.BottomShareView;
import com.drabetro.zswz.widget.openview.ExtendEditText;
import com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityNewVideosDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout allLayout;

    @NonNull
    public final BottomShareView bottomShareView;

    @NonNull
    public final LinearLayout bottomToolLayout;

    @NonNull
    public final ExtendEditText commentEdit;

    @NonNull
    public final ExpandGridView commentEmojiGridview;

    @NonNull
    public final ImageView commentEmojiImg;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final Button commentSendBtn;

    @NonNull
    public final WebView contentWebView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Holds the binding object of the included title bar layout rather than a view, so the title
     * bar's views are reached through that object and not through fields of this class.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView toolCommentImgBtn;

    @NonNull
    public final TextView toolFavoriteImgBtn;

    @NonNull
    public final TextView toolFreeImgBtn;

    @NonNull
    public final TextView toolZanImgBtn;

    @NonNull
    public final TextView toolZanImgBtnAnmi;

    @NonNull
    public final TextView toolZanNumber;

    @NonNull
    public final TextView videoDetailTitle;

    @NonNull
    public final TextView videoFromTitle;

    @NonNull
    public final NewsGSYVideoPlayer videoPlayer;

    @NonNull
    public final RelativeLayout videoPlayerLayout;

    /**
     * _localFieldCount sizes the base class's table of observed fields. Each remaining argument is
     * stored as given, so the caller decides which found view lands in which field and must keep
     * to this parameter order.
     */
    protected ActivityNewVideosDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout allLayout, BottomShareView bottomShareView, LinearLayout bottomToolLayout,
            ExtendEditText commentEdit, ExpandGridView commentEmojiGridview, ImageView commentEmojiImg,
            LinearLayout commentLayout, Button commentSendBtn, WebView contentWebView, LinearLayout llBottom,
            SmartRefreshLayout refreshLayout, RecyclerView rvList, NestedScrollView scrollView,
            LayoutTitleBarBinding titleBar, LinearLayout titleLayout, TextView toolCommentImgBtn,
            TextView toolFavoriteImgBtn, TextView toolFreeImgBtn, TextView toolZanImgBtn,
            TextView toolZanImgBtnAnmi, TextView toolZanNumber, TextView videoDetailTitle,
            TextView videoFromTitle, NewsGSYVideoPlayer videoPlayer, RelativeLayout videoPlayerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allLayout = allLayout;
        this.bottomShareView = bottomShareView;
        this.bottomToolLayout = bottomToolLayout;
        this.commentEdit = commentEdit;
        this.commentEmojiGridview = commentEmojiGridview;
        this.commentEmojiImg = commentEmojiImg;
        this.commentLayout = commentLayout;
        this.commentSendBtn = commentSendBtn;
        this.contentWebView = contentWebView;
        this.llBottom = llBottom;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.titleLayout = titleLayout;
        this.toolCommentImgBtn = toolCommentImgBtn;
        this.toolFavoriteImgBtn = toolFavoriteImgBtn;
        this.toolFreeImgBtn = toolFreeImgBtn;
        this.toolZanImgBtn = toolZanImgBtn;
        this.toolZanImgBtnAnmi = toolZanImgBtnAnmi;
        this.toolZanNumber = toolZanNumber;
        this.videoDetailTitle = videoDetailTitle;
        this.videoFromTitle = videoFromTitle;
        this.videoPlayer = videoPlayer;
        this.videoPlayerLayout = videoPlayerLayout;
    }

    /**
     * Inflates with an optional parent. With attachToRoot false the parent only supplies layout
     * parameters for the new root, and with root null no parent parameters are applied.
     */
    @NonNull
    public static ActivityNewVideosDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityNewVideosDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_new_videos_detail and returns the binding
        // built for the new view tree; the type argument narrows it to this class.
        return ViewDataBinding.<ActivityNewVideosDetailBinding>inflateInternal(inflater, R.layout.activity_new_videos_detail, root, attachToRoot, component);
    }

    /**
     * For inflating without a parent, for example as an activity's content view. It passes through
     * the two-argument overload with the default component.
     */
    @NonNull
    public static ActivityNewVideosDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityNewVideosDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view tree without parent layout
        // parameters.
        return ViewDataBinding.<ActivityNewVideosDetailBinding>inflateInternal(inflater, R.layout.activity_new_videos_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static ActivityNewVideosDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityNewVideosDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
        // binding type.
        return (ActivityNewVideosDetailBinding)bind(component, view, R.layout.activity_new_videos_detail);
    }
}
