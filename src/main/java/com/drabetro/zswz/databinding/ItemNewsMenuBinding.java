/*
 * Binds the item_news_menu layout: a LinearLayout root holding one RecyclerView under
 * rv_menu_view. inflate builds the tree and passes the root to bind. bind returns a binding only
 * when that child is found, and throws a NullPointerException naming the id otherwise.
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

public final class ItemNewsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenuView;

  private ItemNewsMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenuView) {
    this.rootView = rootView;
    this.rvMenuView = rvMenuView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_news_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.rv_menu_view;
      // The view under rv_menu_view must be a RecyclerView. Another class throws
      // ClassCastException at this assignment rather than the missing-view error.
      RecyclerView rvMenuView = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuView == null) {
        break missingId;
      }

      return new ItemNewsMenuBinding((LinearLayout) rootView, rvMenuView);
    }
    // Only reached when rv_menu_view was absent. Its package:id/name form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
