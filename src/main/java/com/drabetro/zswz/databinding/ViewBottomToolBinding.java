/*
 * Holds typed references to the views of the view_bottom_tool layout and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.view_bottom_tool, and bind wraps an
 * existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass ViewBottomToolBindingImpl finds the views
 * and hands them to the protected constructor, and because the fields are final they stay fixed
 * for the binding's lifetime.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.emoji.ExpandGridView;
import com.drabetro.zswz.widget.openview.ExtendEditText;

public abstract class ViewBottomToolBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomToolLayout;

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
  public final TextView toolBackImgBtn;

  @NonNull
  public final TextView toolCommentImgBtn;

  @NonNull
  public final TextView toolFavoriteImgBtn;

  @NonNull
  public final TextView toolFreeImgBtn;

  /**
   * Callers must pass the views in exactly this parameter order. _localFieldCount goes unchanged
   * to the base class, which uses it to size its tracking of observable fields.
   */
  protected ViewBottomToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomToolLayout, ExtendEditText commentEdit,
      ExpandGridView commentEmojiGridview, ImageView commentEmojiImg, LinearLayout commentLayout,
      Button commentSendBtn, TextView toolBackImgBtn, TextView toolCommentImgBtn,
      TextView toolFavoriteImgBtn, TextView toolFreeImgBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolLayout = bottomToolLayout;
    this.commentEdit = commentEdit;
    this.commentEmojiGridview = commentEmojiGridview;
    this.commentEmojiImg = commentEmojiImg;
    this.commentLayout = commentLayout;
    this.commentSendBtn = commentSendBtn;
    this.toolBackImgBtn = toolBackImgBtn;
    this.toolCommentImgBtn = toolCommentImgBtn;
    this.toolFavoriteImgBtn = toolFavoriteImgBtn;
    this.toolFreeImgBtn = toolFreeImgBtn;
  }

  @NonNull
  public static ViewBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; with attachToRoot true the
    // inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBottomToolBinding>inflateInternal(inflater, R.layout.view_bottom_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, so the result is inflated
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root gets no layout params from
    // a parent and the caller must add it to a hierarchy.
    return ViewDataBinding.<ViewBottomToolBinding>inflateInternal(inflater, R.layout.view_bottom_tool, null, false, component);
  }

  public static ViewBottomToolBinding bind(@NonNull View view) {
    // Uses the default component; this is the entry point when the layout was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_bottom_tool.
    return (ViewBottomToolBinding)bind(component, view, R.layout.view_bottom_tool);
  }
}
