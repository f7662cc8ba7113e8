/*
 * View binding for item_article_left, a LinearLayout row with an article image, a tag icon, a play
 * icon, a NewsTextView title, and comment and time texts. bind resolves six children by id in a
 * fixed order and throws a NullPointerException naming the first one missing. llContent is the
 * root itself, so it and getRoot() return the same view. inflate builds the layout and goes
 * through bind, adding the row to the parent only on request.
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

public final class ItemArticleLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final ImageView ivNewsRightTag;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NewsTextView tvContentTitle;

  @NonNull
  public final TextView tvNewsComment;

  @NonNull
  public final TextView tvNewsTime;

  /**
   * Parameters follow alphabetical field order. rootView and llContent receive the same object
   * from bind.
   */
  private ItemArticleLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArticle,
      @NonNull ImageView ivNewsRightTag, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llContent, @NonNull NewsTextView tvContentTitle,
      @NonNull TextView tvNewsComment, @NonNull TextView tvNewsTime) {
    this.rootView = rootView;
    this.ivArticle = ivArticle;
    this.ivNewsRightTag = ivNewsRightTag;
    this.ivPlay = ivPlay;
    this.llContent = llContent;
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
  public static ItemArticleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_article_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the exact view that was missing. For example,
    // a row missing both tv_news_comment and tv_news_time reports tv_news_comment, because it is
    // checked first.
    missingId: {
      id = R.id.iv_article;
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

      // llContent names the root view, so it is cast rather than searched for, and it cannot be
      // missing.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_content_title;
      // The title is looked up as the custom NewsTextView type, so the view with this id must be a
      // NewsTextView.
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

      // Reached only when all six lookups succeed; the root is passed twice, as rootView and as
      // llContent.
      return new ItemArticleLeftBinding((LinearLayout) rootView, ivArticle, ivNewsRightTag, ivPlay,
          llContent, tvContentTitle, tvNewsComment, tvNewsTime);
    }
    // getResourceName turns the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
