/*
 * Declares the view fields of the video-detail screen and the static entry points that create a
 * binding for its layout. Every field is final and is filled once by the constructor, which a
 * concrete subclass calls with views it has already found in the inflated tree. Fields,
 * constructor parameters and assignments follow the same order, so adding or removing a view means
 * changing all three together. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with R.layout.activity_videos_detail, while the bind overloads wrap a view inflated elsewhere.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.FullScreenVideoView;
import com.drabetro.zswz.widget.emoji.ExpandGridView;
import com.drabetro.zswz.widget.openview.BottomShareView;
import com.drabetro.zswz.widget.openview.ExtendEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

/**
 * Abstract so that ActivityVideosDetailBindingImpl can supply the dirty-flag tracking and
 * rebinding; this class holds only the view references and the factory methods.
 */
public abstract class ActivityVideosDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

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

  /**
   * This is the WebView from com.tencent.smtt.sdk, not android.webkit, so its API and settings
   * come from that library.
   */
  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final ImageView imgBuffer;

  @NonNull
  public final ImageView imgdialog;

  @NonNull
  public final LinearLayout linelayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final ImageView playvideo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlPlayView;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout shareQqView;

  @NonNull
  public final Button shareResetBtn;

  @NonNull
  public final LinearLayout shareVideoView;

  @NonNull
  public final LinearLayout shareWxView;

  @NonNull
  public final LinearLayout shareWxcView;

  @NonNull
  public final RelativeLayout surfaceLayout;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView toolBackImgBtn;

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
  public final TextView topTitleTv;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final RelativeLayout upperLayout;

  @NonNull
  public final TextView videoDetailTitle;

  @NonNull
  public final TextView videoFromTitle;

  /**
   * A nested binding for the included video_play_tools layout rather than a view. Its own views
   * are reached through its fields, and its changes reach the parent through the subclass's
   * observed field 0.
   */
  @NonNull
  public final VideoPlayToolsBinding videoPlayTools;

  @NonNull
  public final ImageView videoback;

  @NonNull
  public final TextView videotitle;

  @NonNull
  public final FullScreenVideoView videoview;

  @NonNull
  public final ImageView viewzoom;

  /**
   * The first three arguments go to ViewDataBinding; ActivityVideosDetailBindingImpl passes 1 as
   * _localFieldCount, for videoPlayTools. Each remaining argument is stored as given, and the
   * order of the casts in the subclass must match this parameter list one for one.
   */
  protected ActivityVideosDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allLayout, RelativeLayout bottomLayout, BottomShareView bottomShareView,
      LinearLayout bottomToolLayout, ExtendEditText commentEdit,
      ExpandGridView commentEmojiGridview, ImageView commentEmojiImg, LinearLayout commentLayout,
      Button commentSendBtn, WebView contentWebView, ImageView imgBuffer, ImageView imgdialog,
      LinearLayout linelayout, ImageView playBtn, TextView playTime, ImageView playvideo,
      SmartRefreshLayout refreshLayout, RelativeLayout rlParent, RelativeLayout rlPlayView,
      RelativeLayout rlToolBar, RecyclerView rvList, NestedScrollView scrollView, SeekBar seekbar,
      LinearLayout shareQqView, Button shareResetBtn, LinearLayout shareVideoView,
      LinearLayout shareWxView, LinearLayout shareWxcView, RelativeLayout surfaceLayout,
      TextView tipTextView, LinearLayout titleLayout, TextView toolBackImgBtn,
      TextView toolCommentImgBtn, TextView toolFavoriteImgBtn, TextView toolFreeImgBtn,
      TextView toolZanImgBtn, TextView toolZanImgBtnAnmi, TextView toolZanNumber,
      TextView topTitleTv, TextView totalTime, RelativeLayout upperLayout,
      TextView videoDetailTitle, TextView videoFromTitle, VideoPlayToolsBinding videoPlayTools,
      ImageView videoback, TextView videotitle, FullScreenVideoView videoview,
      ImageView viewzoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.bottomLayout = bottomLayout;
    this.bottomShareView = bottomShareView;
    this.bottomToolLayout = bottomToolLayout;
    this.commentEdit = commentEdit;
    this.commentEmojiGridview = commentEmojiGridview;
    this.commentEmojiImg = commentEmojiImg;
    this.commentLayout = commentLayout;
    this.commentSendBtn = commentSendBtn;
    this.contentWebView = contentWebView;
    this.imgBuffer = imgBuffer;
    this.imgdialog = imgdialog;
    this.linelayout = linelayout;
    this.playBtn = playBtn;
    this.playTime = playTime;
    this.playvideo = playvideo;
    this.refreshLayout = refreshLayout;
    this.rlParent = rlParent;
    this.rlPlayView = rlPlayView;
    this.rlToolBar = rlToolBar;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.seekbar = seekbar;
    this.shareQqView = shareQqView;
    this.shareResetBtn = shareResetBtn;
    this.shareVideoView = shareVideoView;
    this.shareWxView = shareWxView;
    this.shareWxcView = shareWxcView;
    this.surfaceLayout = surfaceLayout;
    this.tipTextView = tipTextView;
    this.titleLayout = titleLayout;
    this.toolBackImgBtn = toolBackImgBtn;
    this.toolCommentImgBtn = toolCommentImgBtn;
    this.toolFavoriteImgBtn = toolFavoriteImgBtn;
    this.toolFreeImgBtn = toolFreeImgBtn;
    this.toolZanImgBtn = toolZanImgBtn;
    this.toolZanImgBtnAnmi = toolZanImgBtnAnmi;
    this.toolZanNumber = toolZanNumber;
    this.topTitleTv = topTitleTv;
    this.totalTime = totalTime;
    this.upperLayout = upperLayout;
    this.videoDetailTitle = videoDetailTitle;
    this.videoFromTitle = videoFromTitle;
    this.videoPlayTools = videoPlayTools;
    this.videoback = videoback;
    this.videotitle = videotitle;
    this.videoview = videoview;
    this.viewzoom = viewzoom;
  }

  @NonNull
  public static ActivityVideosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path with a parent: when attachToRoot is true the inflated tree is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component becomes the binding's DataBindingComponent. inflateInternal inflates the
    // layout and returns the binding created for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityVideosDetailBinding>inflateInternal(inflater, R.layout.activity_videos_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityVideosDetailBinding>inflateInternal(inflater, R.layout.activity_videos_detail, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_videos_detail, using the default component.
   */
  public static ActivityVideosDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideosDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind maps the view against this layout id, and the cast assumes
    // the view came from that layout.
    return (ActivityVideosDetailBinding)bind(component, view, R.layout.activity_videos_detail);
  }
}
