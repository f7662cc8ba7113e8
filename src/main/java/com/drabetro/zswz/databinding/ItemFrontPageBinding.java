/*
 * Binds the item_front_page layout, a LinearLayout root holding a HorizontalScrollTextView and an
 * ImageView, into final public fields. inflate creates the view tree and passes it to bind, which
 * resolves both children by id and throws with the missing id's name if either is absent.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.HorizontalScrollTextView;

public final class ItemFrontPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollTextView horizontalScrollView;

  @NonNull
  public final ImageView ivFrontPage;

  private ItemFrontPageBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollTextView horizontalScrollView, @NonNull ImageView ivFrontPage) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.ivFrontPage = ivFrontPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrontPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrontPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_front_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrontPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.horizontal_scroll_view;
      // The view found under horizontal_scroll_view must be a HorizontalScrollTextView; another
      // class there throws ClassCastException at this assignment, not the missing-view exception.
      HorizontalScrollTextView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_front_page;
      ImageView ivFrontPage = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontPage == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must be a LinearLayout or the cast
      // throws.
      return new ItemFrontPageBinding((LinearLayout) rootView, horizontalScrollView, ivFrontPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
