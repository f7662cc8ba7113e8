/*
 * Binds the item_quotation_child layout, whose root is a LinearLayout, to eleven views, including
 * two TagTextView fields from a shared widget library. inflate inflates the layout and hands the
 * root to bind. bind looks up ten views by ID in a fixed order and stops at the first one that is
 * missing. The eleventh view, llContent, is not looked up; bind takes it from the root itself, so
 * llContent and getRoot return the same object. Any caller that restyles llContent is therefore
 * changing the whole item.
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
import com.common.widget.tagedittext.TagTextView;

public final class ItemQuotationChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivQuoContent;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TagTextView tvQuotationContent;

  @NonNull
  public final TagTextView tvTagText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemQuotationChildBinding(@NonNull LinearLayout rootView, @NonNull CardView cardImage,
      @NonNull ImageView ivImage, @NonNull ImageView ivPlayBtn, @NonNull ImageView ivQuoContent,
      @NonNull ImageView ivUserHead, @NonNull LinearLayout llContent, @NonNull TextView tvNum,
      @NonNull TagTextView tvQuotationContent, @NonNull TagTextView tvTagText,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.ivImage = ivImage;
    this.ivPlayBtn = ivPlayBtn;
    this.ivQuoContent = ivQuoContent;
    this.ivUserHead = ivUserHead;
    this.llContent = llContent;
    this.tvNum = tvNum;
    this.tvQuotationContent = tvQuotationContent;
    this.tvTagText = tvTagText;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root, which bind relies
    // on when it casts it. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_quotation_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotationChildBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so leaving this block reports the first absent view. For
    // example, if card_image and iv_image are found but iv_play_btn is not, the message names
    // iv_play_btn and the later seven views are skipped.
    missingId: {
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_quo_content;
      ImageView ivQuoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoContent == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      // The root is reused here instead of searched for, so id is not changed and no null check is
      // needed. A missing tv_num is still reported under its own ID, because id is reassigned on
      // the next line before that search.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_quotation_content;
      TagTextView tvQuotationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotationContent == null) {
        break missingId;
      }

      id = R.id.tv_tag_text;
      TagTextView tvTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagText == null) {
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

      return new ItemQuotationChildBinding((LinearLayout) rootView, cardImage, ivImage, ivPlayBtn,
          ivQuoContent, ivUserHead, llContent, tvNum, tvQuotationContent, tvTagText, tvTime,
          tvUserName);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
