/*
 * Typed access to the livestream layout's eleven views and nested bindings, each stored once by
 * the constructor. These include two RecyclerViews, a SmartRefreshLayout, a ViewFlipper, a
 * CardView and an included title bar binding. The static inflate overloads build the binding from
 * R.layout.fragment_livestream, and the bind overloads wrap an existing view. Forms without a
 * component supply DataBindingUtil's default component and call the deprecated forms.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_livestream.
 */
public abstract class FragmentLivestreamBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvForetell;

  /**
   * Declared as a plain View, not a subclass, so only View methods apply.
   */
  @NonNull
  public final View fragmentStatusBar;

  @NonNull
  public final ImageView ivMenuMore;

  /**
   * One of two RecyclerViews; rvLiveList is a separate list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLive;

  @NonNull
  public final RecyclerView rvLiveList;

  /**
   * The included title bar is a nested binding whose views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvForetellNum;

  @NonNull
  public final TextView tvForetellTitle;

  /**
   * A ViewFlipper shows one child at a time, switching among its children.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Eleven view parameters in field name order; a subclass must pass them in this order.
   */
  protected FragmentLivestreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvForetell, View fragmentStatusBar, ImageView ivMenuMore, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout rlLive, RecyclerView rvLiveList,
      LayoutTitleBarBinding titleBar, TextView tvForetellNum, TextView tvForetellTitle,
      ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvForetell = cvForetell;
    this.fragmentStatusBar = fragmentStatusBar;
    this.ivMenuMore = ivMenuMore;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlLive = rlLive;
    this.rvLiveList = rvLiveList;
    this.titleBar = titleBar;
    this.tvForetellNum = tvForetellNum;
    this.tvForetellTitle = tvForetellTitle;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public static FragmentLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only supplies layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLivestreamBinding>inflateInternal(inflater, R.layout.fragment_livestream, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Standalone inflation: null parent and no attachment.
    return ViewDataBinding.<FragmentLivestreamBinding>inflateInternal(inflater, R.layout.fragment_livestream, null, false, component);
  }

  @NonNull
  public static FragmentLivestreamBinding bind(@NonNull View view) {
    // The view must have been inflated from R.layout.fragment_livestream.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivestreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLivestreamBinding)bind(component, view, R.layout.fragment_livestream);
  }
}
