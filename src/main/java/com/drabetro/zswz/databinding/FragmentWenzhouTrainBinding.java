/*
 * Binding type for the fragment_wenzhou_train layout, holding four non-null references: a
 * BottomShareView, a status bar View, the binding of the included title bar layout, and a WebView.
 * Subclasses supply these through the protected constructor. The static inflate and bind methods
 * produce instances either by inflating the layout or by attaching to a view already built from
 * it. The plain overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones.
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
import com.drabetro.zswz.widget.openview.BottomShareView;
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentWenzhouTrainBinding extends ViewDataBinding {
  @NonNull
  public final BottomShareView bottomShareView;

  @NonNull
  public final View fragmentStatusBar;

  /**
   * A nested binding rather than a View; the title bar's own views are reached through its fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final WebView webview;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must cast each
   * mapped slot to the matching position.
   */
  protected FragmentWenzhouTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomShareView bottomShareView, View fragmentStatusBar, LayoutTitleBarBinding titleBar,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShareView = bottomShareView;
    this.fragmentStatusBar = fragmentStatusBar;
    this.titleBar = titleBar;
    this.webview = webview;
  }

  @NonNull
  public static FragmentWenzhouTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWenzhouTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<FragmentWenzhouTrainBinding>inflateInternal(inflater, R.layout.fragment_wenzhou_train, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWenzhouTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWenzhouTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the view is returned unattached and without layout params from a
    // parent.
    return ViewDataBinding.<FragmentWenzhouTrainBinding>inflateInternal(inflater, R.layout.fragment_wenzhou_train, null, false, component);
  }

  public static FragmentWenzhouTrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWenzhouTrainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the view is matched to fragment_wenzhou_train before the result
    // is cast to this type.
    return (FragmentWenzhouTrainBinding)bind(component, view, R.layout.fragment_wenzhou_train);
  }
}
