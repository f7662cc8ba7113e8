/*
 * Exposes the views of the activity_feed_details layout as typed final fields, and provides static
 * factories that inflate that layout or wrap a view already inflated from it. Besides framework
 * views, the fields include the custom GridImageLayout and NewsTextView widgets, and the included
 * title bar as a nested binding. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which give R.layout.activity_feed_details to
 * ViewDataBinding.inflateInternal or bind.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.GridImageLayout;
import com.drabetro.zswz.widget.NewsTextView;

public abstract class ActivityFeedDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivProceed;

  @NonNull
  public final RelativeLayout llReplyData;

  @NonNull
  public final RelativeLayout rlSchedule;

  @NonNull
  public final GridImageLayout rvImageView;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final NewsTextView tvContent;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * viewLeftLine and viewRightLine are typed only as View, so only base View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View viewLeftLine;

  @NonNull
  public final View viewRightLine;

  /**
   * Stores each argument in its matching final field. _localFieldCount goes to ViewDataBinding to
   * size its observable field tracking.
   */
  protected ActivityFeedDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFinish, ImageView ivHeadImage, ImageView ivProceed,
      RelativeLayout llReplyData, RelativeLayout rlSchedule, GridImageLayout rvImageView,
      RecyclerView rvReply, LayoutTitleBarBinding titleBar, NewsTextView tvContent, TextView tvFinish,
      TextView tvProceed, TextView tvTime, TextView tvUserName, View viewLeftLine,
      View viewRightLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinish = ivFinish;
    this.ivHeadImage = ivHeadImage;
    this.ivProceed = ivProceed;
    this.llReplyData = llReplyData;
    this.rlSchedule = rlSchedule;
    this.rvImageView = rvImageView;
    this.rvReply = rvReply;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
    this.tvProceed = tvProceed;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewLeftLine = viewLeftLine;
    this.viewRightLine = viewRightLine;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the result is not added to
   * it.
   */
  @NonNull
  public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding ViewDataBinding returns for this type.
    return ViewDataBinding.<ActivityFeedDetailsBinding>inflateInternal(inflater, R.layout.activity_feed_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedDetailsBinding>inflateInternal(inflater, R.layout.activity_feed_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_feed_details instead of inflating new views.
   */
  @NonNull
  public static ActivityFeedDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the general binding type for this layout id, so it is cast here.
    return (ActivityFeedDetailsBinding)bind(component, view, R.layout.activity_feed_details);
  }
}
