/*
 * Abstract data binding for the activity_article_link_to_detail layout. It exposes a WebView, a
 * load render layout, a share view, a status bar view, a horizontal layout and two included
 * layouts as final fields. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it,
 * with the data binding mapper supplying the concrete subclass. Overloads without a component
 * forward DataBindingUtil's default one.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.drabetro.zswz.widget.openview.BottomShareView;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityArticleLinkToDetailBinding extends ViewDataBinding {
  @NonNull
  public final BottomShareView bottomShareView;

  /**
   * Holds the binding of an included layout rather than a View, as titleBar below does. Each gives
   * access to its own child views.
   */
  @NonNull
  public final ViewBottomToolBinding bottomToolLayout;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View fragmentStatusBar;

  @NonNull
  public final LinearLayout layoutHorizontal;

  @NonNull
  public final LoadRenderLayout loadRender;

  @NonNull
  public final WebView newsContentWebview;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Fields are assigned as passed. _localFieldCount goes to ViewDataBinding, which sizes its table
   * of observed fields from it.
   */
  protected ActivityArticleLinkToDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomShareView bottomShareView,
      ViewBottomToolBinding bottomToolLayout, View fragmentStatusBar,
      LinearLayout layoutHorizontal, LoadRenderLayout loadRender, WebView newsContentWebview,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShareView = bottomShareView;
    this.bottomToolLayout = bottomToolLayout;
    this.fragmentStatusBar = fragmentStatusBar;
    this.layoutHorizontal = layoutHorizontal;
    this.loadRender = loadRender;
    this.newsContentWebview = newsContentWebview;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityArticleLinkToDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component. When attachToRoot is true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleLinkToDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleLinkToDetailBinding>inflateInternal(inflater, R.layout.activity_article_link_to_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticleLinkToDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleLinkToDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleLinkToDetailBinding>inflateInternal(inflater, R.layout.activity_article_link_to_detail, null, false, component);
  }

  public static ActivityArticleLinkToDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleLinkToDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_article_link_to_detail, and casts the mapper's result
    // to this type.
    return (ActivityArticleLinkToDetailBinding)bind(component, view, R.layout.activity_article_link_to_detail);
  }
}
