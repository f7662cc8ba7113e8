/*
 * Binds the item_card_data layout, a LinearLayout root holding one RecyclerView. inflate builds
 * the tree and calls bind. bind makes the single lookup and either returns the binding or throws
 * naming rv_card_view.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemCardDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCardView;

  private ItemCardDataBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCardView) {
    this.rootView = rootView;
    this.rvCardView = rvCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and attaching is done by addView below. That call
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_card_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDataBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_card_view;
      // The only lookup, so rv_card_view is the only id the exception can name. No adapter or
      // layout manager is set here.
      RecyclerView rvCardView = ViewBindings.findChildViewById(rootView, id);
      if (rvCardView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCardDataBinding((LinearLayout) rootView, rvCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
