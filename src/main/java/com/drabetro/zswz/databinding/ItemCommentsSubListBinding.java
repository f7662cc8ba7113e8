/*
 * Gives typed access to the root RelativeLayout and five TextViews of the item_comments_sub_list
 * layout. Both inflate overloads inflate that layout and end in bind, and bind can also be called
 * on a view inflated elsewhere. bind builds an instance only when every child id is found, so a
 * binding never holds a null view.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemCommentsSubListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentItemContent;

  @NonNull
  public final TextView commentListItemLow;

  @NonNull
  public final TextView commentListItemName;

  @NonNull
  public final TextView newsListItemDing;

  @NonNull
  public final TextView newsListItemTime;

  private ItemCommentsSubListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentItemContent, @NonNull TextView commentListItemLow,
      @NonNull TextView commentListItemName, @NonNull TextView newsListItemDing,
      @NonNull TextView newsListItemTime) {
    this.rootView = rootView;
    this.commentItemContent = commentItemContent;
    this.commentListItemLow = commentListItemLow;
    this.commentListItemName = commentListItemName;
    this.newsListItemDing = newsListItemDing;
    this.newsListItemTime = newsListItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only lends layout
    // params and the returned root is the layout's own root, not the parent; attaching is then
    // done by addView.
    View root = inflater.inflate(R.layout.item_comments_sub_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsSubListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so at a break id names the first view not found; if
    // content and low exist but comment_list_item_name does not, the third check breaks and the
    // message carries that id's name.
    missingId: {
      id = R.id.comment_item_content;
      TextView commentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (commentItemContent == null) {
        break missingId;
      }

      id = R.id.comment_list_item_low;
      TextView commentListItemLow = ViewBindings.findChildViewById(rootView, id);
      if (commentListItemLow == null) {
        break missingId;
      }

      id = R.id.comment_list_item_name;
      TextView commentListItemName = ViewBindings.findChildViewById(rootView, id);
      if (commentListItemName == null) {
        break missingId;
      }

      id = R.id.news_list_item_ding;
      TextView newsListItemDing = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemDing == null) {
        break missingId;
      }

      id = R.id.news_list_item_time;
      TextView newsListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException, and only after all five children were found.
      return new ItemCommentsSubListBinding((RelativeLayout) rootView, commentItemContent,
          commentListItemLow, commentListItemName, newsListItemDing, newsListItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
