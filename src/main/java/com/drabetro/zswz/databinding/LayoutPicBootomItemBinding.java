/*
 * Gives typed access to the five TextViews of the layout_pic_bootom_item bar and creates instances
 * either by inflating that layout or by binding a view inflated from it. Every static entry point
 * ends in inflateInternal or the base bind with R.layout.layout_pic_bootom_item. The overloads
 * without a component use DataBindingUtil's default component. The fields are final and set once
 * by the constructor.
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

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.layout_pic_bootom_item.
 */
public abstract class LayoutPicBootomItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView toolBackImgBtn;

  @NonNull
  public final TextView toolCommentDownload;

  @NonNull
  public final TextView toolCommentImgBtn;

  @NonNull
  public final TextView toolFavoriteImgBtn;

  @NonNull
  public final TextView toolFreeImgBtn;

  /**
   * All five parameters are TextViews, so the compiler cannot catch a swapped argument. The Impl
   * must pass them in this field-name order, or a field would silently hold another view.
   */
  protected LayoutPicBootomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toolBackImgBtn, TextView toolCommentDownload, TextView toolCommentImgBtn,
      TextView toolFavoriteImgBtn, TextView toolFreeImgBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBackImgBtn = toolBackImgBtn;
    this.toolCommentDownload = toolCommentDownload;
    this.toolCommentImgBtn = toolCommentImgBtn;
    this.toolFavoriteImgBtn = toolFavoriteImgBtn;
    this.toolFreeImgBtn = toolFreeImgBtn;
  }

  @NonNull
  public static LayoutPicBootomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPicBootomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPicBootomItemBinding>inflateInternal(inflater, R.layout.layout_pic_bootom_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPicBootomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPicBootomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root returned is detached.
    return ViewDataBinding.<LayoutPicBootomItemBinding>inflateInternal(inflater, R.layout.layout_pic_bootom_item, null, false, component);
  }

  @NonNull
  public static LayoutPicBootomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPicBootomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view must come from layout_pic_bootom_item.
    return (LayoutPicBootomItemBinding)bind(component, view, R.layout.layout_pic_bootom_item);
  }
}
