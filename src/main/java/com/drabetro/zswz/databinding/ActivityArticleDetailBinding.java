/*
 * Abstract data binding for the activity_article_detail layout. It exposes a WebView, a load
 * render layout, a share view, a row of xunfei controls and three included layouts as final
 * fields. The inflate overloads pass this layout id to ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated; in both cases the data binding mapper
 * supplies the concrete subclass. Overloads without a component forward DataBindingUtil's default
 * one.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.MarqueTextView;
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.drabetro.zswz.widget.openview.BottomShareView;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final BottomShareView bottomShareView;

  /**
   * This field, the next one and topBarLayout hold bindings of included layouts, not views. Each
   * of them gives access to its own child views.
   */
  @NonNull
  public final LayoutBootomItemZanBinding bottomToolLayout;

  @NonNull
  public final LayoutNewsDetailBottomZanBinding bottomToolLayoutOne;

  @NonNull
  public final LoadRenderLayout loadRender;

  /**
   * Typed as the WebView from the com.tencent.smtt.sdk package, not android.webkit.WebView, so
   * callers work with that SDK's API.
   */
  @NonNull
  public final WebView newsContentWebview;

  @NonNull
  public final LayoutTitleBarBinding topBarLayout;

  @NonNull
  public final ImageView xunfeiCloseBtn;

  @NonNull
  public final CheckBox xunfeiPlayBox;

  @NonNull
  public final MarqueTextView xunfeiTitleText;

  @NonNull
  public final LinearLayout xunfeiView;

  /**
   * Every argument is assigned as given. The concrete subclass supplies them by casting slots of
   * its mapped view array.
   */
  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomShareView bottomShareView,
      LayoutBootomItemZanBinding bottomToolLayout,
      LayoutNewsDetailBottomZanBinding bottomToolLayoutOne, LoadRenderLayout loadRender,
      WebView newsContentWebview, LayoutTitleBarBinding topBarLayout, ImageView xunfeiCloseBtn,
      CheckBox xunfeiPlayBox, MarqueTextView xunfeiTitleText, LinearLayout xunfeiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShareView = bottomShareView;
    this.bottomToolLayout = bottomToolLayout;
    this.bottomToolLayoutOne = bottomToolLayoutOne;
    this.loadRender = loadRender;
    this.newsContentWebview = newsContentWebview;
    this.topBarLayout = topBarLayout;
    this.xunfeiCloseBtn = xunfeiCloseBtn;
    this.xunfeiPlayBox = xunfeiPlayBox;
    this.xunfeiTitleText = xunfeiTitleText;
    this.xunfeiView = xunfeiView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
  }

  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_article_detail.
    return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
  }
}
