/*
 * Exposes the load render layout, the included title bar binding and the web view of
 * activity_link_web_view. Its static entry points inflate that layout or bind an already inflated
 * tree. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_link_web_view, and the non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent().
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.load.LoadRenderLayout;

/**
 * Holds the views of R.layout.activity_link_web_view.
 */
public abstract class ActivityLinkWebViewBinding extends ViewDataBinding {
  /**
   * Held as found in the layout; nothing in this class changes its state.
   */
  @NonNull
  public final LoadRenderLayout loadRender;

  /**
   * A nested binding for the included title bar, not a View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * A plain WebView reference; no settings or client are applied here.
   */
  @NonNull
  public final WebView webview;

  /**
   * Called by the subclass with views taken from the mapped tree, in the order loadRender,
   * titleBar, webview.
   */
  protected ActivityLinkWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadRenderLayout loadRender, LayoutTitleBarBinding titleBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadRender = loadRender;
    this.titleBar = titleBar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityLinkWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLinkWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityLinkWebViewBinding>inflateInternal(inflater, R.layout.activity_link_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLinkWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root without attaching returns a detached tree.
    return ViewDataBinding.<ActivityLinkWebViewBinding>inflateInternal(inflater, R.layout.activity_link_web_view, null, false, component);
  }

  @NonNull
  public static ActivityLinkWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLinkWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_link_web_view.
    return (ActivityLinkWebViewBinding)bind(component, view, R.layout.activity_link_web_view);
  }
}
