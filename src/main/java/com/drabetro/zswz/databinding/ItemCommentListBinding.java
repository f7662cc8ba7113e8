/*
 * Binds the item_comment_list layout, rooted at a RelativeLayout, to thirteen typed child views:
 * TextViews, RelativeLayout containers, one ImageView and a RecyclerView. inflate creates the tree
 * and always delegates to bind. bind looks the children up one by one and either builds a binding
 * holding all of them or throws at the first absent id. The binding only keeps references and sets
 * no text, images or adapter, so filling the row is left to its caller.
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

public final class ItemCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentItemContent;

  @NonNull
  public final TextView commentListItemName;

  @NonNull
  public final RelativeLayout layoutDing;

  @NonNull
  public final ImageView newsContentHeader;

  @NonNull
  public final RelativeLayout newsContentHeaderLayout;

  @NonNull
  public final TextView newsListItemComment;

  @NonNull
  public final TextView newsListItemDing;

  @NonNull
  public final TextView newsListItemDingImage;

  @NonNull
  public final TextView newsListItemTime;

  @NonNull
  public final RelativeLayout newsListItemTimeLayout;

  /**
   * Only the reference is stored; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvSubItem;

  @NonNull
  public final RelativeLayout subItemLayout;

  @NonNull
  public final TextView toolZanImgBtnAnmi;

  /**
   * Private, so instances come only from bind once all thirteen lookups have returned non-null
   * views; arguments follow the field order.
   */
  private ItemCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentItemContent, @NonNull TextView commentListItemName,
      @NonNull RelativeLayout layoutDing, @NonNull ImageView newsContentHeader,
      @NonNull RelativeLayout newsContentHeaderLayout, @NonNull TextView newsListItemComment,
      @NonNull TextView newsListItemDing, @NonNull TextView newsListItemDingImage,
      @NonNull TextView newsListItemTime, @NonNull RelativeLayout newsListItemTimeLayout,
      @NonNull RecyclerView rvSubItem, @NonNull RelativeLayout subItemLayout,
      @NonNull TextView toolZanImgBtnAnmi) {
    this.rootView = rootView;
    this.commentItemContent = commentItemContent;
    this.commentListItemName = commentListItemName;
    this.layoutDing = layoutDing;
    this.newsContentHeader = newsContentHeader;
    this.newsContentHeaderLayout = newsContentHeaderLayout;
    this.newsListItemComment = newsListItemComment;
    this.newsListItemDing = newsListItemDing;
    this.newsListItemDingImage = newsListItemDingImage;
    this.newsListItemTime = newsListItemTime;
    this.newsListItemTimeLayout = newsListItemTimeLayout;
    this.rvSubItem = rvSubItem;
    this.subItemLayout = subItemLayout;
    this.toolZanImgBtnAnmi = toolZanImgBtnAnmi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding the root is left to attachToParent below,
    // and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.comment_item_content;
      // Each assignment narrows the generic result to the declared type, so a view of another
      // class under the same id throws ClassCastException instead of breaking to the throw below.
      TextView commentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (commentItemContent == null) {
        break missingId;
      }

      id = R.id.comment_list_item_name;
      TextView commentListItemName = ViewBindings.findChildViewById(rootView, id);
      if (commentListItemName == null) {
        break missingId;
      }

      id = R.id.layout_ding;
      // Several ids here, such as comment_item_content and news_content_header, also appear in the
      // item_comments_me_list layout; each search stays within this rootView, so the two rows'
      // views never mix.
      RelativeLayout layoutDing = ViewBindings.findChildViewById(rootView, id);
      if (layoutDing == null) {
        break missingId;
      }

      id = R.id.news_content_header;
      ImageView newsContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsContentHeader == null) {
        break missingId;
      }

      id = R.id.news_content_header_layout;
      RelativeLayout newsContentHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsContentHeaderLayout == null) {
        break missingId;
      }

      id = R.id.news_list_item_comment;
      TextView newsListItemComment = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemComment == null) {
        break missingId;
      }

      id = R.id.news_list_item_ding;
      TextView newsListItemDing = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemDing == null) {
        break missingId;
      }

      id = R.id.news_list_item_ding_image;
      TextView newsListItemDingImage = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemDingImage == null) {
        break missingId;
      }

      id = R.id.news_list_item_time;
      TextView newsListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemTime == null) {
        break missingId;
      }

      id = R.id.news_list_item_time_layout;
      RelativeLayout newsListItemTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemTimeLayout == null) {
        break missingId;
      }

      id = R.id.rv_sub_item;
      RecyclerView rvSubItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSubItem == null) {
        break missingId;
      }

      id = R.id.sub_item_layout;
      RelativeLayout subItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (subItemLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirteen ids resolved.
      id = R.id.tool_zan_imgBtn_anmi;
      TextView toolZanImgBtnAnmi = ViewBindings.findChildViewById(rootView, id);
      if (toolZanImgBtnAnmi == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if bind is given a root of
      // another class, even after every child was found.
      return new ItemCommentListBinding((RelativeLayout) rootView, commentItemContent,
          commentListItemName, layoutDing, newsContentHeader, newsContentHeaderLayout,
          newsListItemComment, newsListItemDing, newsListItemDingImage, newsListItemTime,
          newsListItemTimeLayout, rvSubItem, subItemLayout, toolZanImgBtnAnmi);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // sub_item_layout is missing, the first eleven lookups succeed, id is R.id.sub_item_layout,
    // tool_zan_imgBtn_anmi is never looked up, and the message names sub_item_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
