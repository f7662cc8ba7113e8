/*
 * Holds typed handles to the views of the activity_my_topic layout and static methods that inflate
 * that layout or bind an existing view. Overloads without a component use DataBindingUtil's
 * default component and forward to overloads that call ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_my_topic. A subclass sets the four final fields through the protected
 * constructor.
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

public abstract class ActivityMyTopicBinding extends ViewDataBinding {
  @NonNull
  public final LoadRenderLayout loadRender;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding for the included title bar layout, not a view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; views arrive in this
   * parameter order.
   */
  protected ActivityMyTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadRenderLayout loadRender, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadRender = loadRender;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTopicBinding>inflateInternal(inflater, R.layout.activity_my_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityMyTopicBinding>inflateInternal(inflater, R.layout.activity_my_topic, null, false, component);
  }

  public static ActivityMyTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind knows which layout the view came from.
    return (ActivityMyTopicBinding)bind(component, view, R.layout.activity_my_topic);
  }
}
