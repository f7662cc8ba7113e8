/*
 * Holds direct references to the views of the item_video_big_picture layout, so callers reach each
 * one without repeated lookups. An instance comes either from inflate, which builds the view tree
 * from the layout resource and hands its root to bind, or from bind alone when the tree already
 * exists. bind resolves every child by id before calling the constructor, so a returned instance
 * never has a null field. The root must be a LinearLayout, and that same object also fills
 * llContent.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NewsTextView;
import com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer;

/**
 * Instances never change after creation: every field is final and set once in the private
 * constructor, and bind is the only caller of that constructor.
 */
public final class ItemVideoBigPictureBinding implements ViewBinding {
  /**
   * Root of the tree, reached from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout isverticalLayout;

  @NonNull
  public final ImageView isverticalViewImg;

  @NonNull
  public final Button isvrBtn;

  @NonNull
  public final ImageView ivBottomGroupFour;

  @NonNull
  public final ImageView ivBottomGroupOne;

  @NonNull
  public final ImageView ivBottomGroupThree;

  @NonNull
  public final ImageView ivBottomGroupTwo;

  @NonNull
  public final ImageView ivNewsTopTag;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child
   * with this name.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvNewsComment;

  @NonNull
  public final NewsTextView tvNewsMiddleContent;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTopTitle;

  @NonNull
  public final NewsGSYVideoPlayer videoItemPlayer;

  @NonNull
  public final RelativeLayout videoItemPlayerLayout;

  private ItemVideoBigPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout isverticalLayout, @NonNull ImageView isverticalViewImg,
      @NonNull Button isvrBtn, @NonNull ImageView ivBottomGroupFour,
      @NonNull ImageView ivBottomGroupOne, @NonNull ImageView ivBottomGroupThree,
      @NonNull ImageView ivBottomGroupTwo, @NonNull ImageView ivNewsTopTag,
      @NonNull LinearLayout llContent, @NonNull TextView tvNewsComment,
      @NonNull NewsTextView tvNewsMiddleContent, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTopTitle, @NonNull NewsGSYVideoPlayer videoItemPlayer,
      @NonNull RelativeLayout videoItemPlayerLayout) {
    this.rootView = rootView;
    this.isverticalLayout = isverticalLayout;
    this.isverticalViewImg = isverticalViewImg;
    this.isvrBtn = isvrBtn;
    this.ivBottomGroupFour = ivBottomGroupFour;
    this.ivBottomGroupOne = ivBottomGroupOne;
    this.ivBottomGroupThree = ivBottomGroupThree;
    this.ivBottomGroupTwo = ivBottomGroupTwo;
    this.ivNewsTopTag = ivNewsTopTag;
    this.llContent = llContent;
    this.tvNewsComment = tvNewsComment;
    this.tvNewsMiddleContent = tvNewsMiddleContent;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTopTitle = tvNewsTopTitle;
    this.videoItemPlayer = videoItemPlayer;
    this.videoItemPlayerLayout = videoItemPlayerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to make layout params from and the
   * root stays detached.
   */
  @NonNull
  public static ItemVideoBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemVideoBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs; with true
    // it would return parent instead. Here parent only supplies layout params, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.item_video_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if isvr_btn is absent, the isvertical_layout and isvertical_view_img lookups
   * succeed first. id then holds R.id.isvr_btn when the break runs, and the message names that
   * resource. Any view found under an id but of the wrong class fails at its typed assignment with
   * ClassCastException.
   */
  @NonNull
  public static ItemVideoBigPictureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labeled block used as a forward jump: each break skips the constructor and lands on the
    // error path just after the block.
    missingId: {
      id = R.id.isvertical_layout;
      RelativeLayout isverticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (isverticalLayout == null) {
        break missingId;
      }

      id = R.id.isvertical_view_img;
      ImageView isverticalViewImg = ViewBindings.findChildViewById(rootView, id);
      if (isverticalViewImg == null) {
        break missingId;
      }

      id = R.id.isvr_btn;
      Button isvrBtn = ViewBindings.findChildViewById(rootView, id);
      if (isvrBtn == null) {
        break missingId;
      }

      id = R.id.iv_bottom_group_four;
      ImageView ivBottomGroupFour = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomGroupFour == null) {
        break missingId;
      }

      id = R.id.iv_bottom_group_one;
      ImageView ivBottomGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomGroupOne == null) {
        break missingId;
      }

      id = R.id.iv_bottom_group_three;
      ImageView ivBottomGroupThree = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomGroupThree == null) {
        break missingId;
      }

      id = R.id.iv_bottom_group_two;
      ImageView ivBottomGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomGroupTwo == null) {
        break missingId;
      }

      id = R.id.iv_news_top_tag;
      ImageView ivNewsTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsTopTag == null) {
        break missingId;
      }

      // The root fills this field and is cast rather than looked up, so a root of another type
      // throws ClassCastException here before the text view and player lookups run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_news_comment;
      TextView tvNewsComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsComment == null) {
        break missingId;
      }

      id = R.id.tv_news_middle_content;
      NewsTextView tvNewsMiddleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsMiddleContent == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_top_title;
      TextView tvNewsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTopTitle == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      NewsGSYVideoPlayer videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      id = R.id.video_item_player_layout;
      RelativeLayout videoItemPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayerLayout == null) {
        break missingId;
      }

      return new ItemVideoBigPictureBinding((LinearLayout) rootView, isverticalLayout,
          isverticalViewImg, isvrBtn, ivBottomGroupFour, ivBottomGroupOne, ivBottomGroupThree,
          ivBottomGroupTwo, ivNewsTopTag, llContent, tvNewsComment, tvNewsMiddleContent, tvNewsTime,
          tvNewsTopTitle, videoItemPlayer, videoItemPlayerLayout);
    }
    // Turns the numeric id into its full resource name, so the exception names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
