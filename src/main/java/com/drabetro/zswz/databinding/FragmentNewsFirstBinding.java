/*
 * Abstract data-binding holder for the fragment_news_first layout. Besides a RecyclerView, a
 * SmartRefreshLayout and a SpeechSynthesisRelativeLayout, it exposes layoutLoadingNew, which is a
 * nested ViewLoadingNewBinding for an included layout, not a plain view. The inflate overloads all
 * end in ViewDataBinding.inflateInternal with R.layout.fragment_news_first, and bind wraps a view
 * that is already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass resolves the views and the nested
 * binding and passes them to the protected constructor.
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
import com.drabetro.zswz.widget.SpeechSynthesisRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNewsFirstBinding extends ViewDataBinding {
  @NonNull
  public final ViewLoadingNewBinding layoutLoadingNew;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SpeechSynthesisRelativeLayout speechSynthesisLayout;

  /**
   * layoutLoadingNew arrives as a complete binding object, and the subclass then registers it as a
   * contained binding. The other three arguments are plain views.
   */
  protected FragmentNewsFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewLoadingNewBinding layoutLoadingNew, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, SpeechSynthesisRelativeLayout speechSynthesisLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLoadingNew = layoutLoadingNew;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.speechSynthesisLayout = speechSynthesisLayout;
  }

  @NonNull
  public static FragmentNewsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, which may be null, and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentNewsFirstBinding>inflateInternal(inflater, R.layout.fragment_news_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the view is returned detached.
    return ViewDataBinding.<FragmentNewsFirstBinding>inflateInternal(inflater, R.layout.fragment_news_first, null, false, component);
  }

  public static FragmentNewsFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, and it is looked up under R.layout.fragment_news_first.
    return (FragmentNewsFirstBinding)bind(component, view, R.layout.fragment_news_first);
  }
}
