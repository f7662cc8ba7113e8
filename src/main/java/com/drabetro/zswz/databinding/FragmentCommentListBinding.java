/*
 * Wraps the comment list layout, whose LinearLayout root holds a close image, a content container,
 * a pull-to-refresh layout, a RecyclerView and a comment button label. Inflating
 * R.layout.fragment_comment_list always goes through bind, which checks for all five views in
 * order. The first id that cannot be found stops the process with a NullPointerException naming
 * that resource, so a partly bound object is never returned.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * References are resolved once in bind and held as final fields for the life of this object.
 */
public final class FragmentCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCommentBtn;

  private FragmentCommentListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvCommentBtn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvCommentBtn = tvCommentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides later where the root view
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach disabled and then calling addView keeps the layout's root as the
    // returned view; a null parent together with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the error path it identifies the view that failed.
    int id;
    // Any null lookup leaves this block, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_comment_btn;
      TextView tvCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the declared type of rootView.
      return new FragmentCommentListBinding((LinearLayout) rootView, ivClose, llContent,
          refreshLayout, rvList, tvCommentBtn);
    }
    // The resource name in the message comes from the id of the failing step, for example the id
    // of refresh_layout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
