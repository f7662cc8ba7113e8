/*
 * Declares the view fields of the vote-detail screen and the factory methods that inflate or bind
 * R.layout.activity_vote_detail. A subclass finds the views and passes them to the constructor,
 * which stores each one in a final field. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.load.LoadRenderLayout;

public abstract class ActivityVoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final LinearLayout listviewLayout;

  @NonNull
  public final LoadRenderLayout loadRender;

  @NonNull
  public final RecyclerView showResultChoiceList;

  /**
   * A nested binding for the included title-bar layout, not a view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView voteChoiceList;

  /**
   * Parameter order matches field order. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields the subclass tracks.
   */
  protected ActivityVoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allLayout, LinearLayout listviewLayout, LoadRenderLayout loadRender,
      RecyclerView showResultChoiceList, LayoutTitleBarBinding titleBar,
      RecyclerView voteChoiceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.listviewLayout = listviewLayout;
    this.loadRender = loadRender;
    this.showResultChoiceList = showResultChoiceList;
    this.titleBar = titleBar;
    this.voteChoiceList = voteChoiceList;
  }

  @NonNull
  public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_vote_detail under root, attaching only when attachToRoot
    // is true, and returns the binding made for it.
    return ViewDataBinding.<ActivityVoteDetailBinding>inflateInternal(inflater, R.layout.activity_vote_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityVoteDetailBinding>inflateInternal(inflater, R.layout.activity_vote_detail, null, false, component);
  }

  public static ActivityVoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so the view must come from
    // activity_vote_detail.
    return (ActivityVoteDetailBinding)bind(component, view, R.layout.activity_vote_detail);
  }
}
