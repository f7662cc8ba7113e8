/*
 * Abstract binding that gives typed access to the views of layout activity_release_circle_label: a
 * RecyclerView, the included title bar (held as its own binding) and a submit TextView. The static
 * inflate overloads build the view tree through ViewDataBinding.inflateInternal with this layout
 * id, and bind wraps a view tree that already exists. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and otherwise take the same path. The constructor
 * only stores references that a subclass has already located.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.activity_release_circle_label.
 */
public abstract class ActivityReleaseCircleLabelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The _localFieldCount argument sizes the base class's table of observed fields; a subclass
   * passes how many it watches.
   */
  protected ActivityReleaseCircleLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, LayoutTitleBarBinding titleBar,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityReleaseCircleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both entry points inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseCircleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReleaseCircleLabelBinding>inflateInternal(inflater, R.layout.activity_release_circle_label, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleaseCircleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseCircleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree comes back detached; the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ActivityReleaseCircleLabelBinding>inflateInternal(inflater, R.layout.activity_release_circle_label, null, false, component);
  }

  @NonNull
  public static ActivityReleaseCircleLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseCircleLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id, so the view passed in must be the root of
    // activity_release_circle_label for the cast to hold.
    return (ActivityReleaseCircleLabelBinding)bind(component, view, R.layout.activity_release_circle_label);
  }
}
