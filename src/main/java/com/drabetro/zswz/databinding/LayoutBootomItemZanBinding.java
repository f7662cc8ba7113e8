/*
 * Declares the data-binding holder for layout_bootom_item_zan: a LinearLayout toolbar with ten
 * TextView items. The class is abstract; its static inflate and bind methods go through
 * ViewDataBinding, which builds the concrete binding registered for that layout id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The deprecated overloads pass a
 * caller's component straight through.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class LayoutBootomItemZanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomToolLayout;

  @NonNull
  public final TextView toolBackImgBtn;

  @NonNull
  public final TextView toolCommentImgBtn;

  @NonNull
  public final TextView toolFavoriteImgBtn;

  @NonNull
  public final TextView toolFreeImgBtn;

  @NonNull
  public final TextView toolUnzanImgBtn;

  @NonNull
  public final TextView toolUnzanImgBtnAnmi;

  @NonNull
  public final TextView toolUnzanNumber;

  @NonNull
  public final TextView toolZanImgBtn;

  @NonNull
  public final TextView toolZanImgBtnAnmi;

  @NonNull
  public final TextView toolZanNumber;

  /**
   * Subclasses pass in views they have already located. Each field is final and set once here, so
   * it stays tied to this tree for the binding's lifetime. _localFieldCount tells the base class
   * how many observable fields it has to track.
   */
  protected LayoutBootomItemZanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomToolLayout, TextView toolBackImgBtn, TextView toolCommentImgBtn,
      TextView toolFavoriteImgBtn, TextView toolFreeImgBtn, TextView toolUnzanImgBtn,
      TextView toolUnzanImgBtnAnmi, TextView toolUnzanNumber, TextView toolZanImgBtn,
      TextView toolZanImgBtnAnmi, TextView toolZanNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolLayout = bottomToolLayout;
    this.toolBackImgBtn = toolBackImgBtn;
    this.toolCommentImgBtn = toolCommentImgBtn;
    this.toolFavoriteImgBtn = toolFavoriteImgBtn;
    this.toolFreeImgBtn = toolFreeImgBtn;
    this.toolUnzanImgBtn = toolUnzanImgBtn;
    this.toolUnzanImgBtnAnmi = toolUnzanImgBtnAnmi;
    this.toolUnzanNumber = toolUnzanNumber;
    this.toolZanImgBtn = toolZanImgBtn;
    this.toolZanImgBtnAnmi = toolZanImgBtnAnmi;
    this.toolZanNumber = toolZanNumber;
  }

  @NonNull
  public static LayoutBootomItemZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate, and the component
    // used is the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBootomItemZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for its id.
    return ViewDataBinding.<LayoutBootomItemZanBinding>inflateInternal(inflater, R.layout.layout_bootom_item_zan, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBootomItemZanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a view group
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBootomItemZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload, with no parent and no attach.
    return ViewDataBinding.<LayoutBootomItemZanBinding>inflateInternal(inflater, R.layout.layout_bootom_item_zan, null, false, component);
  }

  @NonNull
  public static LayoutBootomItemZanBinding bind(@NonNull View view) {
    // Binds a tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBootomItemZanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_bootom_item_zan, since the base bind
    // picks the binding class from that layout id.
    return (LayoutBootomItemZanBinding)bind(component, view, R.layout.layout_bootom_item_zan);
  }
}
