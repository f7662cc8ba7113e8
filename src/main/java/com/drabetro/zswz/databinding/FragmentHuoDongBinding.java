/*
 * Exposes the views of the activity layout: a close button, a container view, a WebView of the
 * type from the imported SDK, a load-state layout, a RecyclerView, a refresh layout and the
 * binding of an included title bar. The protected constructor stores each reference once. The
 * static inflate and bind overloads resolve a component, using DataBindingUtil's default when none
 * is given. They then rely on the ViewDataBinding helpers, keyed by R.layout.fragment_huo_dong, to
 * create the concrete binding.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentHuoDongBinding extends ViewDataBinding {
  public final ImageView dialogCloseBtn;

  public final LinearLayout dialogView;

  public final WebView dialogWebview;

  public final LoadRenderLayout loadRender;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike the other fields, this is a binding and not a view; its own fields reach the title
   * bar's views, and the parent keeps it in step.
   */
  public final LayoutTitleBarBinding titleBar;

  protected FragmentHuoDongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogCloseBtn, LinearLayout dialogView, WebView dialogWebview,
      LoadRenderLayout loadRender, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutTitleBarBinding titleBar) {
    // The base class needs the component, root and field count before the view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogView = dialogView;
    this.dialogWebview = dialogWebview;
    this.loadRender = loadRender;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentHuoDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHuoDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_huo_dong, attaches it only when attachToRoot is true, and returns the
    // binding for that layout cast to this type.
    return ViewDataBinding.<FragmentHuoDongBinding>inflateInternal(inflater, R.layout.fragment_huo_dong, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHuoDongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHuoDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached; callers must add its root to a container themselves.
    return ViewDataBinding.<FragmentHuoDongBinding>inflateInternal(inflater, R.layout.fragment_huo_dong, null, false, component);
  }

  public static FragmentHuoDongBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHuoDongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is fragment_huo_dong.
    return (FragmentHuoDongBinding)bind(component, view, R.layout.fragment_huo_dong);
  }
}
