/*
 * Gives typed access to the twelve views with ids in the layout_news_detail_bottom_zan bar. These
 * are the operation row (write, zan, unzan, collect and share) and the comment row with its emoji
 * image, ExtendEditText, send button and ExpandGridView. Instances come from inflating that layout
 * or from binding a view already inflated from it. Every static entry point ends in
 * inflateInternal or the base bind with that layout id, and the overloads without a component use
 * DataBindingUtil's default one. The views are final fields assigned once in the constructor, so
 * callers read them directly after inflation.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.emoji.ExpandGridView;
import com.drabetro.zswz.widget.openview.ExtendEditText;

/**
 * Holds the views of R.layout.layout_news_detail_bottom_zan.
 */
public abstract class LayoutNewsDetailBottomZanBinding extends ViewDataBinding {
  @NonNull
  public final ExtendEditText commentEdit;

  @NonNull
  public final ExpandGridView commentEmojiGridview;

  @NonNull
  public final ImageView commentEmojiImg;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final Button commentSendBtn;

  @NonNull
  public final LinearLayout newsdetailBottomLayout;

  @NonNull
  public final ImageView newsdetailBottomOperationCollect;

  @NonNull
  public final RelativeLayout newsdetailBottomOperationLayout;

  @NonNull
  public final ImageView newsdetailBottomOperationShare;

  @NonNull
  public final LinearLayout newsdetailBottomOperationUnzanLayout;

  @NonNull
  public final LinearLayout newsdetailBottomOperationWriteLayout;

  @NonNull
  public final LinearLayout newsdetailBottomOperationZanLayout;

  /**
   * Takes the views in the alphabetical order of the field names, and the Impl must pass them in
   * exactly that order. Five of the parameters are LinearLayouts, so swapping two of them would
   * compile and quietly store the wrong view; a swap between different types would fail with a
   * cast error instead.
   */
  protected LayoutNewsDetailBottomZanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendEditText commentEdit, ExpandGridView commentEmojiGridview,
      ImageView commentEmojiImg, LinearLayout commentLayout, Button commentSendBtn,
      LinearLayout newsdetailBottomLayout, ImageView newsdetailBottomOperationCollect,
      RelativeLayout newsdetailBottomOperationLayout, ImageView newsdetailBottomOperationShare,
      LinearLayout newsdetailBottomOperationUnzanLayout,
      LinearLayout newsdetailBottomOperationWriteLayout,
      LinearLayout newsdetailBottomOperationZanLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEdit = commentEdit;
    this.commentEmojiGridview = commentEmojiGridview;
    this.commentEmojiImg = commentEmojiImg;
    this.commentLayout = commentLayout;
    this.commentSendBtn = commentSendBtn;
    this.newsdetailBottomLayout = newsdetailBottomLayout;
    this.newsdetailBottomOperationCollect = newsdetailBottomOperationCollect;
    this.newsdetailBottomOperationLayout = newsdetailBottomOperationLayout;
    this.newsdetailBottomOperationShare = newsdetailBottomOperationShare;
    this.newsdetailBottomOperationUnzanLayout = newsdetailBottomOperationUnzanLayout;
    this.newsdetailBottomOperationWriteLayout = newsdetailBottomOperationWriteLayout;
    this.newsdetailBottomOperationZanLayout = newsdetailBottomOperationZanLayout;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument form, which does the
   * inflation.
   */
  @NonNull
  public static LayoutNewsDetailBottomZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewsDetailBottomZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsDetailBottomZanBinding>inflateInternal(inflater, R.layout.layout_news_detail_bottom_zan, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewsDetailBottomZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewsDetailBottomZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the bar's root is returned unattached.
    return ViewDataBinding.<LayoutNewsDetailBottomZanBinding>inflateInternal(inflater, R.layout.layout_news_detail_bottom_zan, null, false, component);
  }

  @NonNull
  public static LayoutNewsDetailBottomZanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewsDetailBottomZanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from layout_news_detail_bottom_zan and casts the
    // library's result to this type.
    return (LayoutNewsDetailBottomZanBinding)bind(component, view, R.layout.layout_news_detail_bottom_zan);
  }
}
