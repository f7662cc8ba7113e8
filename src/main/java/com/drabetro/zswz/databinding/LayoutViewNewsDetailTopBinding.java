/*
 * Declares the data-binding form of the layout_view_news_detail_top header: back, close, comment
 * count and share text views, a RelativeLayout container and a divider line. Its static inflate
 * and bind methods pass the layout id to the ViewDataBinding and DataBindingUtil helpers, which
 * create the concrete subclass and fill the fields. The overloads that take no component use
 * DataBindingUtil's default component, which may be null.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class LayoutViewNewsDetailTopBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so any view class under this id is accepted and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView newsdetailTopBack;

  @NonNull
  public final TextView newsdetailTopClose;

  @NonNull
  public final TextView newsdetailTopCommentnum;

  /**
   * The subclass passes the layout root in this field, so it is the same object as getRoot.
   */
  @NonNull
  public final RelativeLayout newsdetailTopLayout;

  @NonNull
  public final TextView newsdetailTopShare;

  /**
   * The subclass finds and casts each view before this call, and _localFieldCount gives the number
   * of observable fields it tracks; the base only stores them.
   */
  protected LayoutViewNewsDetailTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divideLine, TextView newsdetailTopBack, TextView newsdetailTopClose,
      TextView newsdetailTopCommentnum, RelativeLayout newsdetailTopLayout,
      TextView newsdetailTopShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divideLine = divideLine;
    this.newsdetailTopBack = newsdetailTopBack;
    this.newsdetailTopClose = newsdetailTopClose;
    this.newsdetailTopCommentnum = newsdetailTopCommentnum;
    this.newsdetailTopLayout = newsdetailTopLayout;
    this.newsdetailTopShare = newsdetailTopShare;
  }

  @NonNull
  public static LayoutViewNewsDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewNewsDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds, so the returned object has every field set; root
    // and attachToRoot go to the inflater unchanged.
    return ViewDataBinding.<LayoutViewNewsDetailTopBinding>inflateInternal(inflater, R.layout.layout_view_news_detail_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewNewsDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewNewsDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and unattached.
    return ViewDataBinding.<LayoutViewNewsDetailTopBinding>inflateInternal(inflater, R.layout.layout_view_news_detail_top, null, false, component);
  }

  public static LayoutViewNewsDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewNewsDetailTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds, and the cast narrows the result to
    // this type.
    return (LayoutViewNewsDetailTopBinding)bind(component, view, R.layout.layout_view_news_detail_top);
  }
}
