/*
 * Binds a tree inflated from layout_bottom_menu_tool: a RelativeLayout bar with four action
 * layouts (collect, review, share, like) and image and text pairs for three counts. inflate builds
 * the tree and passes it to bind. bind searches ten children in a fixed order and stops at the
 * first missing one, throwing NullPointerException with its resource name. On success, every field
 * is a non-null final reference tied to that one tree.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutBottomMenuToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollectCount;

  @NonNull
  public final ImageView ivCommentCount;

  @NonNull
  public final ImageView ivLikeCount;

  @NonNull
  public final LinearLayout llTopicCollect;

  @NonNull
  public final LinearLayout llTopicReview;

  @NonNull
  public final LinearLayout llTopicShare;

  @NonNull
  public final LinearLayout topicGiveLike;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Private; only bind calls it, after all ten lookups have succeeded, so null never reaches these
   * fields.
   */
  private LayoutBottomMenuToolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollectCount, @NonNull ImageView ivCommentCount,
      @NonNull ImageView ivLikeCount, @NonNull LinearLayout llTopicCollect,
      @NonNull LinearLayout llTopicReview, @NonNull LinearLayout llTopicShare,
      @NonNull LinearLayout topicGiveLike, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.ivCollectCount = ivCollectCount;
    this.ivCommentCount = ivCommentCount;
    this.ivLikeCount = ivLikeCount;
    this.llTopicCollect = llTopicCollect;
    this.llTopicReview = llTopicReview;
    this.llTopicShare = llTopicShare;
    this.topicGiveLike = topicGiveLike;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast, which is the same view it was given.
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's XML layout params against one, and
    // the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the view is added exactly once,
    // by the step below.
    View root = inflater.inflate(R.layout.layout_bottom_menu_tool, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // The three ImageViews are searched first, then the four LinearLayouts, then the three
      // TextViews. This order decides which id the error reports.
      id = R.id.iv_collect_count;
      ImageView ivCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectCount == null) {
        break missingId;
      }

      id = R.id.iv_comment_count;
      ImageView ivCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentCount == null) {
        break missingId;
      }

      id = R.id.iv_like_count;
      ImageView ivLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCount == null) {
        break missingId;
      }

      // For example, a tree missing both ll_topic_collect and tv_like_count reports
      // ll_topic_collect, and nothing after it is searched.
      id = R.id.ll_topic_collect;
      LinearLayout llTopicCollect = ViewBindings.findChildViewById(rootView, id);
      if (llTopicCollect == null) {
        break missingId;
      }

      id = R.id.ll_topic_review;
      LinearLayout llTopicReview = ViewBindings.findChildViewById(rootView, id);
      if (llTopicReview == null) {
        break missingId;
      }

      id = R.id.ll_topic_share;
      LinearLayout llTopicShare = ViewBindings.findChildViewById(rootView, id);
      if (llTopicShare == null) {
        break missingId;
      }

      id = R.id.topic_give_like;
      LinearLayout topicGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (topicGiveLike == null) {
        break missingId;
      }

      // The text counterparts are checked last, so a tree that has all the icons and layouts can
      // still fail here.
      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten lookups pass. A root of another type then
      // throws ClassCastException instead of the missing-view error.
      return new LayoutBottomMenuToolBinding((RelativeLayout) rootView, ivCollectCount,
          ivCommentCount, ivLikeCount, llTopicCollect, llTopicReview, llTopicShare, topicGiveLike,
          tvCollectCount, tvCommentCount, tvLikeCount);
    }
    // id holds the lookup that failed, which is the first missing child in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
