/*
 * Gives typed access to the item_user_content layout: a CardView root with eight required
 * descendants, among them four ImageViews, a LinearLayout and a custom NewsTextView, all held in
 * final fields. Both inflate overloads build the tree and pass its root to bind. bind resolves the
 * eight ids in a fixed order. It either calls the private constructor with every found view or
 * throws naming the first id that is missing. Fields are assigned once and never reassigned, so
 * one instance stays tied to the view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NewsTextView;

public final class ItemUserContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivContentImg;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCollectCount;

  /**
   * Typed as the custom NewsTextView, so bind also needs the view with this id to be of that
   * class.
   */
  @NonNull
  public final NewsTextView tvContentTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemUserContentBinding(@NonNull CardView rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivContentImg, @NonNull ImageView ivPlayBtn,
      @NonNull ImageView ivUserHead, @NonNull LinearLayout llContent,
      @NonNull TextView tvCollectCount, @NonNull NewsTextView tvContentTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivContentImg = ivContentImg;
    this.ivPlayBtn = ivPlayBtn;
    this.ivUserHead = ivUserHead;
    this.llContent = llContent;
    this.tvCollectCount = tvCollectCount;
    this.tvContentTitle = tvContentTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the root's layout params. Attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id holds the failing view's id. If iv_play_btn
      // is absent, it is reported and the five later ids are not looked up.
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_content_img;
      ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImg == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      // The generic lookup takes its target type from this assignment. A view with this id that is
      // not a NewsTextView throws ClassCastException rather than the missing-id exception.
      NewsTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // A root element that is not a CardView throws ClassCastException here, and only after all
      // eight lookups have succeeded.
      return new ItemUserContentBinding((CardView) rootView, ivCollect, ivContentImg, ivPlayBtn,
          ivUserHead, llContent, tvCollectCount, tvContentTitle, tvUserName);
    }
    // getResourceName resolves the id to a package:type/entry name, so a missing ll_content gives
    // a message ending in id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
