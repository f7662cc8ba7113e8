/*
 * Gives typed access to the list code layout's RecyclerView and SmartRefreshLayout, which the
 * constructor stores in final fields. The inflate overloads create the binding from
 * R.layout.fragment_list_code, and the bind overloads attach it to an existing view. The versions
 * without a component add DataBindingUtil's default component.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_list_code.
 */
public abstract class FragmentListCodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters follow field name order: recyclerView, then refreshLayout.
   */
  protected FragmentListCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentListCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListCodeBinding>inflateInternal(inflater, R.layout.fragment_list_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attachToRoot, so the view is returned unattached.
    return ViewDataBinding.<FragmentListCodeBinding>inflateInternal(inflater, R.layout.fragment_list_code, null, false, component);
  }

  @NonNull
  public static FragmentListCodeBinding bind(@NonNull View view) {
    // The view must have been inflated from R.layout.fragment_list_code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListCodeBinding)bind(component, view, R.layout.fragment_list_code);
  }
}
