/*
 * Holds typed references to the slide-video screen: a back image, a share view and the list that
 * holds the slides. Static factories inflate R.layout.activity_slide_video or bind a view already
 * inflated from it, and every path ends in a ViewDataBinding helper. A subclass supplies the three
 * views through the protected constructor, and callers use the fields instead of looking views up
 * by id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.openview.BottomShareView;

public abstract class ActivitySlideVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  /**
   * Uses the BottomShareView widget from the app's openview package.
   */
  @NonNull
  public final BottomShareView bottomShareView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only subclasses call this constructor. The three references are fixed once here.
   */
  protected ActivitySlideVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, BottomShareView bottomShareView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.bottomShareView = bottomShareView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySlideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component currently set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySlideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_slide_video into root, attached only when attachToRoot is true.
    return ViewDataBinding.<ActivitySlideVideoBinding>inflateInternal(inflater, R.layout.activity_slide_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySlideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySlideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is free to be placed by the
    // caller.
    return ViewDataBinding.<ActivitySlideVideoBinding>inflateInternal(inflater, R.layout.activity_slide_video, null, false, component);
  }

  public static ActivitySlideVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySlideVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to create, and the result is cast to this
    // class.
    return (ActivitySlideVideoBinding)bind(component, view, R.layout.activity_slide_video);
  }
}
