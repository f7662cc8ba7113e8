/*
 * Binds the item_article_three layout, a LinearLayout root holding four image views, into one
 * object with a typed field per view. The inflate methods create the tree and hand it to bind.
 * bind finds each child by id in a fixed order and either returns a filled binding or throws,
 * naming the first id it could not find.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemArticleThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final ImageView ivArticleBottom;

  @NonNull
  public final ImageView ivArticleTop;

  @NonNull
  public final ImageView ivPlay;

  private ItemArticleThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArticle,
      @NonNull ImageView ivArticleBottom, @NonNull ImageView ivArticleTop,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivArticle = ivArticle;
    this.ivArticleBottom = ivArticleBottom;
    this.ivArticleTop = ivArticleTop;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with a false flag returns a detached tree that has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_article_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleThreeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order iv_article, iv_article_bottom, iv_article_top, iv_play. If
      // several are missing, only the first of these appears in the exception.
      id = R.id.iv_article;
      ImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.iv_article_bottom;
      ImageView ivArticleBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleBottom == null) {
        break missingId;
      }

      id = R.id.iv_article_top;
      ImageView ivArticleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleTop == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemArticleThreeBinding((LinearLayout) rootView, ivArticle, ivArticleBottom,
          ivArticleTop, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
