/*
 * Abstract binding for layout activity_soke. It holds three ImageViews, a MagicIndicator from the
 * com.common widget package and a ViewPager, and has no included layouts. The static inflate
 * overloads call ViewDataBinding.inflateInternal with this layout id, and bind attaches to an
 * inflated tree. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate. The constructor only stores the views that a subclass passes in.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.widget.magicIndicator.MagicIndicator;
import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.activity_soke.
 */
public abstract class ActivitySokeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView ivAddSokeMore;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as the indicator class from com.common.widget.magicIndicator, so the view in the layout
   * must be of that type for the subclass's cast to succeed.
   */
  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three ImageView parameters come in the order backBtn, ivAddSokeMore, ivMore. Swapping two
   * of them still compiles but binds the wrong views.
   */
  protected ActivitySokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView ivAddSokeMore, ImageView ivMore, MagicIndicator mMagicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.ivAddSokeMore = ivAddSokeMore;
    this.ivMore = ivMore;
    this.mMagicIndicator = mMagicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both forms inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters; attachToRoot decides whether the tree is added to it.
    return ViewDataBinding.<ActivitySokeBinding>inflateInternal(inflater, R.layout.activity_soke, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivitySokeBinding>inflateInternal(inflater, R.layout.activity_soke, null, false, component);
  }

  @NonNull
  public static ActivitySokeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySokeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id; the cast holds only when the view is the root of
    // activity_soke.
    return (ActivitySokeBinding)bind(component, view, R.layout.activity_soke);
  }
}
