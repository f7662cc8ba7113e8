/*
 * Gives typed access to the fragment_video layout's status bar view, its FrameLayout and the
 * binding of its included title bar, and creates instances either by inflating that layout or by
 * binding a view already inflated from it. Each static entry point ends in inflateInternal or the
 * base bind with R.layout.fragment_video. The overloads without a component pass DataBindingUtil's
 * default component instead. titleBar is itself a binding object, so the title bar's views are
 * reached through it rather than as fields here.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.fragment_video.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentStatusBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Each field is final and assigned exactly once here. A subclass passes the views it found, in
   * field-name order, along with the count of fields it observes.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fragmentStatusBar, FrameLayout frameLayout, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentStatusBar = fragmentStatusBar;
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned binding's root is not added to
    // any view group.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
