/*
 * Exposes the top-level views of the activity_home layout: the root LinearLayout, a content pager
 * and a bottom bar. The subclass supplies them through the protected constructor, which stores
 * them in final fields. Callers get an instance through the inflate overloads, which build a new
 * tree, or through bind, which wraps an existing one; both default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NoSwipeViewPager;
import com.drabetro.zswz.widget.bottombar.BottomBarLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomBarLayout bottomBar;

  /**
   * llContent is the root view of the layout, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NoSwipeViewPager vpContent;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarLayout bottomBar, LinearLayout llContent, NoSwipeViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.llContent = llContent;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the caller must add the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant has no parent: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_home tree for the cast to this type to
    // hold.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
