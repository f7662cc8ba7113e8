/*
 * Holds typed references to the single-image screen: the photo view, a reload image, a progress
 * bar, a bottom tool bar with back and save controls, and the root container. Static factories
 * inflate R.layout.activity_single_image or bind an existing view of it, and each delegates to a
 * ViewDataBinding helper. The subclass passes in all seven views through the protected
 * constructor. No view of an included layout is exposed, so every field is a plain view.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.photoview.PhotoView;

public abstract class ActivitySingleImageBinding extends ViewDataBinding {
  @NonNull
  public final Button backImage;

  @NonNull
  public final RelativeLayout bottomToolLayout;

  /**
   * Uses the PhotoView widget from the app's photoview package to display the image.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBarUp;

  @NonNull
  public final ImageView reloadingImage;

  @NonNull
  public final TextView saveImage;

  /**
   * ActivitySingleImageBindingImpl fills this field with the root view (slot 0) of the layout.
   */
  @NonNull
  public final RelativeLayout weiboImageShow;

  /**
   * Only subclasses call this constructor. All seven final fields are set here and never
   * reassigned.
   */
  protected ActivitySingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backImage, RelativeLayout bottomToolLayout, PhotoView photoView,
      ProgressBar progressBarUp, ImageView reloadingImage, TextView saveImage,
      RelativeLayout weiboImageShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.bottomToolLayout = bottomToolLayout;
    this.photoView = photoView;
    this.progressBarUp = progressBarUp;
    this.reloadingImage = reloadingImage;
    this.saveImage = saveImage;
    this.weiboImageShow = weiboImageShow;
  }

  @NonNull
  public static ActivitySingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_single_image into root, attached when attachToRoot is true.
    return ViewDataBinding.<ActivitySingleImageBinding>inflateInternal(inflater, R.layout.activity_single_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the root keeps no parent layout parameters.
    return ViewDataBinding.<ActivitySingleImageBinding>inflateInternal(inflater, R.layout.activity_single_image, null, false, component);
  }

  public static ActivitySingleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type for the view, and the result is cast to this class.
    return (ActivitySingleImageBinding)bind(component, view, R.layout.activity_single_image);
  }
}
