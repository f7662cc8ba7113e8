/*
 * Binds the item_menu_view layout, a LinearLayout root holding one image view and one text view.
 * inflate builds the view tree and passes the root to bind. bind looks up iv_menu_image and then
 * tv_menu_text, returning a binding with both set or throwing with the first missing id's name.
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

public final class ItemMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuImage;

  @NonNull
  public final TextView tvMenuText;

  /**
   * Only bind calls this, so both views are known to be non-null.
   */
  private ItemMenuViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuImage,
      @NonNull TextView tvMenuText) {
    this.rootView = rootView;
    this.ivMenuImage = ivMenuImage;
    this.tvMenuText = tvMenuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached; the
    // caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.item_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break leaves id set to the view that was not found; if both are absent, only iv_menu_image
    // is reported.
    missingId: {
      id = R.id.iv_menu_image;
      ImageView ivMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.tv_menu_text;
      TextView tvMenuText = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuText == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMenuViewBinding((LinearLayout) rootView, ivMenuImage, tvMenuText);
    }
    // getResourceName turns id into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
