/*
 * Declares the abstract data-binding type for the fragment_be_use layout: a status bar view, a
 * RecyclerView and a nested title bar binding. Every inflate and bind overload without a component
 * argument fills one in with DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one. Those overloads reach ViewDataBinding with the fragment_be_use layout
 * id, and ViewDataBinding creates the instance.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;

public abstract class FragmentBeUseBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentStatusBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The included title bar, held as its own LayoutTitleBarBinding rather than as a bare view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  protected FragmentBeUseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View fragmentStatusBar, @NonNull RecyclerView rvList,
      @NonNull LayoutTitleBarBinding titleBar) {
    // _localFieldCount is passed straight to ViewDataBinding, and the three view fields are set
    // after the super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentStatusBar = fragmentStatusBar;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentBeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes above, attaching is delegated to inflateInternal through
    // attachToRoot, not done with an explicit addView.
    return ViewDataBinding.<FragmentBeUseBinding>inflateInternal(inflater, R.layout.fragment_be_use, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBeUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, which matches the one-argument inflate.
    return ViewDataBinding.<FragmentBeUseBinding>inflateInternal(inflater, R.layout.fragment_be_use, null, false, component);
  }

  public static FragmentBeUseBinding bind(@NonNull View view) {
    // Unlike the inflate overloads, this is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is given this layout id, and its result is cast, so view
    // must be the root of a fragment_be_use tree.
    return (FragmentBeUseBinding)bind(component, view, R.layout.fragment_be_use);
  }
}
