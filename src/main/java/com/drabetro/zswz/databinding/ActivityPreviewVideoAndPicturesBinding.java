/*
 * Declares the view references of activity_preview_video_and_pictures and the static ways to get a
 * binding for them. The overloads that take no component fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those call inflateInternal with this layout id
 * and return the concrete subclass, and bind does the same for a tree that is already inflated.
 * The protected constructor sets each field once, and the subclass calls it after mapping the
 * views.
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

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.activity_preview_video_and_pictures.
 */
public abstract class ActivityPreviewVideoAndPicturesBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ViewPager viewpage;

  /**
   * _localFieldCount sizes the parent's table of observed fields; the subclass passes 1, used for
   * the title bar.
   */
  protected ActivityPreviewVideoAndPicturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBarBinding titleBar, ViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.viewpage = viewpage;
  }

  @NonNull
  public static ActivityPreviewVideoAndPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewVideoAndPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewVideoAndPicturesBinding>inflateInternal(inflater, R.layout.activity_preview_video_and_pictures, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewVideoAndPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewVideoAndPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityPreviewVideoAndPicturesBinding>inflateInternal(inflater, R.layout.activity_preview_video_and_pictures, null, false, component);
  }

  @NonNull
  public static ActivityPreviewVideoAndPicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewVideoAndPicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to view if there is one, otherwise maps the tree; the
    // cast assumes the view came from this layout.
    return (ActivityPreviewVideoAndPicturesBinding)bind(component, view, R.layout.activity_preview_video_and_pictures);
  }
}
