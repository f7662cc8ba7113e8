/*
 * Holds typed references to the views of the activity_comment layout, plus the bindings of two
 * included layouts: the title bar and the bottom comment bar. The fields are final and are set
 * only in the constructor, which the concrete subclass calls with views it has mapped. The inflate
 * and bind overloads all reach the base class with the activity_comment layout id; the overloads
 * without a component argument fill in the default one.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allLayout;

  /**
   * This is the binding of the included bottom comment layout rather than a view; it sits inside
   * bottomReplyLayout.
   */
  @NonNull
  public final LayoutCyCommentBottomBinding bottomCommentLayout;

  @NonNull
  public final RelativeLayout bottomReplyLayout;

  @NonNull
  public final ImageButton commentBlankImageBtn;

  /**
   * The field is declared as a TextView, so only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView inputCommentEdit;

  @NonNull
  public final RelativeLayout inputCommentEditLayout;

  @NonNull
  public final LoadRenderLayout loadRender;

  @NonNull
  public final ProgressBar progressBarUp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the binding of the included title bar; it and bottomCommentLayout are the two nested
   * bindings the subclass keeps in step with this one.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allLayout, LayoutCyCommentBottomBinding bottomCommentLayout,
      RelativeLayout bottomReplyLayout, ImageButton commentBlankImageBtn, TextView inputCommentEdit,
      RelativeLayout inputCommentEditLayout, LoadRenderLayout loadRender, ProgressBar progressBarUp,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutTitleBarBinding titleBar) {
    // The concrete subclass passes 2 here, one local field for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.bottomCommentLayout = bottomCommentLayout;
    this.bottomReplyLayout = bottomReplyLayout;
    this.commentBlankImageBtn = commentBlankImageBtn;
    this.inputCommentEdit = inputCommentEdit;
    this.inputCommentEditLayout = inputCommentEditLayout;
    this.loadRender = loadRender;
    this.progressBarUp = progressBarUp;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the tree detached for the caller to place, for example
    // through setContentView.
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
  }

  public static ActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_comment layout; the base result
    // is cast to this type.
    return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
  }
}
