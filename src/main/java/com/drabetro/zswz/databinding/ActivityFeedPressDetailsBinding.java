/*
 * Declares the views of the press details layout as public fields and provides the inflate and
 * bind entry points that produce a binding for it. The concrete subclass passes each view in
 * through the constructor. The static methods find that subclass by the layout id
 * R.layout.activity_feed_press_details. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_feed_press_details.
 */
public abstract class ActivityFeedPressDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout feedHimInformation;

  @NonNull
  public final View fragmentStatusBar;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the included title bar's own binding, not a view; its views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBrokeIntroduce;

  @NonNull
  public final TextView tvBrokeName;

  /**
   * The parameters follow the fields in alphabetical order, and the subclass's casts must keep
   * this same order. _localFieldCount is the number of observed fields.
   */
  protected ActivityFeedPressDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout feedHimInformation, View fragmentStatusBar,
      ImageView ivHeadImage, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      LayoutTitleBarBinding titleBar, TextView tvBrokeIntroduce, TextView tvBrokeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedHimInformation = feedHimInformation;
    this.fragmentStatusBar = fragmentStatusBar;
    this.ivHeadImage = ivHeadImage;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvBrokeIntroduce = tvBrokeIntroduce;
    this.tvBrokeName = tvBrokeName;
  }

  @NonNull
  public static ActivityFeedPressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The form with an Object component; the overload above passes the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedPressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for this layout id.
    return ViewDataBinding.<ActivityFeedPressDetailsBinding>inflateInternal(inflater, R.layout.activity_feed_press_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedPressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to apply them
    // until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedPressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedPressDetailsBinding>inflateInternal(inflater, R.layout.activity_feed_press_details, null, false, component);
  }

  @NonNull
  public static ActivityFeedPressDetailsBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedPressDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_feed_press_details for the binding to be found for
    // this id.
    return (ActivityFeedPressDetailsBinding)bind(component, view, R.layout.activity_feed_press_details);
  }
}
