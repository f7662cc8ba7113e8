/*
 * Declares the typed view field for the image-loading fragment layout and the static entry points
 * that create or attach a binding for it. inflate builds the view tree from
 * R.layout.fragment_load_image, and bind wraps an existing tree. The undeprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones, which do the work through
 * ViewDataBinding.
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

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.fragment_load_image.
 */
public abstract class FragmentLoadImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * The generated subclass calls this with the ImageView it found and passes 0 for
   * _localFieldCount.
   */
  protected FragmentLoadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static FragmentLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadImageBinding>inflateInternal(inflater, R.layout.fragment_load_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is not added to any
    // view group.
    return ViewDataBinding.<FragmentLoadImageBinding>inflateInternal(inflater, R.layout.fragment_load_image, null, false, component);
  }

  @NonNull
  public static FragmentLoadImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_load_image.
    return (FragmentLoadImageBinding)bind(component, view, R.layout.fragment_load_image);
  }
}
