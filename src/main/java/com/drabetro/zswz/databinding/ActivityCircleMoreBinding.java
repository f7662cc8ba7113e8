/*
 * Holds typed references to the views of the activity_circle_more layout, plus the binding of its
 * included title bar, all assigned once in the constructor. The inflate overloads all end in
 * inflateInternal with that layout id. The bind overloads wrap a root that is already inflated.
 * The one- and three-argument forms differ from their deprecated partners only in supplying the
 * default binding component.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCircleMoreBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDataRight;

  @NonNull
  public final RecyclerView rvMenuLeft;

  /**
   * This is the binding of the included title bar layout, not a view; the concrete subclass
   * forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  protected ActivityCircleMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, SmartRefreshLayout refreshLayout, RecyclerView rvDataRight,
      RecyclerView rvMenuLeft, LayoutTitleBarBinding titleBar) {
    // _localFieldCount tells the base class how many observed slots to reserve; the concrete
    // subclass passes 1, for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.refreshLayout = refreshLayout;
    this.rvDataRight = rvDataRight;
    this.rvMenuLeft = rvMenuLeft;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCircleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree; a parent with true adds the
    // inflated root to that parent.
    return ViewDataBinding.<ActivityCircleMoreBinding>inflateInternal(inflater, R.layout.activity_circle_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root is inflated detached, and its layout_ attributes have no
    // container to resolve against until it is added.
    return ViewDataBinding.<ActivityCircleMoreBinding>inflateInternal(inflater, R.layout.activity_circle_more, null, false, component);
  }

  public static ActivityCircleMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_circle_more layout; the base
    // result is cast to this type.
    return (ActivityCircleMoreBinding)bind(component, view, R.layout.activity_circle_more);
  }
}
