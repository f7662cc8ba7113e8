/*
 * Binds the item_data_feed layout: a RelativeLayout root holding two ImageViews, two
 * RecyclerViews, a GridImageLayout, a NewsTextView and three TextViews, exposed as final public
 * fields. The inflate overloads inflate the layout and pass the result to bind. bind looks the
 * nine children up by id and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.GridImageLayout;
import com.drabetro.zswz.widget.NewsTextView;

public final class ItemDataFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivTopicAdopted;

  @NonNull
  public final RecyclerView rvFollowUp;

  @NonNull
  public final GridImageLayout rvImageView;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvAllText;

  @NonNull
  public final NewsTextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemDataFeedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadImage,
      @NonNull ImageView ivTopicAdopted, @NonNull RecyclerView rvFollowUp,
      @NonNull GridImageLayout rvImageView, @NonNull RecyclerView rvReply,
      @NonNull TextView tvAllText, @NonNull NewsTextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.ivTopicAdopted = ivTopicAdopted;
    this.rvFollowUp = rvFollowUp;
    this.rvImageView = rvImageView;
    this.rvReply = rvReply;
    this.tvAllText = tvAllText;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root then gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with a parent the inflater still applies that parent's
    // layout params, and attaching below keeps bind's argument the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_data_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first null; findChildViewById searches rootView's
    // descendants. A missing rv_reply, for example, breaks at the fifth step with id set to
    // R.id.rv_reply.
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_topic_adopted;
      ImageView ivTopicAdopted = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicAdopted == null) {
        break missingId;
      }

      id = R.id.rv_follow_up;
      RecyclerView rvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowUp == null) {
        break missingId;
      }

      id = R.id.rv_image_view;
      // The view under rv_image_view is typed as GridImageLayout, and the assignment from the
      // generic lookup is an unchecked cast, so a view of another class there fails at this line
      // with ClassCastException.
      GridImageLayout rvImageView = ViewBindings.findChildViewById(rootView, id);
      if (rvImageView == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_all_text;
      TextView tvAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvAllText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      NewsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // Reached only when all nine lookups succeeded; the root cast to RelativeLayout is unchecked
      // and throws ClassCastException for another root type.
      return new ItemDataFeedBinding((RelativeLayout) rootView, ivHeadImage, ivTopicAdopted,
          rvFollowUp, rvImageView, rvReply, tvAllText, tvContent, tvTime, tvUserName);
    }
    // getResourceName converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
