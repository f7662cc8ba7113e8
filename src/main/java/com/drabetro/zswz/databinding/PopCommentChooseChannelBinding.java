/*
 * Declares the typed view fields of the pop_comment_choose_channel layout for the data binding
 * library. Every inflate and bind entry point hands off to ViewDataBinding with that layout id.
 * The library then builds the concrete subclass that fills these fields, which is why the class is
 * abstract and its constructor protected. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;

public abstract class PopCommentChooseChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelPop;

  @NonNull
  public final RecyclerView popCommentGridview;

  @NonNull
  public final RelativeLayout rlPopComment;

  /**
   * _localFieldCount sizes the library's tracking of observable fields. The subclass passes 0
   * because the layout observes nothing.
   */
  protected PopCommentChooseChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelPop, RecyclerView popCommentGridview,
      RelativeLayout rlPopComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelPop = cancelPop;
    this.popCommentGridview = popCommentGridview;
    this.rlPopComment = rlPopComment;
  }

  @NonNull
  public static PopCommentChooseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCommentChooseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike view binding classes, this one passes attachToParent straight through, so
    // ViewDataBinding does the attaching.
    return ViewDataBinding.<PopCommentChooseChannelBinding>inflateInternal(inflater, R.layout.pop_comment_choose_channel, parent, attachToParent, component);
  }

  @NonNull
  public static PopCommentChooseChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument overload, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCommentChooseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopCommentChooseChannelBinding>inflateInternal(inflater, R.layout.pop_comment_choose_channel, null, false, component);
  }

  public static PopCommentChooseChannelBinding bind(@NonNull View view) {
    // Fills in the default component, so bind(view) and bind(view,
    // DataBindingUtil.getDefaultComponent()) give the same result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCommentChooseChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from pop_comment_choose_channel, because the
    // layout id passed here selects the binding class.
    return (PopCommentChooseChannelBinding)bind(component, view, R.layout.pop_comment_choose_channel);
  }
}
