/*
 * Gives typed access to the views of the item_article_right layout: a LinearLayout root holding
 * three image views, a NewsTextView title and two text views. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id and either returns a
 * binding with every field set or throws, naming the first id it could not find. The fields are
 * final and set once in the private constructor, so a binding always refers to the tree it was
 * bound from.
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

public final class ItemArticleRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final ImageView ivNewsRightTag;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Refers to the same LinearLayout object as rootView, because bind takes it from the root
   * instead of looking it up.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NewsTextView tvContentTitle;

  @NonNull
  public final TextView tvNewsComment;

  @NonNull
  public final TextView tvNewsTime;

  private ItemArticleRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArticle,
      @NonNull ImageView ivNewsRightTag, @NonNull ImageView ivPlay, @NonNull LinearLayout llContent,
      @NonNull NewsTextView tvContentTitle, @NonNull TextView tvNewsComment,
      @NonNull TextView tvNewsTime) {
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
  public static ItemArticleRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is left to
    // the next step. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_article_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleRightBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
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

      // The root itself serves as llContent, so this view can never be reported missing. The cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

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

      return new ItemArticleRightBinding((LinearLayout) rootView, ivArticle, ivNewsRightTag,
          ivPlay, llContent, tvContentTitle, tvNewsComment, tvNewsTime);
    }
    // id still holds the value from the lookup that failed, so getResourceName gives its full
    // resource name. For example, if iv_article is found but iv_news_right_tag is not, the message
    // names iv_news_right_tag and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
