/*
 * Declares the tab indicator and pager fields for the fragment_subnews layout and the static
 * factories that return a binding for it. The generated subclass supplies both views through the
 * protected constructor. inflate and bind without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads inflate
 * R.layout.fragment_subnews or map an existing view.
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
 * Holds the views of R.layout.fragment_subnews.
 */
public abstract class FragmentSubnewsBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the indicator and the pager in that order; the subclass passes slots 1 and 2.
   */
  protected FragmentSubnewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator mMagicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMagicIndicator = mMagicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSubnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form mirrors LayoutInflater.inflate with a parent and an attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubnewsBinding>inflateInternal(inflater, R.layout.fragment_subnews, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root is returned detached.
    return ViewDataBinding.<FragmentSubnewsBinding>inflateInternal(inflater, R.layout.fragment_subnews, null, false, component);
  }

  @NonNull
  public static FragmentSubnewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubnewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_subnews on the given view and casts it.
    return (FragmentSubnewsBinding)bind(component, view, R.layout.fragment_subnews);
  }
}
