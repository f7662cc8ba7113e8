/*
 * Holds typed handles to the views of the activity_my_post layout, plus static entry points that
 * inflate that layout or bind an already inflated view. Overloads without a component pass
 * DataBindingUtil's default component and forward to the overloads that take one. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_my_post. A subclass fills every
 * final field through the protected constructor, so each field is set once the object exists.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyPostBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvUserContent;

  @NonNull
  public final View fragmentStatusBar;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding for the included title bar layout, not a view; its own views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the views
   * are passed in this fixed parameter order.
   */
  protected ActivityMyPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvUserContent, View fragmentStatusBar, ImageView ivHeadImage,
      SmartRefreshLayout refreshLayout, RecyclerView rvList, LayoutTitleBarBinding titleBar,
      TextView tvFansNum, TextView tvFollowNum, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserContent = cvUserContent;
    this.fragmentStatusBar = fragmentStatusBar;
    this.ivHeadImage = ivHeadImage;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is typed as this binding.
    return ViewDataBinding.<ActivityMyPostBinding>inflateInternal(inflater, R.layout.activity_my_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityMyPostBinding>inflateInternal(inflater, R.layout.activity_my_post, null, false, component);
  }

  public static ActivityMyPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view was inflated from.
    return (ActivityMyPostBinding)bind(component, view, R.layout.activity_my_post);
  }
}
