/*
 * Exposes the views of activity_read_news as final fields, along with static factories for the
 * binding: a RecyclerView, a SmartRefreshLayout, a FrameLayout, a SpeechSynthesisRelativeLayout
 * and the included title bar binding. The inflate overloads either supply DataBindingUtil's
 * default component or take one explicitly. All of them end in inflateInternal with this layout id
 * and return the concrete subclass, and bind wraps a tree that already exists. The fields are set
 * once, by the protected constructor that the subclass calls after mapping.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.SpeechSynthesisRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_read_news.
 */
public abstract class ActivityReadNewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout searchFramlayout;

  @NonNull
  public final SpeechSynthesisRelativeLayout speechSynthesisLayout;

  /**
   * This is the nested binding of the included layout_title_bar, not a view; the title bar's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Parameters come in alphabetical field order, not slot order; the subclass casts each one from
   * its mapped slot to fit this list.
   */
  protected ActivityReadNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, FrameLayout searchFramlayout,
      SpeechSynthesisRelativeLayout speechSynthesisLayout, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchFramlayout = searchFramlayout;
    this.speechSynthesisLayout = speechSynthesisLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityReadNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Filling in the default component keeps the four-argument overload as the single route to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadNewsBinding>inflateInternal(inflater, R.layout.activity_read_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so layout params from a container
    // are not applied and the caller adds the root itself.
    return ViewDataBinding.<ActivityReadNewsBinding>inflateInternal(inflater, R.layout.activity_read_news, null, false, component);
  }

  @NonNull
  public static ActivityReadNewsBinding bind(@NonNull View view) {
    // Attaches to a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding already attached to view if one exists, otherwise maps the tree; the cast
    // assumes the view came from activity_read_news.
    return (ActivityReadNewsBinding)bind(component, view, R.layout.activity_read_news);
  }
}
