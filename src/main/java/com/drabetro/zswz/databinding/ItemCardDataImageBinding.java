/*
 * Binds the item_card_data_image layout, whose root is a LinearLayout, to typed references for its
 * three ImageViews, one NewsTextView and two TextViews. Either inflate overload ends in bind, and
 * callers can also hand an already inflated root straight to bind. bind finds every required child
 * and then returns a binding holding them all, or throws, so no binding exists with a missing
 * view.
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
import com.drabetro.zswz.widget.NewsTextView;

public final class ItemCardDataImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final ImageView ivNewsRightTag;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final NewsTextView tvContentTitle;

  @NonNull
  public final TextView tvNewsComment;

  @NonNull
  public final TextView tvNewsTime;

  private ItemCardDataImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArticle,
      @NonNull ImageView ivNewsRightTag, @NonNull ImageView ivPlay,
      @NonNull NewsTextView tvContentTitle, @NonNull TextView tvNewsComment,
      @NonNull TextView tvNewsTime) {
    this.rootView = rootView;
    this.ivArticle = ivArticle;
    this.ivNewsRightTag = ivNewsRightTag;
    this.ivPlay = ivPlay;
    this.tvContentTitle = tvContentTitle;
    this.tvNewsComment = tvNewsComment;
    this.tvNewsTime = tvNewsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDataImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDataImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the root; the add below happens only when attachToParent is true, so the view is
    // never added twice.
    View root = inflater.inflate(R.layout.item_card_data_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDataImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_article;
      // The generic lookup is narrowed to ImageView on assignment, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      ImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.iv_news_right_tag;
      ImageView ivNewsRightTag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsRightTag == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      NewsTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_news_comment;
      TextView tvNewsComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsComment == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here even
      // when all six children were found.
      return new ItemCardDataImageBinding((LinearLayout) rootView, ivArticle, ivNewsRightTag,
          ivPlay, tvContentTitle, tvNewsComment, tvNewsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
