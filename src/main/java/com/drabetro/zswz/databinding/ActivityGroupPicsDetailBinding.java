/*
 * Gives typed access to the activity_group_pics_detail layout. It holds the banner view, the
 * load/render container and the bottom RelativeLayout directly, plus nested bindings for two
 * included layouts: the title bar and the bottom tool bar. The subclass supplies every reference
 * through the protected constructor. Callers obtain an instance from the inflate or bind
 * factories, which default the component to DataBindingUtil.getDefaultComponent() and funnel into
 * inflateInternal or the base bind.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.common.widget.banner.MZBannerView;

public abstract class ActivityGroupPicsDetailBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included layout_pic_bootom_item, not a View; its buttons and
   * text are reached through its own fields.
   */
  @NonNull
  public final LayoutPicBootomItemBinding bottomToolLayout;

  @NonNull
  public final LoadRenderLayout loadRender;

  @NonNull
  public final MZBannerView mzBannerView;

  @NonNull
  public final RelativeLayout rlContentBottom;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * _localFieldCount is 2 in the subclass, one slot for each nested binding: titleBar and
   * bottomToolLayout.
   */
  protected ActivityGroupPicsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutPicBootomItemBinding bottomToolLayout,
      LoadRenderLayout loadRender, MZBannerView mzBannerView, RelativeLayout rlContentBottom,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolLayout = bottomToolLayout;
    this.loadRender = loadRender;
    this.mzBannerView = mzBannerView;
    this.rlContentBottom = rlContentBottom;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityGroupPicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupPicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupPicsDetailBinding>inflateInternal(inflater, R.layout.activity_group_pics_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupPicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupPicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant has no parent: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityGroupPicsDetailBinding>inflateInternal(inflater, R.layout.activity_group_pics_detail, null, false, component);
  }

  public static ActivityGroupPicsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupPicsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_group_pics_detail tree, since the layout
    // id selects which binding class is created.
    return (ActivityGroupPicsDetailBinding)bind(component, view, R.layout.activity_group_pics_detail);
  }
}
