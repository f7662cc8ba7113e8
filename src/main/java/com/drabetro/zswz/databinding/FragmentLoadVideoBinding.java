/*
 * Declares the video player field for the video-loading fragment layout and the static factories
 * that build or attach a binding for it. The three-argument inflate, the one-argument inflate and
 * the one-argument bind fill in DataBindingUtil's default component and call their deprecated
 * counterparts. Those counterparts inflate R.layout.fragment_load_video or bind an existing view
 * through ViewDataBinding.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer;

/**
 * Holds the views of R.layout.fragment_load_video.
 */
public abstract class FragmentLoadVideoBinding extends ViewDataBinding {
  /**
   * Typed as NewsGSYVideoPlayer, so callers use it without casting.
   */
  @NonNull
  public final NewsGSYVideoPlayer videoPlayer;

  protected FragmentLoadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static FragmentLoadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLoadVideoBinding>inflateInternal(inflater, R.layout.fragment_load_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadVideoBinding>inflateInternal(inflater, R.layout.fragment_load_video, null, false, component);
  }

  @NonNull
  public static FragmentLoadVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the given view as this layout and casts the result to this type.
    return (FragmentLoadVideoBinding)bind(component, view, R.layout.fragment_load_video);
  }
}
