/*
 * Binds the item_comments_me_list layout, rooted at a RelativeLayout, to fifteen typed children:
 * TextViews, RelativeLayout containers and one ImageView. inflate builds the tree and passes its
 * root to bind, which resolves the children in field order. The first absent id ends the search
 * with a NullPointerException naming it. A returned binding therefore always holds every view, in
 * final fields set once by the private constructor, and it sets no content on them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemCommentsMeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentItemContent;

  @NonNull
  public final RelativeLayout commentItemContentLayout;

  @NonNull
  public final TextView commentListItemName;

  @NonNull
  public final TextView commentListItemRecover;

  @NonNull
  public final RelativeLayout layoutDing;

  @NonNull
  public final ImageView newsContentHeader;

  @NonNull
  public final RelativeLayout newsContentHeaderLayout;

  @NonNull
  public final TextView newsListItemComment;

  @NonNull
  public final TextView newsListItemCommentNum;

  @NonNull
  public final TextView newsListItemDing;

  @NonNull
  public final TextView newsListItemDingImage;

  @NonNull
  public final TextView newsListItemTime;

  @NonNull
  public final RelativeLayout newsListItemTimeLayout;

  @NonNull
  public final TextView newsListItemTitle;

  @NonNull
  public final TextView toolZanImgBtnAnmi;

  /**
   * Arguments follow field order, and bind passes them in that same order; swapping two of the
   * same type, such as two TextViews, would still compile but wire the wrong views.
   */
  private ItemCommentsMeListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentItemContent, @NonNull RelativeLayout commentItemContentLayout,
      @NonNull TextView commentListItemName, @NonNull TextView commentListItemRecover,
      @NonNull RelativeLayout layoutDing, @NonNull ImageView newsContentHeader,
      @NonNull RelativeLayout newsContentHeaderLayout, @NonNull TextView newsListItemComment,
      @NonNull TextView newsListItemCommentNum, @NonNull TextView newsListItemDing,
      @NonNull TextView newsListItemDingImage, @NonNull TextView newsListItemTime,
      @NonNull RelativeLayout newsListItemTimeLayout, @NonNull TextView newsListItemTitle,
      @NonNull TextView toolZanImgBtnAnmi) {
    this.rootView = rootView;
    this.commentItemContent = commentItemContent;
    this.commentItemContentLayout = commentItemContentLayout;
    this.commentListItemName = commentListItemName;
    this.commentListItemRecover = commentListItemRecover;
    this.layoutDing = layoutDing;
    this.newsContentHeader = newsContentHeader;
    this.newsContentHeaderLayout = newsContentHeaderLayout;
    this.newsListItemComment = newsListItemComment;
    this.newsListItemCommentNum = newsListItemCommentNum;
    this.newsListItemDing = newsListItemDing;
    this.newsListItemDingImage = newsListItemDingImage;
    this.newsListItemTime = newsListItemTime;
    this.newsListItemTimeLayout = newsListItemTimeLayout;
    this.newsListItemTitle = newsListItemTitle;
    this.toolZanImgBtnAnmi = toolZanImgBtnAnmi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsMeListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, leaving the caller to add
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row's own root, which is the view bind
    // expects; with attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_comments_me_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsMeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.comment_item_content;
      // Each lookup's result is narrowed to the variable's type, so a view of a different class
      // under the id throws ClassCastException here rather than reaching the throw below.
      TextView commentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (commentItemContent == null) {
        break missingId;
      }

      id = R.id.comment_item_content_layout;
      // comment_item_content and comment_item_content_layout are separate ids; the text view is
      // checked first, so if both are missing the error names comment_item_content.
      RelativeLayout commentItemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentItemContentLayout == null) {
        break missingId;
      }

      id = R.id.comment_list_item_name;
      TextView commentListItemName = ViewBindings.findChildViewById(rootView, id);
      if (commentListItemName == null) {
        break missingId;
      }

      id = R.id.comment_list_item_recover;
      TextView commentListItemRecover = ViewBindings.findChildViewById(rootView, id);
      if (commentListItemRecover == null) {
        break missingId;
      }

      id = R.id.layout_ding;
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

      id = R.id.news_list_item_comment_num;
      // This and the later lookups are reached only once the first eight ids have all resolved.
      TextView newsListItemCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemCommentNum == null) {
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

      id = R.id.news_list_item_title;
      TextView newsListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemTitle == null) {
        break missingId;
      }

      id = R.id.tool_zan_imgBtn_anmi;
      // This is the fifteenth and last lookup; when it succeeds, control falls through to the
      // return and the labeled block is never left by break.
      TextView toolZanImgBtnAnmi = ViewBindings.findChildViewById(rootView, id);
      if (toolZanImgBtnAnmi == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind got a root of another class,
      // even when all fifteen children exist.
      return new ItemCommentsMeListBinding((RelativeLayout) rootView, commentItemContent,
          commentItemContentLayout, commentListItemName, commentListItemRecover, layoutDing,
          newsContentHeader, newsContentHeaderLayout, newsListItemComment, newsListItemCommentNum,
          newsListItemDing, newsListItemDingImage, newsListItemTime, newsListItemTimeLayout,
          newsListItemTitle, toolZanImgBtnAnmi);
    }
    // Only reached by break, so id is the last value assigned. For example, if
    // news_list_item_title alone is missing, thirteen lookups succeed, id becomes
    // R.id.news_list_item_title, tool_zan_imgBtn_anmi is never checked, and the message carries
    // that title view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
