/*
 * Exposes the views of the activity_cy_comment layout as typed final fields, and provides static
 * factories that produce an instance either by inflating that layout or by wrapping a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_cy_comment. The abstract class gets its views from
 * ActivityCyCommentBindingImpl's constructor. Included layouts (bottomCommentLayout,
 * popCommentLayout, titleBar) are held as nested binding objects rather than plain views.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ActivityCyCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addLoadImage;

  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final LayoutCyCommentBottomBinding bottomCommentLayout;

  @NonNull
  public final RelativeLayout bottomReplyLayout;

  @NonNull
  public final RelativeLayout commentBlankImageBtn;

  @NonNull
  public final TextView inputCommentEdit;

  @NonNull
  public final RelativeLayout inputCommentEditLayout;

  @NonNull
  public final LoadRenderLayout loadRender;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final PopCommentChooseChannelBinding popCommentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Each argument is stored unchanged in its matching final field. _localFieldCount goes to
   * ViewDataBinding and fixes how many observable local fields the subclass can track.
   */
  protected ActivityCyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addLoadImage, RelativeLayout allLayout, LayoutCyCommentBottomBinding bottomCommentLayout,
      RelativeLayout bottomReplyLayout, RelativeLayout commentBlankImageBtn, TextView inputCommentEdit,
      RelativeLayout inputCommentEditLayout, LoadRenderLayout loadRender, ProgressBar loadingProgressBar,
      PopCommentChooseChannelBinding popCommentLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLoadImage = addLoadImage;
    this.allLayout = allLayout;
    this.bottomCommentLayout = bottomCommentLayout;
    this.bottomReplyLayout = bottomReplyLayout;
    this.commentBlankImageBtn = commentBlankImageBtn;
    this.inputCommentEdit = inputCommentEdit;
    this.inputCommentEditLayout = inputCommentEditLayout;
    this.loadRender = loadRender;
    this.loadingProgressBar = loadingProgressBar;
    this.popCommentLayout = popCommentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot true, the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityCyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete binding that is returned, so a layout that does not match
    // this type would fail the generic cast here.
    return ViewDataBinding.<ActivityCyCommentBinding>inflateInternal(inflater, R.layout.activity_cy_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ActivityCyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCyCommentBinding>inflateInternal(inflater, R.layout.activity_cy_comment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_cy_comment instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityCyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns the general ViewDataBinding type, which is looked up
    // by the layout id.
    return (ActivityCyCommentBinding)bind(component, view, R.layout.activity_cy_comment);
  }
}
