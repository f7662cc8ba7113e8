/*
 * Declares the refresh layout, list and load-render fields for the fragment_soking_follow layout,
 * plus static factories for creating a binding. The protected constructor receives the three views
 * from the generated subclass and stores them in final fields. inflate builds a new tree from the
 * layout, and bind maps one that already exists. The forms without a component supply
 * DataBindingUtil's default component and call the deprecated forms, which do the work.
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
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_soking_follow.
 */
public abstract class FragmentSokingFollowBinding extends ViewDataBinding {
  @NonNull
  public final LoadRenderLayout loadRender;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Argument order is loadRender, refreshLayout, rvList; the subclass passes slots 3, 1 and 2 in
   * that order.
   */
  protected FragmentSokingFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadRenderLayout loadRender, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadRender = loadRender;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentSokingFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding; whether its root is attached to root follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSokingFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSokingFollowBinding>inflateInternal(inflater, R.layout.fragment_soking_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSokingFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSokingFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must add the returned root to a view group itself.
    return ViewDataBinding.<FragmentSokingFollowBinding>inflateInternal(inflater, R.layout.fragment_soking_follow, null, false, component);
  }

  @NonNull
  public static FragmentSokingFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSokingFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the view as fragment_soking_follow and casts the result to this type.
    return (FragmentSokingFollowBinding)bind(component, view, R.layout.fragment_soking_follow);
  }
}
