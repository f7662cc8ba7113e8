/*
 * Exposes typed references to the views of view_loading_new (two ImageViews, a ProgressBar, a
 * TextView and the RelativeLayout rlContent) plus static factories to inflate or attach that
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_loading_new. The overloads and bind without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). ViewLoadingNewBindingImpl supplies the views through the
 * protected constructor, after which the final fields never change.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class ViewLoadingNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final ImageView loadProgressGif;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Parameters must arrive in this order; rlContent comes last although the subclass fills it from
   * the layout's root slot.
   */
  protected ViewLoadingNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadImage, ProgressBar loadProgress, ImageView loadProgressGif, TextView loadText,
      RelativeLayout rlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadImage = loadImage;
    this.loadProgress = loadProgress;
    this.loadProgressGif = loadProgressGif;
    this.loadText = loadText;
    this.rlContent = rlContent;
  }

  @NonNull
  public static ViewLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingNewBinding>inflateInternal(inflater, R.layout.view_loading_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoadingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ViewLoadingNewBinding>inflateInternal(inflater, R.layout.view_loading_new, null, false, component);
  }

  public static ViewLoadingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes that view was inflated from view_loading_new.
    return (ViewLoadingNewBinding)bind(component, view, R.layout.view_loading_new);
  }
}
