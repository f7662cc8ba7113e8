/*
 * Holds the status bar placeholder, head image, refresh layout, list, included title bar binding
 * and name text view of activity_my_feed_press. It also offers the static entry points that
 * inflate that layout or bind a tree already inflated from it. Each entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_my_feed_press.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_my_feed_press.
 */
public abstract class ActivityMyFeedPressBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so it exposes no widget-specific methods without a cast.
   */
  @NonNull
  public final View fragmentStatusBar;

  /**
   * The image view from the layout; no image is loaded into it here.
   */
  @NonNull
  public final ImageView ivHeadImage;

  /**
   * The refresh container; no refresh or load listener is set in this class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The list view; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding for the included title bar, not a View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * The text view from the layout; no text is set in this class.
   */
  @NonNull
  public final TextView tvBrokeName;

  /**
   * Assigns all six fields from the arguments; each argument must already have the field's type.
   */
  protected ActivityMyFeedPressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fragmentStatusBar, ImageView ivHeadImage, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, LayoutTitleBarBinding titleBar, TextView tvBrokeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentStatusBar = fragmentStatusBar;
    this.ivHeadImage = ivHeadImage;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvBrokeName = tvBrokeName;
  }

  @NonNull
  public static ActivityMyFeedPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFeedPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters.
    return ViewDataBinding.<ActivityMyFeedPressBinding>inflateInternal(inflater, R.layout.activity_my_feed_press, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFeedPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFeedPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached.
    return ViewDataBinding.<ActivityMyFeedPressBinding>inflateInternal(inflater, R.layout.activity_my_feed_press, null, false, component);
  }

  @NonNull
  public static ActivityMyFeedPressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFeedPressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_feed_press.
    return (ActivityMyFeedPressBinding)bind(component, view, R.layout.activity_my_feed_press);
  }
}
