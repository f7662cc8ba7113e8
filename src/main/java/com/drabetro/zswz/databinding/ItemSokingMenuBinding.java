/*
 * Binds a menu card with an image and a title. inflate builds the tree from its layout and calls
 * bind, which finds both views by id and keeps them with the CardView root in final fields.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemSokingMenuBinding implements ViewBinding {
  /**
   * The root is an androidx CardView, so getRoot returns that type rather than a plain layout.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ImageView ivMenuImage;

  @NonNull
  public final TextView tvTitle;

  private ItemSokingMenuBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ImageView ivMenuImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMenuImage = ivMenuImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSokingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSokingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true the root is added
    // to it below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_soking_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSokingMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_menu_image;
      ImageView ivMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CardView; this line is reached only when
      // iv_menu_image and tv_title were both found.
      return new ItemSokingMenuBinding((CardView) rootView, ivMenuImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
