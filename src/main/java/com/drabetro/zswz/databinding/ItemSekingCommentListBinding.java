/*
 * Binds the item_seking_comment_list layout, whose root is a LinearLayout, to a head image, a
 * reply RecyclerView and four text views. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds the six children by ID in a fixed order. When all are present, it
 * builds the binding through the private constructor. On the first absent view, it throws a
 * NullPointerException naming that view's resource. The RecyclerView is only referenced here; any
 * adapter for it is set elsewhere.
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

public final class ItemSekingCommentListBinding implements ViewBinding {
  /**
   * Returned by getRoot and produced by casting in bind. A layout whose root is not a LinearLayout
   * fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemSekingCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImage, @NonNull RecyclerView rvReply,
      @NonNull TextView tvCommentContent, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.rvReply = rvReply;
    this.tvCommentContent = tvCommentContent;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSekingCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSekingCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is always the item root. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_seking_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSekingCommentListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and left as it is on a break, so the error names the first
    // missing view. For example, if iv_head_image and rv_reply are found but tv_comment_content is
    // not, tv_comment_content is reported and tv_reply, tv_time and tv_user_name are never
    // searched.
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups succeed. A wrong root type
      // therefore passes every ID check and then throws a ClassCastException here.
      return new ItemSekingCommentListBinding((LinearLayout) rootView, ivHeadImage, rvReply,
          tvCommentContent, tvReply, tvTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
