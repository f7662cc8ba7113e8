/*
 * Typed access to the link detail layout: a progress bar, a RelativeLayout, a WebView and a nested
 * title bar binding. The constructor assigns these four final fields once. The inflate overloads
 * create an instance from R.layout.activity_weibo_link_detail, and the bind overloads attach one
 * to a view already inflated. Each short form supplies DataBindingUtil's default component and
 * delegates to a deprecated form.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Holds the views of R.layout.activity_weibo_link_detail.
 */
public abstract class ActivityWeiboLinkDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Typed as a RelativeLayout container, so its children are reached through it.
   */
  @NonNull
  public final RelativeLayout newsContentBigImageView;

  /**
   * A WebView from com.tencent.smtt.sdk, not the platform android.webkit class.
   */
  @NonNull
  public final WebView newsContentWebview;

  /**
   * Nested binding of the included title bar, not a view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * The parameters arrive in alphabetical order of field name, so a subclass must match that
   * order, not the layout's order.
   */
  protected ActivityWeiboLinkDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingProgressBar, RelativeLayout newsContentBigImageView,
      WebView newsContentWebview, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressBar = loadingProgressBar;
    this.newsContentBigImageView = newsContentBigImageView;
    this.newsContentWebview = newsContentWebview;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityWeiboLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeiboLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeiboLinkDetailBinding>inflateInternal(inflater, R.layout.activity_weibo_link_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeiboLinkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeiboLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attachToRoot: the view is inflated standalone.
    return ViewDataBinding.<ActivityWeiboLinkDetailBinding>inflateInternal(inflater, R.layout.activity_weibo_link_detail, null, false, component);
  }

  @NonNull
  public static ActivityWeiboLinkDetailBinding bind(@NonNull View view) {
    // The view must come from R.layout.activity_weibo_link_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeiboLinkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeiboLinkDetailBinding)bind(component, view, R.layout.activity_weibo_link_detail);
  }
}
