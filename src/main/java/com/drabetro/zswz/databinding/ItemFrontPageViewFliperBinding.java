/*
 * Binds the item_front_page_view_fliper layout, a LinearLayout root with one TextView
 * tv_front_tet. The inflate overloads inflate it and pass the root to bind, which returns a
 * binding or throws if tv_front_tet cannot be found.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemFrontPageViewFliperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFrontTet;

  private ItemFrontPageViewFliperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFrontTet) {
    this.rootView = rootView;
    this.tvFrontTet = tvFrontTet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrontPageViewFliperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrontPageViewFliperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not passed as an attach target, so inflate returns the layout's own root;
    // addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_front_page_view_fliper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrontPageViewFliperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With one lookup, id can only be R.id.tv_front_tet when the block is left, so the message
    // always names that view.
    missingId: {
      id = R.id.tv_front_tet;
      TextView tvFrontTet = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontTet == null) {
        break missingId;
      }

      return new ItemFrontPageViewFliperBinding((LinearLayout) rootView, tvFrontTet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
