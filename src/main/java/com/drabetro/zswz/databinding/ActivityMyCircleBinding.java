/*
 * Exposes the indicator, the included title bar binding and the view pager of activity_my_circle,
 * plus static factories that inflate that layout or bind an existing tree. All factories reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_my_circle. The
 * non-deprecated overloads only fill in DataBindingUtil.getDefaultComponent().
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.widget.magicIndicator.MagicIndicator;
import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.activity_my_circle.
 */
public abstract class ActivityMyCircleBinding extends ViewDataBinding {
  /**
   * The paging indicator taken from id m_magic_indicator; this class does not connect it to
   * viewPager.
   */
  @NonNull
  public final MagicIndicator mMagicIndicator;

  /**
   * A nested binding for the included title bar rather than a View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * The pager found in the layout; no adapter is set here.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses supply the views found in the mapped tree together with their observable field
   * count.
   */
  protected ActivityMyCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator mMagicIndicator, LayoutTitleBarBinding titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMagicIndicator = mMagicIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the tree is attached to root depends on attachToRoot; root may be null.
    return ViewDataBinding.<ActivityMyCircleBinding>inflateInternal(inflater, R.layout.activity_my_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached.
    return ViewDataBinding.<ActivityMyCircleBinding>inflateInternal(inflater, R.layout.activity_my_circle, null, false, component);
  }

  @NonNull
  public static ActivityMyCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_my_circle.
    return (ActivityMyCircleBinding)bind(component, view, R.layout.activity_my_circle);
  }
}
