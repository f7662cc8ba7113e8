/*
 * Gives typed access to the item_soking_topic layout: one root LinearLayout and five child views
 * held in final fields, so callers skip repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind can also be called on a view already inflated from this
 * layout. bind looks up each required id in a fixed order and either builds the instance through
 * the private constructor or throws an exception naming the first id it could not find. Fields
 * never change after construction.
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

public final class ItemSokingTopicBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemSokingTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llImage, @NonNull TextView tvDetails, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llImage = llImage;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSokingTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSokingTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout params are built for that
    // container. Attaching happens only through addView below, so attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.item_soking_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSokingTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example, if
    // iv_image is found but ll_image is not, the exception names ll_image and no later ids are
    // checked.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root throws
      // ClassCastException here, and only after all five lookups have succeeded.
      return new ItemSokingTopicBinding((LinearLayout) rootView, ivImage, llImage, tvDetails,
          tvName, tvNum);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so the message ends in something like id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
