/*
 * Binds the item_my_post layout to sixteen typed view references: the LinearLayout root, exposed
 * as allLayout, plus fifteen children found by id. inflate builds the tree and passes the root to
 * bind. bind casts the root, then searches for each child in a fixed order. Every lookup must
 * succeed before the constructor runs. The first failed lookup leaves its id in id, and bind
 * throws a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.GridImageLayout;
import com.common.widget.tagedittext.TagTextView;

public final class ItemMyPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so the root can be reached either through getRoot or
   * through this field.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final ImageView ivCollectCount;

  @NonNull
  public final ImageView ivCommentCount;

  @NonNull
  public final ImageView ivLikeCount;

  @NonNull
  public final ImageView ivPostDelete;

  @NonNull
  public final ImageView ivPostEdit;

  @NonNull
  public final LinearLayout llTopicCollect;

  @NonNull
  public final LinearLayout llTopicReview;

  @NonNull
  public final LinearLayout llTopicShare;

  /**
   * Must be a GridImageLayout. A view of another class under rv_image_list makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final GridImageLayout rvImageList;

  @NonNull
  public final LinearLayout topicGiveLike;

  @NonNull
  public final TextView tvAllText;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TagTextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * The constructor is private, so instances come only from bind, and each field is non-null by
   * the time the binding exists.
   */
  private ItemMyPostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allLayout,
      @NonNull ImageView ivCollectCount, @NonNull ImageView ivCommentCount,
      @NonNull ImageView ivLikeCount, @NonNull ImageView ivPostDelete,
      @NonNull ImageView ivPostEdit, @NonNull LinearLayout llTopicCollect,
      @NonNull LinearLayout llTopicReview, @NonNull LinearLayout llTopicShare,
      @NonNull GridImageLayout rvImageList, @NonNull LinearLayout topicGiveLike,
      @NonNull TextView tvAllText, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCommentCount, @NonNull TagTextView tvContent,
      @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.ivCollectCount = ivCollectCount;
    this.ivCommentCount = ivCommentCount;
    this.ivLikeCount = ivLikeCount;
    this.ivPostDelete = ivPostDelete;
    this.ivPostEdit = ivPostEdit;
    this.llTopicCollect = llTopicCollect;
    this.llTopicReview = llTopicReview;
    this.llTopicShare = llTopicShare;
    this.rvImageList = rvImageList;
    this.topicGiveLike = topicGiveLike;
    this.tvAllText = tvAllText;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root. Attaching separately keeps the inflated
    // root as the value passed to bind. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPostBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    LinearLayout allLayout = (LinearLayout) rootView;

    // The root cast above runs before any child is searched. A root that is not a LinearLayout
    // throws ClassCastException even if every child id is present.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported. If both ll_topic_share and
      // tv_content are missing, the break happens at ll_topic_share, and tv_content is never
      // searched.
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

      id = R.id.iv_post_delete;
      ImageView ivPostDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPostDelete == null) {
        break missingId;
      }

      id = R.id.iv_post_edit;
      ImageView ivPostEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPostEdit == null) {
        break missingId;
      }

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

      id = R.id.rv_image_list;
      // findChildViewById returns a generic type, so the assignment itself checks the class. The
      // same holds for the TagTextView looked up under tv_content.
      GridImageLayout rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.topic_give_like;
      LinearLayout topicGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (topicGiveLike == null) {
        break missingId;
      }

      id = R.id.tv_all_text;
      TextView tvAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvAllText == null) {
        break missingId;
      }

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

      id = R.id.tv_content;
      TagTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, already cast, as allLayout. Both
      // fields therefore refer to one view.
      return new ItemMyPostBinding((LinearLayout) rootView, allLayout, ivCollectCount,
          ivCommentCount, ivLikeCount, ivPostDelete, ivPostEdit, llTopicCollect, llTopicReview,
          llTopicShare, rvImageList, topicGiveLike, tvAllText, tvCollectCount, tvCommentCount,
          tvContent, tvLikeCount);
    }
    // Reached only through a break, so id holds the id of the first child that was not found. It
    // is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
